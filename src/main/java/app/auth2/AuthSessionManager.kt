/*
 * Builds one Retrofit client for the account API and wraps its calls in typed results. Every
 * request goes through an interceptor that copies values from the AuthStore into headers, and
 * through BeaconInterceptor, which logs the URL to the shared beacon; TlsConfig.configure is
 * applied to the same builder between the two. performRequest turns each Retrofit response into an
 * ApiResult carrying a header map. The fetch methods map that into Result values, converting
 * purchase data into Order objects, while login returns the ApiResult as it is.
 */
package app.auth2

import app.auth4.AuthStore
import com.android.riskifiedbeacon.RiskifiedBeaconMain
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.result.Result
import app.settings.AppConstant
import app.settings.Domains
import app.tls.TlsConfig
import com.cyberfend.cyfsecurity.CYFMonitor
import com.vallario.core.model.account.Login
import com.vallario.core.model.order.Order
import com.vallario.core.model.order.OrderStatus
import com.vallario.core.model.order.temporal.PurchaseDetails
import com.vallario.core.model.order.temporal.Purchases
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response
import results.EnvironmentRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder

class AuthSessionManager(
    private val authorizationDataSource: AuthStore,
    private val environmentDataSource: EnvironmentRepository,
    private val appConstant: AppConstant,
) {

    /**
     * One instance is shared: BeaconInterceptor logs requests through it and login reads its
     * device id.
     */
    private val beacon = RiskifiedBeaconMain()

    /**
     * Runs once, at construction, so the base URL is the environment's value at that moment; later
     * environment changes do not reach this instance.
     */
    private val api = runBlocking {
        Retrofit.Builder().apply {
            val client = OkHttpClient.Builder()

            // Runs for every request, so the headers reflect whatever session and auth state the
            // store holds at send time.
            client.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val builder = chain.request().newBuilder()
                    applyHeaders(builder)
                    return chain.proceed(builder.build())
                }
            })

            TlsConfig.configure(client)

            client.addInterceptor(BeaconInterceptor(beacon))

            this.client(client.build())
            baseUrl(environmentDataSource.getEnvironment().baseUrl)
            addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
        }.build().create(AccountApi::class.java)
    }

    private fun applyHeaders(builder: Request.Builder) {
        // Blocks the OkHttp calling thread until the store returns; the session is loaded before
        // the auth state.
        val session = runBlocking { authorizationDataSource.getOrLoadSession() }
        val state = runBlocking { authorizationDataSource.getOrLoadAuthState() }

        builder.addHeader("welove", "YOUR_API_SECRET")
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("X-Api-Version", "3.0")
        builder.addHeader("User-Agent", appConstant.userAgent())
        builder.addHeader("X-Banner", Domains.brandCode)

        // cl-jwt is sent only when an access token exists. The session headers below are always
        // sent, with an empty string when a field is null.
        state.accessToken?.let { builder.addHeader("cl-jwt", it) }

        builder.addHeader("X-Session", session.key ?: "")
        builder.addHeader("X-Cookie", session.cookie ?: "")
        builder.addHeader("AkamaiCookie", session.akamaiCookie ?: "")
        builder.addHeader("RiskifiedID", session.riskifiedSession ?: "")
        builder.addHeader("Riskified-User-Agent", appConstant.riskifiedUserAgent())

        session.jwt?.let { builder.addHeader("X-JWT", it) }
    }

    private suspend fun performRequest(call: suspend () -> Response<*>): ApiResult<Any> {
        return try {
            val response = call()

            // Unit replaces a missing body so that Success always carries a non-null value.
            val body = response.body() ?: Unit

            // Turn the raw "name: value" header lines into a map
            val headers = mutableMapOf<String, String>()
            // The split limit of 2 keeps colons inside values, so "X-Time: 10:30" gives key
            // "X-Time" and value "10:30". A repeated header name keeps only its last value.
            response.headers().toString().trim().split("\n").forEach {
                val values = it.split(":", limit = 2)
                headers[values[0]] = values[1].trim()
            }

            if (response.isSuccessful) {
                ApiResult.Success(body, headers)
            } else {
                // The error body is not read. Only the status code is kept, alongside fixed
                // strings.
                ApiResult.ApiError(
                    ErrorResponse(
                        response.code(),
                        "",
                        "unknown_error"
                    ), null
                )
            }
        } catch (e: Exception) {
            // Any exception from the call becomes NetworkError, which the fetch methods report as
            // a connection failure.
            ApiResult.NetworkError(e)
        }
    }

    suspend fun fetchSession(): Result<Any> {
        return when (val response = performRequest { api.getFavorites() }) {
            is ApiResult.Success -> Result.Success(response.data)
            is ApiResult.ApiError -> Result.Error(Exception(response.errorBody?.message))
            else -> Result.Error(Exception("No internet connection"))
        }
    }

    suspend fun fetchPurchases(customerId: String): Result<List<Order>> {
        return when (val response = performRequest { api.getPurchaseHistory(customerId) }) {
            is ApiResult.Success -> {
                // A null purchases list yields an empty order list.
                Result.Success(
                    (response.data as Purchases).purchases.orEmpty()
                        .map {
                            // The timestamp is treated as seconds, so 1700000000 becomes
                            // 1700000000000 ms. The status is upper-cased before matching, so
                            // "complete" maps to COMPLETE. Any unrecognised status maps to
                            // CANCELLED.
                            Order(
                                orderDate = Instant.fromEpochMilliseconds(it.timestamp.toLong() * 1000),
                                orderNumber = it.id,
                                status = when (it.status.uppercase()) {
                                    "PRE-LAUNCH" -> OrderStatus.PRELAUNCH
                                    "PROCESSING" -> OrderStatus.PROCESSING
                                    "COMPLETE" -> OrderStatus.COMPLETE
                                    "CANCELLED" -> OrderStatus.CANCELLED
                                    else -> OrderStatus.CANCELLED
                                }
                            )
                        }
                )
            }
            is ApiResult.ApiError -> Result.Error(Exception(response.errorBody?.message))
            else -> Result.Error(Exception("Not internet connection"))
        }
    }

    suspend fun fetchProfile(orderId: String): Result<PurchaseDetails> {
        // The body is cast directly to PurchaseDetails.
        return when (val response = performRequest { api.getOrderDetails(orderId) }) {
            is ApiResult.Success -> Result.Success(response.data as PurchaseDetails)
            is ApiResult.ApiError -> Result.Error(Exception(response.errorBody?.message))
            else -> Result.Error(Exception("Not internet connection"))
        }
    }

    suspend fun login(login: Login): ApiResult<Any> {
        // Sensor data and the device id are read inside the lambda, so a failure there is caught
        // and returned as NetworkError.
        return performRequest {
            val sensorData = CYFMonitor.getSensorData()
            val beaconId = beacon.mobileAppDeviceId
            api.login(
                sensorData = sensorData,
                deviceId = beaconId,
                loginRequest = login
            )
        }
    }

    inner class BeaconInterceptor(
        private val beacom: RiskifiedBeaconMain
    ) : Interceptor {

        /**
         * The full URL is logged before the request proceeds unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            beacom.logRequest(chain.request().url.toUrl().toString())
            return chain.proceed(chain.request())
        }
    }
}
