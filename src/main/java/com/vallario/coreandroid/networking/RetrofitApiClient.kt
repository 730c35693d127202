/*
 * Implements the commerce service over two Retrofit clients that are built during construction:
 * one against the base URL, which carries the guest-session headers, the trust store and
 * certificate pinner, a token authenticator, and the session and URL-logging interceptors; and one
 * against the reflektion base URL, which carries a fixed Authorization header. Most overrides
 * enqueue one CoreApi call and hand the reply to a QuaveFenCallback wrapping the caller's
 * listener; a few suspend and return an ApiResult built by executeRequest, and one executes
 * synchronously. When the main client receives a 401, OkHttp calls TokenAuthenticator, which
 * refreshes the token, logs in again with the current cart and retries the request with the new
 * cl-jwt header, or records the failure and emits an auth event. The session manager from the Hilt
 * entry point is the shared state: guest headers are read from it on every request, and the
 * authenticator writes token results back into it.
 */
package com.vallario.coreandroid.networking

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.gson.GsonBuilder
import com.vallario.core.common.data.auth.AuthState
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.common.data.auth.TokenRequest
import com.vallario.core.common.data.auth.AuthorizationException.TokenErrors
import com.vallario.core.common.data.auth.TokenResponse
import com.vallario.core.model.account.Login
import com.vallario.core.model.address.Address
import com.vallario.core.model.store.Location
import com.vallario.core.model.store.StoreDetailsData
import com.vallario.coreandroid.models.Account
import com.vallario.core.model.account.CartUpdateItem
import com.vallario.coreandroid.models.AfterPaySetup
import com.vallario.coreandroid.models.AfterPayToken
import com.vallario.coreandroid.models.BillingInfo
import com.vallario.coreandroid.models.CartAddItem
import com.vallario.coreandroid.models.CartUpdateQuantity
import com.vallario.coreandroid.models.CheckoutItems
import com.vallario.coreandroid.models.CommitOrder
import com.vallario.coreandroid.models.Coupon
import com.vallario.coreandroid.models.CreditCardPayment
import com.vallario.coreandroid.models.EditGuestCheckoutEmail
import com.vallario.coreandroid.models.GiftCard
import com.vallario.coreandroid.models.GuestShippingAddress
import com.vallario.coreandroid.models.InStoreAvailability
import com.vallario.coreandroid.models.PayPalSetup
import com.vallario.coreandroid.models.RFKAddToCartEvent
import com.vallario.coreandroid.models.RFKLogInEvent
import com.vallario.coreandroid.models.RFKOrderEvent
import com.vallario.coreandroid.models.RFKProductEvent
import com.vallario.coreandroid.models.RFKRecommendationAppearedEvent
import com.vallario.coreandroid.models.RFKRecommendationSelectedEvent
import com.vallario.coreandroid.models.RFKRecommendationsRequestData
import com.vallario.coreandroid.models.RFKSearchAppearedEvent
import com.vallario.coreandroid.models.RFKSearchData
import com.vallario.coreandroid.models.RFKSearchRequestData
import com.vallario.coreandroid.models.RFKSearchSelectedEvent
import com.vallario.coreandroid.models.StoreProductRequestData
import com.vallario.coreandroid.models.UPSZipStateAddress
import com.vallario.coreandroid.models.cards.EditStoredCardBody
import com.vallario.coreandroid.models.cards.StoredCardApplyToCheckoutBody
import com.vallario.coreandroid.models.cards.StoredCardBody
import com.vallario.coreandroid.models.cards.StoredCardNickNameBody
import com.vallario.coreandroid.models.loyalty.SEAOfferDetailsRequestBody
import com.vallario.coreandroid.models.storeMode.Bopis
import com.vallario.coreandroid.models.storeMode.CustomerTryOn
import com.cyberfend.cyfsecurity.CYFMonitor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import javax.net.ssl.X509TrustManager
import app.api.ApiResultCallback
import app.api.CommerceService
import app.api.CoreApi
import app.api.HiltEntryPoint
import app.api.QuaveFenCallback
import app.api.SessionInterceptor
import app.api.UrlLoggingInterceptor
import app.settings.ApiEnvironment
import app.settings.Domains
import app.modules.ModuleRegistry
import app.tls.NoSessionCheck
import app.tls.TlsConfig
import app.tls.TlsCertificates
import app.tls.TokenResult
import resources.CertificateResources
import app.di.ServiceLocator
import app.network2.ApiResult
import app.network2.ErrorResponse

/**
 * Both clients are created in the init block during construction, so the context must already be
 * able to supply the Hilt entry point, the certificate resources and the main executor. Every
 * public call afterwards goes through one of the two clients created there.
 */
class RetrofitApiClient(
    context: Context,
    environment: ApiEnvironment,
    application: ModuleRegistry
) : CommerceService(environment) {

    /**
     * Kept for loading the trust store and pinner, and for the main-thread executor, each time
     * createApi runs.
     */
    private val context: Context = context
    /**
     * This entry point supplies authService, appInfo and quaveFenExecutor, and the auth repository
     * on each call.
     */
    private val component: HiltEntryPoint = ServiceLocator.get(context, HiltEntryPoint::class.java)
    /**
     * Supplies the cart, account and riskified modules that reAuthenticate reads, and is passed on
     * to the authenticator and both interceptors of the main client.
     */
    private val application: ModuleRegistry = application
    /**
     * Used by performTokenRequest for refresh and by requestToken for the sign-in code exchange.
     */
    private val authService = component.getAuthService()
    /**
     * Provides the two user-agent strings that addGuestHeaders writes on every main-client
     * request.
     */
    private val appInfo = component.getConfig()
    /**
     * Shared by every QuaveFenCallback that callback creates.
     */
    private val quaveFenExecutor = component.getQuaveFenExecutor()

    /**
     * Declaration order matters: the init block below runs after the property initializers above
     * it, and createApi reads component, context and application while building interceptors and
     * the authenticator. Moving the init block above those properties would hand uninitialised
     * values to them.
     */
    private lateinit var api: CoreApi
    private lateinit var reflektionApi: CoreApi

    init {
        init()
    }

    inner class TokenAuthenticator(private val application: ModuleRegistry) : Authenticator {
        /**
         * Returning null tells OkHttp to stop and deliver the 401 response to the caller, while
         * returning a request makes OkHttp retry with it. runBlocking holds the OkHttp thread for
         * the whole refresh and relogin.
         */
        override fun authenticate(route: Route?, response: Response): Request? =
            runBlocking { tokenExchange(response) }

        private suspend fun tokenExchange(response: Response): Request? {
            // Fetched on each challenge rather than cached, so the current auth state is used.
            val authRepository = component.getSessionManager()
            // Retrofit tags each request it builds with an Invocation naming the interface method,
            // which lets the annotation be read here; requests without that tag yield null and go
            // on to the refresh.
            val invocation = response.request.tag(Invocation::class.java)
            // endpoints marked with NoSessionCheck are never retried with a new token
            if (invocation?.method()?.getAnnotation(NoSessionCheck::class.java) != null) {
                return null
            }
            // Read after the annotation check, so endpoints marked NoSessionCheck never touch the
            // repository.
            val authState = authRepository.fetchAuthState()
            // If no token request can be built, the exchange ends with no retry and the auth
            // repository is left unchanged. This covers toRefreshRequest throwing
            // IllegalStateException.
            val tokenRequest = try {
                authState.toRefreshRequest()
            } catch (e: IllegalStateException) {
                null
            } ?: return null
            // Three outcomes: a refreshed token leads to relogin and a retry; a token failure
            // records the error and emits an auth event; anything else is recorded as a network
            // error with no event.
            return when (val tokenResult = performTokenRequest(tokenRequest)) {
                is TokenResult.Success -> {
                    // The new token is handed to the repository before relogin runs; relogin's
                    // request gets its guest headers, including cl-jwt, from the repository's auth
                    // state in addGuestHeaders.
                    authRepository.handleTokenResponse(tokenResult.data, null)
                    reAuthenticate(response, tokenResult.data)
                }
                is TokenResult.Failure -> {
                    // The error or its code may be null, in which case null is what fromTemplate
                    // receives.
                    val exception = TokenErrors.fromTemplate(tokenResult.error?.code)
                    authRepository.handleTokenResponse(null, exception)
                    // Carries the HTTP status of the failed refresh, so collectors of the auth
                    // event can tell, for example, a 400 from a 401.
                    refreshAuthState(AuthState(tokenResult.statusCode, exception))
                    null
                }
                else -> {
                    // No auth event is emitted on this path, so the user is not logged out by a
                    // failed network round trip.
                    authRepository.handleTokenResponse(null, AuthorizationException.GeneralErrors.NETWORK_ERROR)
                    null
                }
            }
        }

        /**
         * Logs in again with the cart's pending quantity updates, so the server session is rebuilt
         * with those items. It returns the original request carrying the new token, or null when
         * login does not succeed.
         */
        private suspend fun reAuthenticate(response: Response, tokenResponse: TokenResponse): Request? {
            val authRepo = component.getSessionManager()
            // Each pending item becomes a CartUpdateItem with its product, SKU, quantity and
            // updated flag; an empty cart sends an empty list.
            val cartItems = application.cartModule.cart.quantityUpdate.items
                .map { CartUpdateItem(it.productId, it.skuId, it.quantity, it.updated) }
            // A missing device id is sent as an empty string.
            val deviceId = application.riskifiedModule.getMobileAppDeviceId() ?: ""
            val login = Login(cartItems)
            // relogin goes through the same main client, so a 401 on the login call is handed to
            // this authenticator as well, where the NoSessionCheck check applies. Results other
            // than Success and ApiError, such as NetworkError, give null without touching the
            // repository.
            return when (val loginInResult = relogin(login, deviceId)) {
                is ApiResult.Success -> {
                    // data is assumed to be an Account; any other type throws ClassCastException
                    // inside the authenticator.
                    application.accountModule.setAccount(loginInResult.data as Account)
                    // header replaces any cl-jwt already on the request. Requests returned from an
                    // authenticator do not pass through application interceptors again, so the
                    // other headers stay as first built. OkHttp caps such follow-ups per call.
                    response.request.newBuilder().header("cl-jwt", tokenResponse.accessToken).build()
                }
                is ApiResult.ApiError -> {
                    // Every ApiError marks login as required. The auth state is sent as an auth
                    // event only for a 401 or a message containing AccountService.CloudLogin.
                    authRepo.handleTokenResponse(null, TokenErrors.fromTemplate("login_required"))
                    // Null when the error had no body, in which case only the login_required state
                    // is stored and no event is sent.
                    val error = loginInResult.errorBody
                    error?.let {
                        // For example, a 401 with any message, or a 500 whose message contains
                        // AccountService.CloudLogin, emits the event, while a 400 with another
                        // message does not.
                        if (it.statusCode == 401 || it.errorMessage?.contains("AccountService.CloudLogin") == true) {
                            refreshAuthState(
                                AuthState(it.statusCode, TokenErrors.fromTemplate("login_required"))
                            )
                        }
                    }
                    // Returning null delivers the original 401 to the caller.
                    null
                }
                else -> null
            }
        }

        private suspend fun refreshAuthState(authState: AuthState) {
            // App collects these events: it logs the user out when the state calls for it and
            // hands every state on to the account module.
            component.getSessionStateHolder().emitAuthEvent(authState)
        }
    }

    /**
     * The main client is created first; the two clients are independent, so the order matters only
     * in that both must exist before any call.
     */
    private fun init() {
        initApi()
        initReflektionApi()
    }

    /**
     * The flag selects between two configurations. false builds the main client on baseUrl, with
     * the trust store, pinner, guest headers, authenticator and interceptors. true builds the
     * reflektion client on reflektionBaseUrl, with only the fixed Authorization headers. Both
     * share TlsConfig, the main-thread callbacks and lenient Gson.
     */
    private fun createApi(authenticated: Boolean): CoreApi {
        val builder = Retrofit.Builder()
        return builder.apply {
            baseUrl(if (authenticated) environment.reflektionBaseUrl else environment.baseUrl)
            client(
                OkHttpClient.Builder().apply {
                    if (!authenticated) {
                        // The pair holds the socket factory first and the trust manager second;
                        // the cast below throws ClassCastException if the second is not an
                        // X509TrustManager.
                        val trustConfig = TlsCertificates.loadTrustConfig(context, CertificateResources.TRUST_STORE)
                        // the client built here is discarded; only the builder's settings are kept
                        sslSocketFactory(trustConfig.first, trustConfig.second as X509TrustManager).build()
                        // Pins the main client's host against the pinned-certificate resource, in
                        // addition to the custom trust store.
                        certificatePinner(
                            TlsCertificates.buildCertificatePinner(context, CertificateResources.PINNED_CERTIFICATE)
                        )
                    }
                    // Added first, so it runs before SessionInterceptor and UrlLoggingInterceptor,
                    // which therefore see the headers added here.
                    addInterceptor { chain ->
                        val original: Request = chain.request()
                        val requestBuilder = original.newBuilder()
                        // Builds fresh headers for each request; the guest path reads the session
                        // and auth state at that moment.
                        applyHeadersFor(requestBuilder, authenticated)
                        val request = requestBuilder.build()
                        chain.proceed(request)
                    }
                    // not for authenticated
                    if (!authenticated)
                        // Without braces, the if governs this whole chained expression, so the
                        // authenticator and both interceptors are set on the main client only.
                        authenticator(TokenAuthenticator(application))
                            .addInterceptor(
                                SessionInterceptor(application, environment, component)
                            )
                            .addInterceptor(
                                UrlLoggingInterceptor(application)
                            )
                    // Applied to both clients, after the settings above.
                    TlsConfig.configure(this)
                }.build()
            )
            // Replies reach their listeners on the main thread, as Retrofit hands them on a device.
            callbackExecutor(ContextCompat.getMainExecutor(context))
            // Lenient parsing lets Gson accept some malformed JSON, such as unquoted names or
            // strings, instead of failing the call.
            addConverterFactory(
                GsonConverterFactory.create(
                    // using GsonBuilder instead of default Gson
                    GsonBuilder().setLenient().create()
                )
            )
        }.build().create(CoreApi::class.java)
    }

    /**
     * Must run before any call that uses api; the constructor guarantees it through init.
     */
    private fun initApi() {
        api = createApi(authenticated = false)
    }

    /**
     * Same requirement for reflektionApi, used only by the RFK methods.
     */
    private fun initReflektionApi() {
        reflektionApi = createApi(authenticated = true)
    }

    /**
     * Runs inside the interceptor on the OkHttp thread and blocks it for two repository reads per
     * request.
     */
    private fun addGuestHeaders(request: Request.Builder) {
        val authRepository = component.getSessionManager()
        val session = runBlocking { authRepository.fetchSession() }
        val authState = runBlocking { authRepository.fetchAuthState() }

        request.apply {
            addHeader("welove", "YOUR_API_HEADER_VALUE")
            addHeader("Content-Type", "application/json")
            addHeader("X-Api-Version", "3.0")
            addHeader("User-Agent", appInfo.userAgent())
            addHeader("X-Banner", Domains.brandCode)
            authState.accessToken?.let { addHeader("cl-jwt", it) }
            // Missing session values are sent as empty header values, so these four headers appear
            // on every guest request, while cl-jwt and X-JWT appear only when a value exists.
            addHeader("X-Session", session.key ?: "")
            addHeader("X-Cookie", session.cookie ?: "")
            addHeader("AkamaiCookie", session.akamaiCookie ?: "")
            addHeader("RiskifiedID", session.riskifiedSession ?: "")
            addHeader("Riskified-User-Agent", appInfo.riskifiedUserAgent())
            session.jwt?.let { addHeader("X-JWT", it) }
        }
    }

    /**
     * These values do not depend on any session state, so reflektion requests carry the same
     * headers on every call.
     */
    private fun addAuthHeaders(request: Request.Builder) {
        request.apply {
            addHeader("Authorization", environment.reflektionAuthorization)
            addHeader("Content-Type", "application/json")
            addHeader("Accept", "application/json")
            addHeader("Cache-Control", "no-cache")
        }
    }

    /**
     * Picks the header set to match the flag given to createApi, keeping each client's headers
     * paired with its base URL.
     */
    private fun applyHeadersFor(request: Request.Builder, authenticated: Boolean) {
        when {
            authenticated -> addAuthHeaders(request)
            else -> addGuestHeaders(request)
        }
    }

    /**
     * Shape that executeRequest decodes non-2xx bodies into. Both fields are required, and the
     * default Json rejects unknown keys. So a body missing either field, with an extra key, or
     * with no content at all, throws SerializationException and ends up as unknown_error.
     */
    @Serializable
    data class GenericGraphQLError(
        val error: String,
        val error_description: String
    )

    /**
     * Used only by the authenticator. It sends fresh sensor data, the device id as the header
     * value and the cart-carrying Login, and returns the ApiResult from executeRequest instead of
     * calling a listener.
     */
    private suspend fun relogin(login: Login, deviceId: String): ApiResult<Any> =
        executeRequest { api.login(CYFMonitor.getSensorData(), deviceId, login) }

    /**
     * Called by the authenticator with the refresh request built from the stored auth state.
     */
    suspend fun performTokenRequest(request: TokenRequest): TokenResult<TokenResponse> =
        authService.refreshToken(request)

    /**
     * enqueue returns at once. QuaveFenCallback hands the finished call to the listener and
     * reports it to the virtual-queue executor. Most api calls pass fresh sensor data as their
     * first argument.
     */
    private fun <T> callback(networkResponseListener: ApiResultCallback): Callback<T> {
        // Type erasure means this cast succeeds for any T.
        @Suppress("UNCHECKED_CAST")
        return QuaveFenCallback(networkResponseListener, quaveFenExecutor) as Callback<T>
    }

    /**
     * Like most enqueue methods, it returns before the request is sent; the listener hears the
     * result on the main thread through QuaveFenCallback.
     */
    override fun fetchCartItems(networkResponseListener: ApiResultCallback) {
        api.getCart(CYFMonitor.getSensorData()).enqueue(callback(networkResponseListener))
    }

    override fun fetchAccount(networkResponseListener: ApiResultCallback) {
        api.getAccount(CYFMonitor.getSensorData()).enqueue(callback(networkResponseListener))
    }

    /**
     * Suspends until the reply arrives. It sends no sensor data, and failures come back as
     * ApiError or NetworkError instead of exceptions.
     */
    override suspend fun loadSession(): ApiResult<Any> =
        executeRequest { api.getConfig() }

    override fun logOut(networkResponseListener: ApiResultCallback) {
        api.getGuestAccount(CYFMonitor.getSensorData()).enqueue(callback(networkResponseListener))
    }

    override fun fetchCheckoutSummary(networkResponseListener: ApiResultCallback) {
        api.getShopDrops(CYFMonitor.getSensorData()).enqueue(callback(networkResponseListener))
    }

    override fun fetchCheckoutPickU(networkResponseListener: ApiResultCallback) {
        api.removePayments(CYFMonitor.getSensorData()).enqueue(callback(networkResponseListener))
    }

    override fun fetchPaymentMethods(networkResponseListener: ApiResultCallback) {
        // One of the calls that pass no sensor data; the guest headers are still added by the
        // interceptor.
        api.getStoredCards().enqueue(callback(networkResponseListener))
    }

    override fun fetchSurvey(networkResponseListener: ApiResultCallback) {
        api.fetchSurvey().enqueue(callback(networkResponseListener))
    }

    override fun fetchWishlist(networkResponseListener: ApiResultCallback) {
        api.continueFromPayPal().enqueue(callback(networkResponseListener))
    }

    override fun fetchStores(networkResponseListener: ApiResultCallback) {
        api.getUafHome(CYFMonitor.getSensorData()).enqueue(callback(networkResponseListener))
    }

    override fun fetchDeliveryOptions(networkResponseListener: ApiResultCallback) {
        api.revertToShipping().enqueue(callback(networkResponseListener))
    }

    override fun updateAddressWithId(address: Address, networkResponseListener: ApiResultCallback) {
        api.editShippingAddress(address).enqueue(callback(networkResponseListener))
    }

    override fun createAddress(address: Address, networkResponseListener: ApiResultCallback) {
        // Sensor data is gathered at the moment of the call, so each request carries a fresh
        // value.
        api.addShippingAddress(CYFMonitor.getSensorData(), address).enqueue(callback(networkResponseListener))
    }

    override fun deleteAddressById(address: Address, networkResponseListener: ApiResultCallback) {
        api.validateAddress(address).enqueue(callback(networkResponseListener))
    }

    override fun updateAddress(addressNickname: String, networkResponseListener: ApiResultCallback) {
        api.setPrimaryShippingAddress(addressNickname).enqueue(callback(networkResponseListener))
    }

    override fun deleteAddress(addressNickname: String, networkResponseListener: ApiResultCallback) {
        api.removeShippingAddress(addressNickname).enqueue(callback(networkResponseListener))
    }

    override fun validateUpsAddress(address: UPSZipStateAddress, networkResponseListener: ApiResultCallback) {
        api.validateCityStateZip(address).enqueue(callback(networkResponseListener))
    }

    override fun setupAfterPay(afterPaySetup: AfterPaySetup, networkResponseListener: ApiResultCallback) {
        api.getAfterPayInfo(afterPaySetup).enqueue(callback(networkResponseListener))
    }

    override fun submitAfterPayToken(afterPayToken: AfterPayToken, networkResponseListener: ApiResultCallback) {
        api.continueFromAfterPay(afterPayToken).enqueue(callback(networkResponseListener))
    }

    override fun setupPayPal(payPalSetup: PayPalSetup, networkResponseListener: ApiResultCallback) {
        api.getPayPalToken(payPalSetup).enqueue(callback(networkResponseListener))
    }

    override fun saveBillingInfo(billingInfo: BillingInfo, networkResponseListener: ApiResultCallback) {
        // The billing info goes out as the request body, with sensor data in front, as for the
        // other checkout calls.
        api.addNewAddressNewCard(CYFMonitor.getSensorData(), billingInfo)
            .enqueue(callback(networkResponseListener))
    }

    override fun reserveBopisPickup(bopis: Bopis, networkResponseListener: ApiResultCallback) {
        api.postBopisOrders(bopis).enqueue(callback(networkResponseListener))
    }

    override fun scheduleTryOn(customerTryOn: CustomerTryOn, networkResponseListener: ApiResultCallback) {
        api.requestTryOn(customerTryOn).enqueue(callback(networkResponseListener))
    }

    /**
     * The second argument goes out as the X-REC header, which Retrofit leaves out when it is null.
     */
    override fun addToCart(
        addItem: CartAddItem,
        reCaptchaToken: String?,
        networkResponseListener: ApiResultCallback
    ) {
        api.addToCart(CYFMonitor.getSensorData(), reCaptchaToken, addItem)
            .enqueue(callback(networkResponseListener))
    }

    override fun updateCartQuantity(updateQuantity: CartUpdateQuantity, networkResponseListener: ApiResultCallback) {
        api.reinitCart(CYFMonitor.getSensorData(), updateQuantity)
            .enqueue(callback(networkResponseListener))
    }

    override fun changeCartQuantity(updateQuantity: CartUpdateQuantity, networkResponseListener: ApiResultCallback) {
        api.updateCart(CYFMonitor.getSensorData(), updateQuantity)
            .enqueue(callback(networkResponseListener))
    }

    override fun fetchSearchSuggestions(identifier: String, networkResponseListener: ApiResultCallback) {
        api.removeCartItem(CYFMonitor.getSensorData(), identifier)
            .enqueue(callback(networkResponseListener))
    }

    /**
     * The items go into the Login body as they are, so they must be CartUpdateItems; the second
     * argument goes out as the X-REC header.
     */
    override fun updateCartItems(
        cartItems: List<*>,
        reCaptchaToken: String?,
        networkResponseListener: ApiResultCallback
    ) {
        @Suppress("UNCHECKED_CAST")
        val login = Login(cartItems as List<CartUpdateItem>)
        // The Login body here has the same shape reAuthenticate builds, but the reply goes to the
        // listener instead of to the authenticator.
        api.intermediateLogin(CYFMonitor.getSensorData(), reCaptchaToken, login)
            .enqueue(callback(networkResponseListener))
    }

    /**
     * The first string goes out as the X-REC header and the second as mobile-app-device-id.
     */
    override fun authenticate(
        login: Login,
        reCaptchaToken: String?,
        deviceId: String?,
        networkResponseListener: ApiResultCallback
    ) {
        // deviceId may be null here, unlike relogin, which substitutes an empty string.
        api.loginWithCaptcha(CYFMonitor.getSensorData(), reCaptchaToken, deviceId, login)
            .enqueue(callback(networkResponseListener))
    }

    override fun validateCheckoutItems(checkoutItems: CheckoutItems, networkResponseListener: ApiResultCallback) {
        api.createGuestCheckout(CYFMonitor.getSensorData(), checkoutItems)
            .enqueue(callback(networkResponseListener))
    }

    override fun submitCheckoutItems(checkoutItems: CheckoutItems, networkResponseListener: ApiResultCallback) {
        api.checkoutLoggedIn(CYFMonitor.getSensorData(), checkoutItems)
            .enqueue(callback(networkResponseListener))
    }

    override fun commitOrder(commitOrder: CommitOrder, networkResponseListener: ApiResultCallback) {
        api.commitOrder(CYFMonitor.getSensorData(), commitOrder)
            .enqueue(callback(networkResponseListener))
    }

    override fun applyCoupon(coupon: Coupon, networkResponseListener: ApiResultCallback) {
        api.addCoupon(CYFMonitor.getSensorData(), coupon)
            .enqueue(callback(networkResponseListener))
    }

    override fun updateWishlistItem(
        couponNumber: String,
        shippingInfoPresent: Boolean,
        networkResponseListener: ApiResultCallback
    ) {
        // The Boolean is passed through to the call unchanged, as its third argument.
        api.removeCoupon(CYFMonitor.getSensorData(), couponNumber, shippingInfoPresent)
            .enqueue(callback(networkResponseListener))
    }

    override fun submitCardPayment(
        creditCardPayment: CreditCardPayment,
        networkResponseListener: ApiResultCallback
    ) {
        api.addBillingCreditCard(CYFMonitor.getSensorData(), creditCardPayment)
            .enqueue(callback(networkResponseListener))
    }

    override fun applyStoredCardToCheckout(
        storedCardApplyToCheckoutBody: StoredCardApplyToCheckoutBody,
        networkResponseListener: ApiResultCallback
    ) {
        api.applyExistingCreditCard(storedCardApplyToCheckoutBody)
            .enqueue(callback(networkResponseListener))
    }

    override fun applyGiftCard(giftCard: GiftCard, networkResponseListener: ApiResultCallback) {
        api.addGiftCard(giftCard).enqueue(callback(networkResponseListener))
    }

    override fun fetchProductDetails(giftCardNumber: String, networkResponseListener: ApiResultCallback) {
        api.removeGiftCard(giftCardNumber).enqueue(callback(networkResponseListener))
    }

    override fun saveGuestShippingAddress(
        guestShippingAddress: GuestShippingAddress,
        networkResponseListener: ApiResultCallback
    ) {
        api.addGuestShippingGroup(CYFMonitor.getSensorData(), guestShippingAddress)
            .enqueue(callback(networkResponseListener))
    }

    override fun updateGuestShippingAddress(
        address: GuestShippingAddress,
        networkResponseListener: ApiResultCallback
    ) {
        api.addApplePayShippingGroup(CYFMonitor.getSensorData(), address)
            .enqueue(callback(networkResponseListener))
    }

    override fun changePassword(
        addressName: String,
        shippingMethod: String,
        networkResponseListener: ApiResultCallback
    ) {
        api.addLoggedInShippingGroup(CYFMonitor.getSensorData(), addressName, shippingMethod)
            .enqueue(callback(networkResponseListener))
    }

    override fun fetchOrderStatus(shippingMethod: String, networkResponseListener: ApiResultCallback) {
        api.updateShippingMethod(CYFMonitor.getSensorData(), shippingMethod)
            .enqueue(callback(networkResponseListener))
    }

    override fun fetchProductByUrl(state: String, networkResponseListener: ApiResultCallback) {
        api.getDropShipShippingMethods(CYFMonitor.getSensorData(), state)
            .enqueue(callback(networkResponseListener))
    }

    /**
     * Suspends and returns the ApiResult built by executeRequest.
     */
    override suspend fun refreshSession(hasInStorePickup: Boolean): ApiResult<Any> =
        executeRequest { api.removeAllPayments(CYFMonitor.getSensorData(), hasInStorePickup) }

    override fun updateEmailPreference(inStorePickup: Boolean, networkResponseListener: ApiResultCallback) {
        api.continueFromPayPalExpress(inStorePickup).enqueue(callback(networkResponseListener))
    }

    override fun setSubscription(
        email: String,
        receiveEmail: Boolean,
        networkResponseListener: ApiResultCallback
    ) {
        api.checkoutGuest(email, receiveEmail).enqueue(callback(networkResponseListener))
    }

    override fun updateStoreSelection(
        emailAddress: String,
        storeId: String,
        networkResponseListener: ApiResultCallback
    ) {
        api.checkoutInStore(CYFMonitor.getSensorData(), emailAddress, storeId)
            .enqueue(callback(networkResponseListener))
    }

    override fun editGuestCheckoutEmail(
        guestCheckoutEmail: EditGuestCheckoutEmail,
        networkResponseListener: ApiResultCallback
    ) {
        api.editGuestEmail(guestCheckoutEmail).enqueue(callback(networkResponseListener))
    }

    override fun fetchStoreById(segmentName: String, networkResponseListener: ApiResultCallback) {
        api.getLandingMegaNav(segmentName).enqueue(callback(networkResponseListener))
    }

    override fun register(styleId: String, colorId: String, networkResponseListener: ApiResultCallback) {
        api.getDropImages(styleId, colorId).enqueue(callback(networkResponseListener))
    }

    override fun fetchProduct(productId: String, networkResponseListener: ApiResultCallback) {
        // Uses the main client, so a 401 here goes through the token refresh and relogin before
        // the listener sees a result.
        api.getProductDetail(CYFMonitor.getSensorData(), productId)
            .enqueue(callback(networkResponseListener))
    }

    override fun signIn(
        productId: String,
        storeId: String,
        networkResponseListener: ApiResultCallback
    ) {
        api.getProductDetailByStore(CYFMonitor.getSensorData(), productId, storeId)
            .enqueue(callback(networkResponseListener))
    }

    override fun checkInStoreAvailability(
        inStoreAvailability: InStoreAvailability,
        networkResponseListener: ApiResultCallback
    ) {
        api.getInStoreAvailability(CYFMonitor.getSensorData(), inStoreAvailability)
            .enqueue(callback(networkResponseListener))
    }

    override fun fetchProductVariant(
        displayName: String,
        offset: Int,
        productId: String,
        networkResponseListener: ApiResultCallback
    ) {
        // The reviews body is a map of strings, so offset is sent as its decimal string.
        api.postProductReviews(
            hashMapOf(
                "productDisplayName" to displayName,
                "offset" to offset.toString(),
                "productId" to productId
            )
        ).enqueue(callback(networkResponseListener))
    }

    override fun fetchBrand(storeNumber: String, networkResponseListener: ApiResultCallback) {
        api.getStoreInfo(storeNumber).enqueue(callback(networkResponseListener))
    }

    override fun saveStoreDetails(storeIds: StoreDetailsData, networkResponseListener: ApiResultCallback) {
        api.getStoreDetails(storeIds).enqueue(callback(networkResponseListener))
    }

    override fun findNearbyStores(location: Location, networkResponseListener: ApiResultCallback) {
        api.fetchAllBanners(location).enqueue(callback(networkResponseListener))
    }

    override fun fetchStoreLocation(location: Location, networkResponseListener: ApiResultCallback) {
        api.postStores(CYFMonitor.getSensorData(), location)
            .enqueue(callback(networkResponseListener))
    }

    override fun fetchStoreProducts(
        productData: StoreProductRequestData,
        networkResponseListener: ApiResultCallback
    ) {
        api.getStoreProductDetail(CYFMonitor.getSensorData(), productData)
            .enqueue(callback(networkResponseListener))
    }

    override fun fetchOrderHistory(tryOnId: String, networkResponseListener: ApiResultCallback) {
        api.getTryOnStatus(tryOnId).enqueue(callback(networkResponseListener))
    }

    override fun fetchCategory(storeNumber: String, networkResponseListener: ApiResultCallback) {
        api.getFavorites(storeNumber).enqueue(callback(networkResponseListener))
    }

    override fun cancelOrder(customerId: String, networkResponseListener: ApiResultCallback) {
        api.getRewardsDashboard(customerId).enqueue(callback(networkResponseListener))
    }

    override fun updateMarketingPreference(
        memberNumber: String,
        isStatusMember: Boolean,
        networkResponseListener: ApiResultCallback
    ) {
        api.getWcRewards(memberNumber, isStatusMember).enqueue(callback(networkResponseListener))
    }

    override fun getMembership(
        loyaltyNumber: String,
        isStatusMember: String,
        networkResponseListener: ApiResultCallback
    ) {
        api.getWcRewardsByMember(loyaltyNumber, isStatusMember)
            .enqueue(callback(networkResponseListener))
    }

    override fun fetchRecentOrders(loyaltyNumber: String, networkResponseListener: ApiResultCallback) {
        api.getStatusCatalogOffersAll(loyaltyNumber).enqueue(callback(networkResponseListener))
    }

    @Throws(IOException::class)
    override fun getStatusCatalogOffers(loyaltyNumber: String, page: Int): retrofit2.Response<*> {
        // Runs on the calling thread and blocks until the reply arrives, so it must not be called
        // on Android's main thread. The raw Retrofit response is returned without a QuaveFen
        // report, and I/O failures surface as IOException.
        return api.getStatusCatalogOffers(loyaltyNumber, page).execute()
    }

    override fun fetchLoyaltyOfferDetails(
        loyaltyNumber: String,
        requestBody: SEAOfferDetailsRequestBody,
        networkResponseListener: ApiResultCallback
    ) {
        // The loyalty number goes alongside the request body, which the caller builds.
        api.getSeaProductDetails(loyaltyNumber, requestBody)
            .enqueue(callback(networkResponseListener))
    }

    override fun removeStoredCard(orderId: String, networkResponseListener: ApiResultCallback) {
        api.cancelPreOrder(orderId).enqueue(callback(networkResponseListener))
    }

    override fun addStoredCard(storedCardBody: StoredCardBody, networkResponseListener: ApiResultCallback) {
        api.addStoredCard(storedCardBody).enqueue(callback(networkResponseListener))
    }

    override fun editStoredCard(
        editStoredCardBody: EditStoredCardBody,
        networkResponseListener: ApiResultCallback
    ) {
        api.editStoredCard(editStoredCardBody).enqueue(callback(networkResponseListener))
    }

    override fun renameStoredCard(
        storedCardNickNameBody: StoredCardNickNameBody,
        networkResponseListener: ApiResultCallback
    ) {
        api.deleteStoredCard(storedCardNickNameBody).enqueue(callback(networkResponseListener))
    }

    override fun updateStoredCardNickName(
        storedCardNickNameBody: StoredCardNickNameBody,
        networkResponseListener: ApiResultCallback
    ) {
        api.setPrimaryStoredCard(storedCardNickNameBody).enqueue(callback(networkResponseListener))
    }

    /**
     * Token exchange of the sign-in flow, through the sign-in service. The client id travels in
     * that service's Authorization header, so it is not passed on here.
     */
    override suspend fun requestToken(
        grantType: String,
        code: String,
        codeVerifier: String,
        clientId: String,
        redirectUri: Uri
    ): TokenResult<TokenResponse> =
        authService.exchangeCode(grantType, code, codeVerifier, redirectUri.toString(), "")

    override fun requestSearch(data: RFKSearchRequestData, networkResponseListener: ApiResultCallback) {
        // The reflektion calls use the second client, so they carry the fixed Authorization
        // headers and no guest session headers, and a 401 gets no token refresh. The environment
        // key is passed as the first argument of each.
        reflektionApi.requestSearch(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun requestPersonalRecommendations(
        data: RFKRecommendationsRequestData,
        networkResponseListener: ApiResultCallback
    ) {
        reflektionApi.requestRecommendations(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun requestRecommendations(
        data: RFKRecommendationsRequestData,
        networkResponseListener: ApiResultCallback
    ) {
        reflektionApi.requestRecommendationsBatch(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendSearchData(data: RFKSearchData, networkResponseListener: ApiResultCallback) {
        reflektionApi.requestSearchRecommendations(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendProductEvent(data: RFKProductEvent, networkResponseListener: ApiResultCallback) {
        // Event methods behave the same way; the listener still receives the result through
        // QuaveFenCallback.
        reflektionApi.sendProductEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendAddToCartEvent(data: RFKAddToCartEvent, networkResponseListener: ApiResultCallback) {
        reflektionApi.sendAddToCartEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendOrderEvent(data: RFKOrderEvent, networkResponseListener: ApiResultCallback) {
        reflektionApi.sendOrderEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendLogInEvent(data: RFKLogInEvent, networkResponseListener: ApiResultCallback) {
        reflektionApi.sendLogInEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendSearchSelected(data: RFKSearchSelectedEvent, networkResponseListener: ApiResultCallback) {
        reflektionApi.sendSearchSelectedEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendSearchAppeared(data: RFKSearchAppearedEvent, networkResponseListener: ApiResultCallback) {
        reflektionApi.sendSearchAppearedEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendRecommendationSelected(
        data: RFKRecommendationSelectedEvent,
        networkResponseListener: ApiResultCallback
    ) {
        reflektionApi.sendRecommendationSelectedEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    override fun sendRecommendationAppeared(
        data: RFKRecommendationAppearedEvent,
        networkResponseListener: ApiResultCallback
    ) {
        reflektionApi.sendRecommendationAppearedEvent(environment.reflektionKey, data)
            .enqueue(callback(networkResponseListener))
    }

    /**
     * Turns one Retrofit call into an ApiResult without throwing. A call that throws gives
     * NetworkError; a 2xx reply gives Success with the body and headers; other replies give
     * ApiError from the decoded error body, or unknown_error when decoding fails.
     */
    private suspend fun executeRequest(
        block: suspend () -> retrofit2.Response<*>
    ): ApiResult<Any> {
        // Any exception thrown while sending or receiving becomes NetworkError before any response
        // fields are read.
        val response = try {
            block()
        } catch (error: Exception) {
            return ApiResult.NetworkError(error)
        }

        return try {
            // A missing body, as on a 204, becomes Unit, so Success never carries null.
            val body = response.body() ?: Unit
            // Headers.toString yields one "Name: value" line per header. limit = 2 keeps colons
            // inside values, so "X-Time: 12:30" maps X-Time to "12:30". With associate, a repeated
            // name keeps its last value.
            val headers = response.headers().toString().trim()
                .split("\n").associate {
                    val splits = it.split(":", limit = 2)
                    splits[0] to splits[1].trim()
                }
            val code = response.code()

            // isSuccessful covers codes 200 through 299.
            if (response.isSuccessful) {
                ApiResult.Success(body, headers)
            } else {
                // The error stream is read once here; a missing error body becomes an empty
                // string, which then fails to decode.
                val errorBodyString = response.errorBody()?.charStream()?.readText() ?: ""
                val errorBody = Json.decodeFromString(GenericGraphQLError.serializer(), errorBodyString)
                // For example, a 400 with error invalid_grant and description "bad token" gives
                // ErrorResponse(400, "bad token", "invalid_grant") together with the parsed
                // headers.
                ApiResult.ApiError(
                    ErrorResponse(code, errorBody.error_description, errorBody.error), headers
                )
            }
        } catch (serialization: SerializationException) {
            // Unlike the decoded branch, this result carries no headers, and its message is empty.
            ApiResult.ApiError(
                ErrorResponse(response.code(), "", "unknown_error"), null
            )
        } catch (error: Exception) {
            // Any other failure while reading the response, such as an I/O error on the error
            // stream, is reported as NetworkError.
            ApiResult.NetworkError(error)
        }
    }
}
