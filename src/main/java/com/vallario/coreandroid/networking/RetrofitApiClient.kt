package com.vallario.coreandroid.networking

import android.content.Context
import android.net.Uri
import com.google.gson.GsonBuilder
import com.vallario.core.common.data.auth.AuthState
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.common.data.auth.TokenRequest
import com.vallario.core.common.data.auth.TokenResponse
import com.vallario.core.model.account.Login
import com.vallario.core.model.address.Address
import com.vallario.core.model.store.Location
import com.vallario.core.model.store.StoreDetailsData
import com.vallario.coreandroid.models.Account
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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import javax.net.ssl.X509TrustManager
import app.api.ApiResultCallback
import app.api.CommerceService
import app.api.CoreApi
import app.api.HiltEntryPoint
import api.NetworkResponseListener
import app.api.SessionInterceptor
import app.api.UrlLoggingInterceptor
import app.settings.ApiEnvironment
import config.BannerConfig
import app.modules.ModuleRegistry
import http.HttpClientConfigurator
import http.SkipAuthentication
import app.tls.TlsCertificates
import app.tls.TokenResult
import resources.CertificateResources
import di.ServiceLocator
import app.network2.ApiResult
import app.network2.ErrorResponse
import sensor.SensorData

class RetrofitApiClient(
    context: Context,
    environment: ApiEnvironment,
    application: ModuleRegistry
) : CommerceService(environment) {

    private val context: Context = context
    /**
     * This entry point supplies authService, appInfo and resultFactory, and the auth repository on
     * each call.
     */
    private val component: HiltEntryPoint = ServiceLocator.get(context, HiltEntryPoint::class.java)
    private val application: ModuleRegistry = application
    private val authService = component.authService()
    private val appInfo = component.appInfo()
    private val resultFactory = component.resultFactory()

    private lateinit var api: CoreApi
    private lateinit var reflektionApi: CoreApi

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the properties above. createApi reads context, application and component, which would
     * still be null if this ran first. Both lateinit APIs are assigned here, before any request
     * method can run.
     */
    init {
        init()
    }

    /**
     * The class is inner so it can use the outer component and relogin. Its application parameter
     * shadows the outer property.
     */
    inner class TokenAuthenticator(private val application: ModuleRegistry) : Authenticator {
        /**
         * OkHttp calls this after a 401 from the server. Returning null ends the retry and hands
         * the 401 to the caller, while returning a request makes OkHttp send it instead.
         * runBlocking holds the OkHttp thread for the whole token exchange and relogin.
         */
        override fun authenticate(route: Route?, response: Response): Request? =
            runBlocking { tokenExchange(response) }

        private suspend fun tokenExchange(response: Response): Request? {
            val authRepository = component.authRepository()
            // Retrofit tags each request it builds with an Invocation for the interface method,
            // which is how the annotation below is looked up. A request with no such tag goes on
            // to the token exchange.
            val invocation = response.request.tag(Invocation::class.java)
            // endpoints marked with SkipAuthentication are never retried with a new token
            if (invocation?.method()?.getAnnotation(SkipAuthentication::class.java) != null) {
                return null
            }
            val authState = authRepository.fetchAuthState()
            // If no token request can be built, the exchange ends with no retry and the auth
            // repository is left unchanged. This covers both createTokenRequest throwing
            // IllegalStateException and it returning null.
            val tokenRequest = try {
                authState.createTokenRequest()
            } catch (e: IllegalStateException) {
                null
            } ?: return null
            return when (val tokenResult = performTokenRequest(tokenRequest)) {
                is TokenResult.Success -> {
                    // The new token is stored before relogin runs, since relogin goes through api
                    // and its header interceptor reads cl-jwt from this repository.
                    authRepository.update(tokenResult.data() as TokenResponse, null)
                    reAuthenticate(response, tokenResult.data() as TokenResponse)
                }
                is TokenResult.Failure -> {
                    // The server's error code is mapped to an exception that is stored in place of
                    // the token, and refreshAuthState may then log the user out.
                    val exception = AuthorizationException.TokenRequestErrors.fromErrorCode(
                        tokenResult.error()?.errorCode()
                    )
                    authRepository.update(null, exception)
                    refreshAuthState(AuthState(tokenResult.code(), exception))
                    null
                }
                else -> {
                    // Any other TokenResult is recorded as a network error, and the request is not
                    // retried.
                    authRepository.update(null, AuthorizationException.GeneralErrors.networkError())
                    null
                }
            }
        }

        private suspend fun reAuthenticate(response: Response, tokenResponse: TokenResponse): Request? {
            val authRepo = component.authRepository()
            val cartItems = application.cartModule().cart().items()
            // A missing session key is sent as an empty string here, while loginWithCart passes
            // null through unchanged.
            val sessionKey = application.sessionModule().sessionKey() ?: ""
            val login = Login(cartItems)
            // Only a successful relogin leads to a retry; on ApiError or NetworkError the original
            // 401 goes back to the caller. After a NetworkError the refreshed token stays stored.
            return when (val loginInResult = relogin(login, sessionKey)) {
                is ApiResult.Success -> {
                    // data() is assumed to be an Account; any other type throws ClassCastException
                    // inside the authenticator.
                    application.accountManager().setAccount(loginInResult.data() as Account)
                    // header replaces any cl-jwt the original request carried, so the retry holds
                    // only the new token. Requests returned by an authenticator do not pass
                    // through the application interceptors again, so the header has to be set
                    // here.
                    response.request.newBuilder().header("cl-jwt", tokenResponse.jwt()).build()
                }
                is ApiResult.ApiError -> {
                    // Every ApiError marks login as required. The auth state is pushed to the
                    // account manager only for a 401 or a message containing
                    // AccountService.CloudLogin.
                    authRepo.update(null, AuthorizationException.TokenRequestErrors.loginRequired())
                    val error = loginInResult.error()
                    error?.let {
                        if (it.code() == 401 || it.message?.contains("AccountService.CloudLogin") == true) {
                            refreshAuthState(
                                AuthState(it.code(), AuthorizationException.TokenRequestErrors.loginRequired())
                            )
                        }
                    }
                    null
                }
                is ApiResult.NetworkError -> null
            }
        }

        private suspend fun refreshAuthState(authState: AuthState) {
            // Logging out happens only when shouldLogOut() is true, but onAuthStateChanged is
            // called for every state. Listeners therefore also see states that keep the user
            // signed in.
            if (authState.shouldLogOut()) {
                application.accountManager().logOut()
                application.accountManager().setLoggedIn(false)
            }
            application.accountManager().onAuthStateChanged(authState)
        }
    }

    private fun init() {
        initApi()
        initReflektionApi()
    }

    private fun createApi(authenticated: Boolean): CoreApi {
        val builder = Retrofit.Builder()
        return builder.apply {
            // authenticated = true selects the reflektion base URL and the Authorization headers.
            // false selects the main base URL, the TLS trust store, pinning and token retry.
            // Retrofit rejects a base URL whose path does not end in "/".
            baseUrl(if (authenticated) environment().reflektionBaseUrl() else environment().baseUrl())
            client(
                OkHttpClient.Builder().apply {
                    if (!authenticated) {
                        // The trust config pairs a socket factory with a trust manager. The second
                        // must be an X509TrustManager, or the cast throws while the client is
                        // being created.
                        val trustConfig = TlsCertificates.loadTrustConfig(context, CertificateResources.TRUST_STORE)
                        // the client built here is discarded; only the builder's settings are kept
                        sslSocketFactory(trustConfig.first, trustConfig.second as X509TrustManager).build()
                        // Only the main API client is pinned here; the reflektion client gets no
                        // pinner from this block.
                        certificatePinner(
                            TlsCertificates.buildCertificatePinner(context, CertificateResources.PINNED_CERTIFICATE)
                        )
                    }
                    // OkHttp runs application interceptors in the order they are added. This
                    // header step therefore runs before SessionInterceptor and
                    // UrlLoggingInterceptor, and those see the added headers. Headers are built
                    // per request, so they reflect the session at send time rather than when the
                    // client was built.
                    addInterceptor { chain ->
                        val original: Request = chain.request()
                        val requestBuilder = original.newBuilder()
                        applyHeadersFor(requestBuilder, authenticated)
                        val request = requestBuilder.build()
                        chain.proceed(request)
                    }
                    // not for authenticated
                    if (!authenticated)
                        // The if covers the whole chained call. The TokenAuthenticator,
                        // SessionInterceptor and UrlLoggingInterceptor are attached only to the
                        // client built with authenticated = false, and the reflektion client gets
                        // none of them.
                        authenticator(TokenAuthenticator(application))
                            .addInterceptor(
                                SessionInterceptor(application, environment(), component)
                            )
                            .addInterceptor(
                                UrlLoggingInterceptor(application)
                            )
                    // This is called last, so any setting it applies overrides the ones made
                    // above, for both clients.
                    HttpClientConfigurator.configure(this)
                }.build()
            )
            addConverterFactory(
                GsonConverterFactory.create(
                    // using GsonBuilder instead of default Gson
                    GsonBuilder().d().create()
                )
            )
        }.build().create(CoreApi::class.java)
    }

    private fun initApi() {
        api = createApi(authenticated = false)
    }

    private fun initReflektionApi() {
        reflektionApi = createApi(authenticated = true)
    }

    private fun addGuestHeaders(request: Request.Builder) {
        val authRepository = component.authRepository()
        // Both reads block the OkHttp thread through runBlocking, once per request.
        val session = runBlocking { authRepository.fetchSession() }
        val authState = runBlocking { authRepository.fetchAuthState() }

        // addHeader appends, so a header already present on the Retrofit request is sent twice.
        // Absent session values go out as empty headers, while cl-jwt and X-JWT are left out when
        // null.
        request.apply {
            addHeader("welove", "YOUR_API_HEADER_VALUE")
            addHeader("Content-Type", "application/json")
            addHeader("X-Api-Version", "3.0")
            addHeader("User-Agent", appInfo.userAgent())
            addHeader("X-Banner", BannerConfig.bannerName())
            authState.cloudJwt()?.let { addHeader("cl-jwt", it) }
            addHeader("X-Session", session.sessionId() ?: "")
            addHeader("X-Cookie", session.cookie() ?: "")
            addHeader("AkamaiCookie", session.akamaiCookie() ?: "")
            addHeader("RiskifiedID", session.riskifiedId() ?: "")
            addHeader("Riskified-User-Agent", appInfo.riskifiedUserAgent())
            session.sessionJwt()?.let { addHeader("X-JWT", it) }
        }
    }

    private fun addAuthHeaders(request: Request.Builder) {
        request.apply {
            // The Authorization value comes from the environment, not from the signed-in user's
            // token.
            addHeader("Authorization", environment().reflektionAuthorization())
            addHeader("Content-Type", "application/json")
            addHeader("Accept", "application/json")
            addHeader("Cache-Control", "no-cache")
        }
    }

    private fun applyHeadersFor(request: Request.Builder, authenticated: Boolean) {
        when {
            authenticated -> addAuthHeaders(request)
            else -> addGuestHeaders(request)
        }
    }

    /**
     * Both fields are required, and Json's default configuration rejects unknown keys. An error
     * body that is empty, lacks either field or carries any other field therefore fails to decode
     * and is reported as unknown_error.
     */
    @Serializable
    data class GenericGraphQLError(
        val error: String,
        val error_description: String
    )

    /**
     * Relogin goes through api, so it gets the guest headers, the session interceptor and this
     * client's TokenAuthenticator.
     */
    private suspend fun relogin(login: Login, sessionKey: String): ApiResult<Any> =
        executeRequest { api.relogin(SensorData.getSensorData(), sessionKey, login) }

    fun performTokenRequest(request: TokenRequest): TokenResult<TokenResponse> =
        authService.performTokenRequest(request)

    /**
     * enqueue returns at once. ApiResultCallback turns the finished call into a result for the
     * listener through resultFactory. Most api calls pass fresh sensor data as their first
     * argument.
     */
    override fun getCart(networkResponseListener: NetworkResponseListener) {
        api.getCart(SensorData.getSensorData()).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun updateStoredCardNickName(
        storedCardNickNameBody: StoredCardNickNameBody,
        networkResponseListener: NetworkResponseListener
    ) {
        api.updateStoredCardNickName(storedCardNickNameBody)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun setupAfterPay(afterPaySetup: AfterPaySetup, networkResponseListener: NetworkResponseListener) {
        api.setupAfterPay(afterPaySetup).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    /**
     * Reflektion calls go to reflektionApi and carry the environment's reflektion key on every
     * request.
     */
    override fun search(data: RFKSearchData, networkResponseListener: NetworkResponseListener) {
        reflektionApi.search(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getAccount(networkResponseListener: NetworkResponseListener) {
        api.getAccount(SensorData.getSensorData()).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun updateCartItemQuantity(
        updateQuantity: CartUpdateQuantity,
        networkResponseListener: NetworkResponseListener
    ) {
        api.updateCartItemQuantity(SensorData.getSensorData(), updateQuantity)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    /**
     * Unlike the listener-based calls, this suspends and returns the ApiResult built by
     * executeRequest.
     */
    override suspend fun getConfig(): ApiResult<Any> =
        executeRequest { api.getConfig() }

    override fun updateShippingMethod(shippingMethod: String, networkResponseListener: NetworkResponseListener) {
        api.updateShippingMethod(SensorData.getSensorData(), shippingMethod)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendOrderEvent(data: RFKOrderEvent, networkResponseListener: NetworkResponseListener) {
        reflektionApi.sendOrderEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getShippingAddresses(networkResponseListener: NetworkResponseListener) {
        api.getShippingAddresses(SensorData.getSensorData())
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendLogInEvent(data: RFKLogInEvent, networkResponseListener: NetworkResponseListener) {
        reflektionApi.sendLogInEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getShopDrops(networkResponseListener: NetworkResponseListener) {
        api.getShopDrops(SensorData.getSensorData()).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun validateAddress(address: Address, networkResponseListener: NetworkResponseListener) {
        api.validateAddress(address).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getInStoreAvailability(
        inStoreAvailability: InStoreAvailability,
        networkResponseListener: NetworkResponseListener
    ) {
        api.getInStoreAvailability(SensorData.getSensorData(), inStoreAvailability)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun validateCityStateZip(address: UPSZipStateAddress, networkResponseListener: NetworkResponseListener) {
        api.validateCityStateZip(address).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getProductReviews(
        displayName: String,
        offset: Int,
        productId: String,
        networkResponseListener: NetworkResponseListener
    ) {
        // Reviews are requested with a query map, so offset is sent as its decimal string.
        api.getProductReviews(
            mapOf(
                "productDisplayName" to displayName,
                "offset" to offset.toString(),
                "productId" to productId
            )
        ).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun setupPayPal(payPalSetup: PayPalSetup, networkResponseListener: NetworkResponseListener) {
        api.setupPayPal(payPalSetup).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getProductDetail(productId: String, networkResponseListener: NetworkResponseListener) {
        api.getProductDetail(SensorData.getSensorData(), productId)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getProductDetailByStore(
        productId: String,
        storeId: String,
        networkResponseListener: NetworkResponseListener
    ) {
        api.getProductDetailByStore(SensorData.getSensorData(), productId, storeId)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getProductByStyleColor(
        styleId: String,
        colorId: String,
        networkResponseListener: NetworkResponseListener
    ) {
        api.getProductByStyleColor(styleId, colorId).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getLoyaltyRewards(
        memberNumber: String,
        includeHistory: Boolean,
        networkResponseListener: NetworkResponseListener
    ) {
        api.getLoyaltyRewards(memberNumber, includeHistory)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getLoyaltyOffers(loyaltyNumber: String, networkResponseListener: NetworkResponseListener) {
        api.getLoyaltyOffers(loyaltyNumber).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getLoyaltyMember(loyaltyNumber: String, networkResponseListener: NetworkResponseListener) {
        api.getLoyaltyMember(loyaltyNumber).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getSeaOfferDetails(
        loyaltyNumber: String,
        requestBody: SEAOfferDetailsRequestBody,
        networkResponseListener: NetworkResponseListener
    ) {
        api.getSeaOfferDetails(loyaltyNumber, requestBody)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    @Throws(IOException::class)
    override fun getLoyaltyTransactions(loyaltyNumber: String, page: Int): retrofit2.Response<*> {
        // execute() runs synchronously on the calling thread and throws IOException on network
        // failure. Android forbids network calls on the main thread.
        return api.getLoyaltyTransactions(loyaltyNumber, page).execute()
    }

    override fun getCheckoutSummary(networkResponseListener: NetworkResponseListener) {
        api.getCheckoutSummary(SensorData.getSensorData())
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getSegment(segmentName: String, networkResponseListener: NetworkResponseListener) {
        api.getSegment(segmentName).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getStoreDetails(storeIds: StoreDetailsData, networkResponseListener: NetworkResponseListener) {
        api.getStoreDetails(storeIds).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getStore(storeNumber: String, networkResponseListener: NetworkResponseListener) {
        api.getStore(storeNumber).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getStoreStatus(storeNumber: String, networkResponseListener: NetworkResponseListener) {
        api.getStoreStatus(storeNumber).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun postBopisOrder(bopis: Bopis, networkResponseListener: NetworkResponseListener) {
        api.postBopisOrder(bopis).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getStoreProducts(
        productData: StoreProductRequestData,
        networkResponseListener: NetworkResponseListener
    ) {
        api.getStoreProducts(SensorData.getSensorData(), productData)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getStoredCards(networkResponseListener: NetworkResponseListener) {
        api.getStoredCards().enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun applyCoupon(coupon: Coupon, networkResponseListener: NetworkResponseListener) {
        api.applyCoupon(SensorData.getSensorData(), coupon)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getNearbyStores(location: Location, networkResponseListener: NetworkResponseListener) {
        api.getNearbyStores(SensorData.getSensorData(), location)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun addCreditCardPayment(
        creditCardPayment: CreditCardPayment,
        networkResponseListener: NetworkResponseListener
    ) {
        api.addCreditCardPayment(SensorData.getSensorData(), creditCardPayment)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun findStores(location: Location, networkResponseListener: NetworkResponseListener) {
        api.findStores(location).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun addGiftCard(giftCard: GiftCard, networkResponseListener: NetworkResponseListener) {
        api.addGiftCard(giftCard).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override suspend fun requestToken(
        username: String,
        password: String,
        clientSecret: String,
        clientId: String,
        code: Uri
    ): TokenResult<TokenResponse> {
        // authService takes the arguments in a different order: the client secret and id come
        // before the code, and the password comes last. The Uri is sent as its string form.
        return authService.requestToken(username, clientSecret, clientId, code.toString(), password)
    }

    override fun updateEmailSubscription(
        email: String,
        subscribed: Boolean,
        networkResponseListener: NetworkResponseListener
    ) {
        api.updateEmailSubscription(email, subscribed)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun updateGuestShippingAddress(
        address: GuestShippingAddress,
        networkResponseListener: NetworkResponseListener
    ) {
        api.updateGuestShippingAddress(SensorData.getSensorData(), address)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getTryOnStatus(tryOnId: String, networkResponseListener: NetworkResponseListener) {
        api.getTryOnStatus(tryOnId).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun addGuestShippingAddress(
        guestShippingAddress: GuestShippingAddress,
        networkResponseListener: NetworkResponseListener
    ) {
        api.addGuestShippingAddress(SensorData.getSensorData(), guestShippingAddress)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getRewardsByMember(
        loyaltyNumber: String,
        isStatusMember: String,
        networkResponseListener: NetworkResponseListener
    ) {
        api.getRewardsByMember(loyaltyNumber, isStatusMember)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun selectShippingAddress(
        addressName: String,
        shippingMethod: String,
        networkResponseListener: NetworkResponseListener
    ) {
        api.selectShippingAddress(SensorData.getSensorData(), addressName, shippingMethod)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun loginWithCart(
        cartItems: List<*>,
        sessionKey: String?,
        networkResponseListener: NetworkResponseListener
    ) {
        api.loginWithCart(SensorData.getSensorData(), sessionKey, Login(cartItems))
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun addShippingAddress(address: Address, networkResponseListener: NetworkResponseListener) {
        api.addShippingAddress(SensorData.getSensorData(), address)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun login(
        login: Login,
        grantType: String?,
        captcha: String?,
        networkResponseListener: NetworkResponseListener
    ) {
        api.login(SensorData.getSensorData(), grantType, captcha, login)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun addStoredCard(storedCardBody: StoredCardBody, networkResponseListener: NetworkResponseListener) {
        api.addStoredCard(storedCardBody).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun addBillingInfo(billingInfo: BillingInfo, networkResponseListener: NetworkResponseListener) {
        api.addBillingInfo(SensorData.getSensorData(), billingInfo)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun addToCart(
        addItem: CartAddItem,
        sessionKey: String?,
        networkResponseListener: NetworkResponseListener
    ) {
        api.addToCart(SensorData.getSensorData(), sessionKey, addItem)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendProductEvent(data: RFKProductEvent, networkResponseListener: NetworkResponseListener) {
        reflektionApi.sendProductEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendAddToCartEvent(data: RFKAddToCartEvent, networkResponseListener: NetworkResponseListener) {
        reflektionApi.sendAddToCartEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun updateCart(updateQuantity: CartUpdateQuantity, networkResponseListener: NetworkResponseListener) {
        api.updateCart(SensorData.getSensorData(), updateQuantity)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun applyStoredCard(
        storedCardApplyToCheckoutBody: StoredCardApplyToCheckoutBody,
        networkResponseListener: NetworkResponseListener
    ) {
        api.applyStoredCard(storedCardApplyToCheckoutBody)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendRecommendationSelectedEvent(
        data: RFKRecommendationSelectedEvent,
        networkResponseListener: NetworkResponseListener
    ) {
        reflektionApi.sendRecommendationSelectedEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getOfferDetails(offerId: String, networkResponseListener: NetworkResponseListener) {
        api.getOfferDetails(offerId).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendRecommendationAppearedEvent(
        data: RFKRecommendationAppearedEvent,
        networkResponseListener: NetworkResponseListener
    ) {
        reflektionApi.sendRecommendationAppearedEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun checkoutItems(checkoutItems: CheckoutItems, networkResponseListener: NetworkResponseListener) {
        api.checkoutItems(SensorData.getSensorData(), checkoutItems)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun requestSearch(data: RFKSearchRequestData, networkResponseListener: NetworkResponseListener) {
        reflektionApi.requestSearch(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun checkoutInStore(
        emailAddress: String,
        storeId: String,
        networkResponseListener: NetworkResponseListener
    ) {
        api.checkoutInStore(SensorData.getSensorData(), emailAddress, storeId)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun requestRecommendations(
        data: RFKRecommendationsRequestData,
        networkResponseListener: NetworkResponseListener
    ) {
        reflektionApi.requestRecommendations(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun validateCheckoutItems(
        checkoutItems: CheckoutItems,
        networkResponseListener: NetworkResponseListener
    ) {
        api.validateCheckoutItems(SensorData.getSensorData(), checkoutItems)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun requestRecommendationsBatch(
        data: RFKRecommendationsRequestData,
        networkResponseListener: NetworkResponseListener
    ) {
        reflektionApi.requestRecommendationsBatch(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun commitOrder(commitOrder: CommitOrder, networkResponseListener: NetworkResponseListener) {
        api.commitOrder(SensorData.getSensorData(), commitOrder)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override suspend fun refreshSession(isPaypal: Boolean): ApiResult<Any> =
        executeRequest { api.refreshSession(SensorData.getSensorData(), isPaypal) }

    override fun continueFromAfterPay(afterPayToken: AfterPayToken, networkResponseListener: NetworkResponseListener) {
        api.continueFromAfterPay(afterPayToken).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun removeCoupon(
        couponNumber: String,
        isReward: Boolean,
        networkResponseListener: NetworkResponseListener
    ) {
        api.removeCoupon(SensorData.getSensorData(), couponNumber, isReward)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun continueFromPayPal(networkResponseListener: NetworkResponseListener) {
        api.continueFromPayPal().enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getOrder(identifier: String, networkResponseListener: NetworkResponseListener) {
        api.getOrder(SensorData.getSensorData(), identifier)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun setInStoreMode(enabled: Boolean, networkResponseListener: NetworkResponseListener) {
        api.setInStoreMode(enabled).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun removeGiftCard(giftCardNumber: String, networkResponseListener: NetworkResponseListener) {
        api.removeGiftCard(giftCardNumber).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun setStoredCardNickName(
        storedCardNickNameBody: StoredCardNickNameBody,
        networkResponseListener: NetworkResponseListener
    ) {
        api.setStoredCardNickName(storedCardNickNameBody)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getOrderHistory(networkResponseListener: NetworkResponseListener) {
        api.getOrderHistory(SensorData.getSensorData())
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getStateInfo(state: String, networkResponseListener: NetworkResponseListener) {
        api.getStateInfo(SensorData.getSensorData(), state)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun deleteAddress(addressNickname: String, networkResponseListener: NetworkResponseListener) {
        api.deleteAddress(addressNickname).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun editGuestEmail(
        guestCheckoutEmail: EditGuestCheckoutEmail,
        networkResponseListener: NetworkResponseListener
    ) {
        api.editGuestEmail(guestCheckoutEmail).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun requestTryOn(customerTryOn: CustomerTryOn, networkResponseListener: NetworkResponseListener) {
        api.requestTryOn(customerTryOn).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun editAddress(address: Address, networkResponseListener: NetworkResponseListener) {
        api.editAddress(address).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun getBanners(networkResponseListener: NetworkResponseListener) {
        api.getBanners().enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun editStoredCard(
        editStoredCardBody: EditStoredCardBody,
        networkResponseListener: NetworkResponseListener
    ) {
        api.editStoredCard(editStoredCardBody).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendSearchSelectedEvent(
        data: RFKSearchSelectedEvent,
        networkResponseListener: NetworkResponseListener
    ) {
        reflektionApi.sendSearchSelectedEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun sendSearchAppearedEvent(
        data: RFKSearchAppearedEvent,
        networkResponseListener: NetworkResponseListener
    ) {
        reflektionApi.sendSearchAppearedEvent(environment().reflektionKey(), data)
            .enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    override fun setDefaultAddress(addressNickname: String, networkResponseListener: NetworkResponseListener) {
        api.setDefaultAddress(addressNickname).enqueue(ApiResultCallback(networkResponseListener, resultFactory))
    }

    /**
     * Exceptions thrown by the call itself, such as I/O failures, become NetworkError. Once a
     * response exists, a failure while reading it other than a decoding error also becomes
     * NetworkError.
     */
    private suspend fun executeRequest(
        block: suspend () -> retrofit2.Response<*>
    ): ApiResult<Any> {
        val response = try {
            block()
        } catch (error: Exception) {
            return ApiResult.NetworkError(error)
        }

        return try {
            // A response with no body becomes Unit, so Success always carries non-null data.
            val body = response.body() ?: Unit
            // Headers.toString() yields one "Name: value" per line, and each line is split at its
            // first colon only. For example, "X-Time: 10:30" maps X-Time to "10:30". When a name
            // repeats, associate keeps the last value.
            val headers = response.headers().toString().trim()
                .split("\n").associate {
                    val splits = it.split(":", limit = 2)
                    splits[0] to splits[1].trim()
                }
            val code = response.code()

            if (response.isSuccessful) {
                ApiResult.Success(body, headers)
            } else {
                // Reading the error body consumes it. A missing body becomes "", which then fails
                // to decode.
                val errorBodyString = response.errorBody()?.charStream()?.readText() ?: ""
                val errorBody = Json.decodeFromString(GenericGraphQLError.serializer(), errorBodyString)
                ApiResult.ApiError(
                    ErrorResponse(code, errorBody.error_description, errorBody.error)
                )
            }
        } catch (serialization: SerializationException) {
            // The status code is kept even when the error body cannot be decoded.
            ApiResult.ApiError(
                ErrorResponse(response.code(), "", "unknown_error")
            )
        } catch (error: Exception) {
            ApiResult.NetworkError(error)
        }
    }
}
