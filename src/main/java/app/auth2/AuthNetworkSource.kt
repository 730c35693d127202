/*
 * Sends OAuth token requests over a Retrofit client built once, at construction, from the current
 * environment's oauth URL. The constructor blocks on initNetworkApi, which builds an OkHttp client
 * that adds Basic auth from the stored client id plus JSON and User-Agent headers, then creates
 * TokenApi. refreshToken and exchangeCode attach fresh sensor data and pass the call through
 * runRequest, which maps the response into Success, Failure or Error.
 */
package app.auth2

import android.util.Base64
import app.auth4.AuthStore
import app.datasource.PreferenceStore
import app.settings.AppConstant
import app.settings.OauthEnvironment
import app.tls.TlsConfig
import app.tls.TokenResult
import com.vallario.core.common.data.auth.TokenRequest
import com.vallario.core.common.data.auth.TokenResponse
import com.cyberfend.cyfsecurity.CYFMonitor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.vallario.core.model.network.GenericCloudError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import results.EnvironmentRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class AuthNetworkSource(
    private val authorizationDataSource: AuthStore,
    private val environmentDataSource: EnvironmentRepository,
    private val appConstant: AppConstant,
) : PreferenceStore {
    /**
     * Assigned only in initNetworkApi, which the init block runs before any method can use it; the
     * endpoint is read once, so later environment changes do not reach this client.
     */
    private lateinit var networkApi: TokenApi

    init {
        runBlocking { initNetworkApi() }
    }

    override suspend fun refreshToken(request: TokenRequest): TokenResult<TokenResponse> = runRequest {
        val sensorString = CYFMonitor.getSensorData()
        networkApi.refreshToken(
            sensorString,
            request.grantType,
            request.refreshToken,
            request.clientId,
        )
    }

    override suspend fun exchangeCode(
        grantType: String,
        code: String,
        codeVerifier: String,
        redirectUri: String,
        scope: String,
    ): TokenResult<TokenResponse> = runRequest {
        val sensorString = CYFMonitor.getSensorData()
        networkApi.exchangeCode(
            sensorData = sensorString,
            grantType = grantType,
            exchangeToken = code,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            scope = scope,
        )
    }

    private suspend fun initNetworkApi() {
        val endpoint = environmentDataSource.getEnvironment()
        val oauth = OauthEnvironment.from(endpoint)

        val okHttpClient = OkHttpClient.Builder()

        okHttpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                // Runs for each request and blocks that request's thread until the auth state
                // loads, so a changed client id applies without rebuilding the client.
                val clientId = runBlocking { authorizationDataSource.getOrLoadAuthState() }.clientId
                // Example: client id abc encodes the bytes of abc: (empty password) as YWJjOg==
                // without line breaks, giving Basic YWJjOg==; a null or empty id sends no
                // Authorization header.
                val basicAuth = if (!clientId.isNullOrEmpty()) {
                    val raw = "$clientId:".toByteArray()
                    "Basic ${Base64.encodeToString(raw, Base64.NO_WRAP)}"
                } else {
                    null
                }

                val requestBuilder = chain.request().newBuilder()
                    .apply {
                        if (!basicAuth.isNullOrBlank()) {
                            header("Authorization", basicAuth)
                        }
                    }
                    .header("Content-Type", "application/json")
                    .header("User-Agent", appConstant.getUserAgent())
                return chain.proceed(requestBuilder.build())
            }
        })

        // Applied to the builder before build() is called, so the built client carries these
        // settings.
        TlsConfig.configure(okHttpClient)

        val json = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(oauth.oauthUrl)
            .client(okHttpClient.build())
            .addConverterFactory(MoshiConverterFactory.create(json))
            .build()

        networkApi = retrofit.create(TokenApi::class.java)
    }

    private suspend fun <T> runRequest(
        block: suspend () -> Response<T>,
    ): TokenResult<T> = try {
        val response = block()
        // A null body becomes Unit, which the success branch then casts to T without a check.
        val body = response.body() ?: Unit
        // Raw header lines become a map; only the value part is trimmed
        val headers = response.headers()
            .toString()
            .trim()
            .split("\n")
            .associate {
                // Each line splits at its first colon only, so X-Time: 10:30 maps X-Time to 10:30;
                // a line with no colon makes the destructuring throw, which the outer catch turns
                // into Error, and a repeated header name keeps its last value.
                val (key, value) = it.split(":", limit = 2)
                key to value.trim()
            }

        val statusCode = response.code()
        if (response.isSuccessful) {
            TokenResult.Success(
                data = body as T,
                headers = headers,
            )
        } else {
            try {
                // A missing error body reads as empty text, which fails decoding and lands in the
                // unknown_error fallback with the real status code.
                val jsonString = response.errorBody()?.charStream()?.readText().orEmpty()
                val error = Json.decodeFromString<GenericCloudError>(jsonString)
                TokenResult.Failure(
                    error = error,
                    statusCode = statusCode,
                )
            } catch (e: SerializationException) {
                TokenResult.Failure(
                    error = GenericCloudError("unknown_error", "unknown_error"),
                    statusCode = statusCode,
                )
            }
        }
    } catch (e: Exception) {
        // Exceptions from the call, header parsing or a non-serialization decode failure become
        // Error, which carries no status code.
        TokenResult.Error(e)
    }
}
