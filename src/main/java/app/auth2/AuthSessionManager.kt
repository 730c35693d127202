package app.auth2

import app.auth4.AuthStore
import app.auth4.EnvironmentDataSource
import app.beacon.Beacon
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.result.Result
import app.sensor.SensorData
import app.settings.AppConstant
import app.settings.Domains
import app.tls.TlsConfigurer
import com.vallario.core.model.account.Login
import com.vallario.core.model.order.Order
import com.vallario.core.model.order.OrderStatus
import com.vallario.core.model.order.temporal.Purchases
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import od.B_2
import od.D_2
import od.w_2
import od.z_2
import retrofit2.Response
import retrofit2.Retrofit
import com.google.gson.GsonBuilder

class AuthSessionManager(
    private val authorizationDataSource: AuthStore,
    private val environmentDataSource: EnvironmentDataSource,
    private val appConstant: AppConstant,
) {

    private val beacon = Beacon()

    /**
     * Built once when the manager is constructed, so the base URL is read from the environment
     * only then.
     */
    private val api = runBlocking {
        Retrofit.Builder().apply {
            val client = z_2.a_2()

            // Headers are rebuilt on every request, so session and token changes take effect
            // without rebuilding the client.
            client.a(object : w_2 {
                override fun intercept(chain: w_2.a_2): D_2 {
                    val builder = chain.request().i()
                    applyHeaders(builder)
                    return chain.a(builder.b())
                }
            })

            TlsConfigurer.configure(client)

            client.a(BeaconInterceptor(beacon))

            this.client(client.c())
            baseUrl(environmentDataSource.environment().baseUrl)
            addConverterFactory(
                Md.a_2.f(
                    GsonBuilder().d().create()
                )
            )
        }.build().create(AccountApi::class.java)
    }

    private fun applyHeaders(builder: B_2.a_2) {
        // This blocks the request thread until the session and auth state are available.
        val session = runBlocking { authorizationDataSource.getOrLoadSession() }
        val state = runBlocking { authorizationDataSource.getOrLoadAuthState() }

        builder.a("welove", "YOUR_API_SECRET")
        builder.a("Content-Type", "application/json")
        builder.a("X-Api-Version", "3.0")
        builder.a("User-Agent", appConstant.userAgent())
        builder.a("X-Banner", Domains.brandCode)

        // cl-jwt is added only when an access token exists.
        state.accessToken?.let { builder.a("cl-jwt", it) }

        // These are always sent, with an empty value when the session has none.
        builder.a("X-Session", session.key ?: "")
        builder.a("X-Cookie", session.cookie ?: "")
        builder.a("AkamaiCookie", session.akamaiCookie ?: "")
        builder.a("RiskifiedID", session.riskifiedSession ?: "")
        builder.a("Riskified-User-Agent", appConstant.riskifiedUserAgent())

        session.jwt?.let { builder.a("X-JWT", it) }
    }

    private suspend fun performRequest(call: suspend () -> Response<*>): ApiResult<Any> {
        return try {
            val response = call()

            // A null body becomes Unit, so Success never carries null data.
            val body = response.body() ?: Unit

            // Turn the raw "name: value" header lines into a map
            val headers = mutableMapOf<String, String>()
            // Each line splits at the first colon only, so "X-Key: a:b" gives key "X-Key" and
            // value "a:b". A repeated header name keeps its last value.
            response.headers().toString().trim().split("\n").forEach {
                val values = it.split(":", limit = 2)
                headers[values[0]] = values[1].trim()
            }

            // On a non-2xx status the body is dropped and the message is empty, so callers build
            // an Exception with an empty message.
            if (response.isSuccessful) {
                ApiResult.Success(body, headers)
            } else {
                ApiResult.ApiError(
                    errorBody = ErrorResponse(
                        statusCode = response.code(),
                        message = "",
                        reason = "unknown_error"
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the call or from header parsing ends up here.
            ApiResult.NetworkError(e)
        }
    }

    suspend fun fetchSession(): Result<Any> {
        return when (val response = performRequest { api.getFavorites() }) {
            is ApiResult.Success -> Result.Success(response.data)
            is ApiResult.ApiError -> Result.Error(Exception(response.errorBody?.message))
            is ApiResult.NetworkError -> Result.Error(Exception("No internet connection"))
        }
    }

    suspend fun fetchPurchases(customerId: String): Result<Any> {
        return when (val response = performRequest { api.getPurchaseHistory(customerId) }) {
            is ApiResult.Success -> {
                Result.Success(
                    (response.data as Purchases).purchases.orEmpty()
                        .map {
                            // The timestamp is in seconds, so 90 becomes 90000 ms. Status matching
                            // ignores case, so "processing" also maps to PROCESSING.
                            Order(
                                placementDate = Instant.fromEpochMilliseconds(it.timestamp.toLong() * 1000),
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
            is ApiResult.NetworkError -> Result.Error(Exception("Not internet connection"))
        }
    }

    suspend fun fetchProfile(orderId: String): Result<Any> {
        return when (val response = performRequest { api.getOrderDetails(orderId) }) {
            is ApiResult.Success -> Result.Success(response.data)
            is ApiResult.ApiError -> Result.Error(Exception(response.errorBody?.message))
            is ApiResult.NetworkError -> Result.Error(Exception("Not internet connection"))
        }
    }

    suspend fun login(login: Login): ApiResult<Any> {
        return performRequest {
            // These are read when the request runs, inside performRequest's try, so a failure here
            // becomes a NetworkError.
            val sensorData = SensorData.getSensorData()
            val beaconId = beacon.sessionId
            api.login(
                sensorData = sensorData,
                beaconId = beaconId,
                login = login
            )
        }
    }

    inner class BeaconInterceptor(
        private val beacom: Beacon
    ) : w_2 {

        override fun intercept(chain: w_2.a_2): D_2 {
            // Records a value taken from each outgoing request, then forwards the request
            // unchanged.
            beacom.track(chain.request().k().u().toString())
            return chain.a(chain.request())
        }
    }
}
