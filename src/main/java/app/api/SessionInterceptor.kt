/*
 * OkHttp interceptor that checks the stored session before each call and renews it when expired.
 * Renewal logs in again if the auth state has an access token, or otherwise fetches a guest
 * session. It then replays the original request with the session headers taken from the
 * repository. Control runs from intercept to loginAndLoadAccount or refreshSession, then to
 * proceedWithSession, and on the guest path on to reinitCart. Each step saves to authRepository
 * before proceedWithSession reads it back, so the replayed request carries the freshly saved
 * session. Retrofit methods annotated NoSessionCheck skip all of this.
 */
package app.api

import app.tls.NoSessionCheck
import app.auth3.AuthRepository
import com.google.gson.Gson
import com.vallario.core.common.data.Session
import com.vallario.core.common.data.auth.AuthState
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.model.account.CartUpdateItem
import com.vallario.core.model.account.Login
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.CartUpdateQuantity
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import app.modules.ModuleRegistry
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Invocation
import com.cyberfend.cyfsecurity.CYFMonitor
import app.settings.ApiEnvironment
import app.account3.AccountRepository as AccountStore

class SessionInterceptor(
    private val application: ModuleRegistry,
    private val environment: ApiEnvironment,
    private val hiltEntryPoint: HiltEntryPoint
) : Interceptor {
    /**
     * Both repositories are resolved once, when the interceptor is built, and reused for every
     * request.
     */
    private val authRepository: AuthRepository = hiltEntryPoint.getSessionManager()
    private val accountStore: AccountStore = hiltEntryPoint.getAccountStore()

    /**
     * Session headers: RiskifiedID, X-Cookie, X-Session, AkamaiCookie
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // The repository calls are suspend functions, but OkHttp's intercept must return a
        // Response synchronously, so the whole body blocks the calling network thread.
        return runBlocking {
            val session = authRepository.fetchSession()

            val authState = authRepository.fetchAuthState()

            val request = chain.request()

            // Retrofit tags its requests with an Invocation naming the service method. Untagged
            // requests yield a null method and go through the normal session check.
            val invocation = request.tag(Invocation::class.java)
            val method = invocation?.method()
            val noSessionCheck = method?.getAnnotation<NoSessionCheck>(NoSessionCheck::class.java)

            if (noSessionCheck != null) {
                return@runBlocking chain.proceed(request.newBuilder().build())
            }

            // An unexpired session passes the request through unchanged; this branch adds no
            // session headers.
            return@runBlocking if (session.isExpired) {
                // The checkout flag is cleared and saved before any renewal starts, so it stays
                // cleared even if renewal later throws.
                authRepository.saveSession(
                    session.copy(hasStartedCheckout = false)
                )

                if (authState.hasAccessToken())
                    loginAndLoadAccount(chain, request)
                else {
                    refreshSession(chain, request)
                }
            } else {
                chain.proceed(request.newBuilder().build())
            }
        }
    }

    /**
     * Posts the cart's quantity update to Cart/ReinitCart with fresh sensor data and the current
     * session headers, then sends the prepared original request.
     */
    private fun reinitCart(chain: Chain, request: Request, builder: Request.Builder, hasSensor: Boolean): Response {
        val body = Json.encodeToString(
            CartUpdateQuantity.serializer(),
            application.cartModule.cart.quantityUpdate)

        val cartRequest = request.newBuilder()
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .header(
                "X-acf-sensor-data",
                CYFMonitor.getSensorData()
            )
            .url(environment.baseUrl + "Cart/ReinitCart")

        val session = authRepository.getSession()
        session.key?.let { cartRequest.header("X-Session", it) }
        session.cookie?.let { cartRequest.header("X-Cookie", it) }
        session.akamaiCookie?.let { cartRequest.header("AkamaiCookie", it) }
        session.riskifiedSession?.let { cartRequest.header("RiskifiedID", it) }

        // The cart response is closed to release the connection, and its status is never checked.
        chain.proceed(cartRequest.build()).close()

        // Prepare the current request again
        if (hasSensor) {
            builder.header("X-acf-sensor-data", CYFMonitor.getSensorData())
        }

        return chain.proceed(builder.build())
    }

    private suspend fun refreshSession(
        chain: Chain,
        request: Request,
        isAccountResponse: Boolean = false
    ): Response {
        // A sensor value already on the request is reused, or a new one is fetched. hasSensor
        // records which case applied, and it later decides whether the replayed request gets a
        // fresh value.
        var sensorData = request.headers("X-acf-sensor-data").firstOrNull() ?: ""
        val hasSensor = sensorData.isNotEmpty()
        if (!hasSensor) {
            sensorData = CYFMonitor.getSensorData()
        }

        // Only the method, URL and sensor header are replaced, so every other header of the
        // original request goes to the guest route.
        val sessionResponse = chain.proceed(
            request.newBuilder()
                .get()
                .header("X-acf-sensor-data", sensorData)
                .url(environment.baseUrl + application.guestRoute).build()
        )

        // A 206 replays the original request untouched and saves nothing. A 200 goes on to store
        // the new session. Any other code, for example 500, throws IOException.
        if (sessionResponse.code != 200 && sessionResponse.code != 206) {
            throw IOException("Failed to get guest session")
        } else if (sessionResponse.code == 206) {
            sessionResponse.close()
            return chain.proceed(request)
        } else {
            // fromHeaderValues builds a session from the response headers and the stored one; if
            // it returns null, the stored session is left as it is.
            val session = Session.fromHeaderValues(
                sessionResponse.headers,
                    authRepository.fetchSession()
            )
            session?.let { authRepository.saveSession(it) }
            application.accountModule.refreshState(false)

            // This branch is reached only from a failed login. It posts an AuthState with the HTTP
            // code and NETWORK_ERROR, then throws, so the original call fails even though the
            // guest session was saved.
            if (isAccountResponse) {
                application.accountModule.postEvent(
                    AuthState(
                        sessionResponse.code,
                        AuthorizationException.GeneralErrors.NETWORK_ERROR
                    )
                )
                throw IOException("Failed to fetch account")
            } else {
                // The guest path always re-initialises the cart on the server before replaying.
                return proceedWithSession(
                    sessionResponse,
                    chain,
                    request,
                    hasSensor,
                    true
                )
            }
        }
    }

    private suspend fun loginAndLoadAccount(chain: Chain, request: Request): Response {
        var response: Response
        // The cart's quantity lines go into the login body.
        val cartItems = application.cartModule.cart.quantityUpdate.items
            .map { CartUpdateItem(it.productId, it.skuId, it.quantity, it.updated) }
        // An empty device id is sent when none is available.
        val mobileAppDeviceId = application.riskifiedModule.getMobileAppDeviceId() ?: ""
        var sensorData = request.headers("X-acf-sensor-data").firstOrNull()
        // Stays true only when the caller supplied a non-empty sensor header.
        var isSensorDataHeaderAdded = true

        if (sensorData.isNullOrEmpty()) {
            sensorData = CYFMonitor.getSensorData()
            isSensorDataHeaderAdded = false
        }

        val loginReq = Login(cartItems)

        // Replaces the original request with a POST of the Login body, built from the cart items,
        // to the login route.
        response = chain.proceed(
            request.newBuilder()
                .post(
                    Json.encodeToString(
                        Login.serializer(),
                        loginReq
                    ).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
                .header("X-acf-sensor-data", sensorData ?: "")
                .header("mobile-app-device-id", mobileAppDeviceId)
                .url(environment.baseUrl + application.loginRoute)
                .build()
        )

        // A non-2xx code or a 206 counts as a failed login. For example, a 401 marks the session
        // changed to false, then falls back to a guest session with isAccountResponse set, which
        // ends in IOException.
        return if (!response.isSuccessful || response.code == 206) {
            application.onSessionChange(false, null)
            response.close()
            refreshSession(chain, request, true)
        } else {
            // Reading the body as a string consumes it; proceedWithSession closes the response
            // afterwards.
            val account = Gson().fromJson(response.body?.string(), Account::class.java)
            application.accountModule.setAccount(account)
            val session = Session.fromHeaderValues(response.headers, authRepository.getSession())
            session?.let { authRepository.saveSession(it) }
            application.setShouldDisplayIntro(false)

            proceedWithSession(
                response,
                chain,
                request,
                isSensorDataHeaderAdded
            )
        }
    }

    /**
     * Closes the auth response, then rereads the session so that the headers reflect what was just
     * saved. Each session field that is null is left off the request.
     */
    private fun proceedWithSession(
        response: Response,
        chain: Chain,
        request: Request,
        hasSensor: Boolean,
        shouldReInitCart: Boolean = false,
    ): Response {
        response.close()
        val builder = request.newBuilder()
        val session = authRepository.getSession()
        session.key?.let { builder.header("X-Session", it) }
        session.cookie?.let { builder.header("X-Cookie", it) }
        session.akamaiCookie?.let { builder.header("AkamaiCookie", it) }
        session.riskifiedSession?.let { builder.header("RiskifiedID", it) }

        // Only the guest-session path asks for the cart to be re-initialised.
        if (shouldReInitCart) {
            return reinitCart(chain, request, builder, hasSensor)
        } else {
            return chain.proceed(builder.build())
        }
    }
}
