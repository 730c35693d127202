/*
 * Declares the Retrofit endpoints for account, stored cards, addresses, cart, checkout and
 * payments, products, stores, store mode, loyalty and recommendation events; Retrofit generates
 * the implementation and each method becomes one HTTP request. Most methods return a Call that the
 * caller must execute or enqueue, while the suspend ones return a Response that the caller checks
 * for success. Many requests carry a caller-supplied X-acf-sensor-data header, and some add an
 * optional X-REC token. Several paths are shared by methods that differ only in body type or in
 * the type the reply is parsed into.
 */
package app.api

import app.tls.NoSessionCheck
import com.vallario.core.model.Config
import com.vallario.core.model.account.Login
import com.vallario.core.model.npssurveys.DorneVo
import com.vallario.core.model.address.Address
import com.vallario.core.model.store.Location
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StoreDetailsData
import com.vallario.core.model.temporal.containers.ContainersInfo
import com.vallario.core.model.temporal.products.Image
import com.vallario.core.model.temporal.products.ShopProducts
import com.vallario.core.model.temporal.store.StoreConfig
import com.vallario.core.model.temporal.store.storemode.TryOnStatus
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.AfterPayInfo
import com.vallario.coreandroid.models.AfterPaySetup
import com.vallario.coreandroid.models.AfterPayToken
import com.vallario.coreandroid.models.BillingInfo
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartAddItem
import com.vallario.coreandroid.models.CartUpdateQuantity
import com.vallario.coreandroid.models.CheckoutItems
import com.vallario.coreandroid.models.CommitOrder
import com.vallario.coreandroid.models.CommittedOrder
import com.vallario.coreandroid.models.Coupon
import com.vallario.coreandroid.models.CreditCardPayment
import com.vallario.coreandroid.models.EditGuestCheckoutEmail
import com.vallario.coreandroid.models.GiftCard
import com.vallario.coreandroid.models.GuestShippingAddress
import com.vallario.coreandroid.models.InStoreAvailability
import com.vallario.coreandroid.models.InStoreProducts
import com.vallario.coreandroid.models.PayPalInfo
import com.vallario.coreandroid.models.PayPalSetup
import com.vallario.coreandroid.models.ProductDetail
import com.vallario.coreandroid.models.ProductReview
import com.vallario.coreandroid.models.RFKAddToCartEvent
import com.vallario.coreandroid.models.RFKBatch
import com.vallario.coreandroid.models.RFKListResult
import com.vallario.coreandroid.models.RFKLogInEvent
import com.vallario.coreandroid.models.RFKOrderEvent
import com.vallario.coreandroid.models.RFKProductEvent
import com.vallario.coreandroid.models.RFKRecommendationAppearedEvent
import com.vallario.coreandroid.models.RFKRecommendationSelectedEvent
import com.vallario.coreandroid.models.RFKRecommendationsRequestData
import com.vallario.coreandroid.models.RFKResult
import com.vallario.coreandroid.models.RFKSearchAppearedEvent
import com.vallario.coreandroid.models.RFKSearchData
import com.vallario.coreandroid.models.RFKSearchRequestData
import com.vallario.coreandroid.models.RFKSearchSelectedEvent
import com.vallario.coreandroid.models.Rewards
import com.vallario.coreandroid.models.ShippingMethodDetail
import com.vallario.coreandroid.models.ShopDropProducts
import com.vallario.coreandroid.models.ShopLanding
import com.vallario.coreandroid.models.StoreProductDetails
import com.vallario.coreandroid.models.StoreProductRequestData
import com.vallario.coreandroid.models.Stores
import com.vallario.coreandroid.models.UPSAddressValidation
import com.vallario.coreandroid.models.UPSZipStateAddress
import com.vallario.coreandroid.models.cards.EditStoredCardBody
import com.vallario.coreandroid.models.cards.StoredCardApplyToCheckoutBody
import com.vallario.coreandroid.models.cards.StoredCardBody
import com.vallario.coreandroid.models.cards.StoredCardNickNameBody
import com.vallario.coreandroid.models.cards.StoredCards
import com.vallario.coreandroid.models.loyalty.SEAOfferDetailsRequestBody
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferPage
import com.vallario.coreandroid.models.loyalty.StatusRewardsSummaryData
import com.vallario.coreandroid.models.loyalty.WCRewards
import com.vallario.coreandroid.models.storeMode.Bopis
import com.vallario.coreandroid.models.storeMode.BopisOrder
import com.vallario.coreandroid.models.storeMode.CustomerTryOn

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import java.util.HashMap

/**
 * Paths without a leading slash are appended to the base URL's path set on the Retrofit instance;
 * validateAddress is the only root-relative path.
 */
interface CoreApi {

    /**
     * A Call sends nothing until execute or enqueue is invoked, and the sensor string is copied
     * into the header as given.
     */
    @GET("Account")
    fun getAccount(@Header("X-acf-sensor-data") sensorData: String) : Call<Account>

    /**
     * The reply is declared as Any?, so no model class fixes its shape; what it holds depends on
     * the converter.
     */
    @GET("Account/Guest")
    @NoSessionCheck
    fun getGuestAccount(@Header("X-acf-sensor-data") sensorData: String) : Call<Any?>

    /**
     * As a suspend function returning Response, a non-2xx status does not throw; the caller must
     * check isSuccessful, and body() is null on error. deviceId is non-null here, so that header
     * is always sent.
     */
    @POST("Account/Login")
    @NoSessionCheck
    suspend fun login(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("mobile-app-device-id") deviceId: String,
        @Body login: Login
    ): Response<Account>

    /**
     * Same path as login. Retrofit omits a header whose argument is null, so a null reCaptchaToken
     * or deviceId sends the request without X-REC or mobile-app-device-id.
     */
    @POST("Account/Login")
    @NoSessionCheck
    fun loginWithCaptcha(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-REC") reCaptchaToken: String?,
        @Header("mobile-app-device-id") deviceId: String?,
        @Body login: Login
    ) : Call<Account>

    /**
     * Takes the same Login body as login but posts to a separate path and sends no device id
     * header.
     */
    @POST("Account/IntermediateLogin")
    fun intermediateLogin(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-REC") reCaptchaToken: String?,
        @Body credentials: Login
    ) : Call<Account>

    @GET("Account/StoredCards")
    fun getStoredCards() : Call<StoredCards>

    @GET("Feedback/NPS/FetchSurvey")
    fun fetchSurvey() : Call<DorneVo>

    /**
     * Deletion is a POST to a sub-path, not an HTTP DELETE; like setprimary, it names the card
     * with a StoredCardNickNameBody and returns the updated StoredCards.
     */
    @POST("Account/StoredCards/delete")
    fun deleteStoredCard(@Body storedCardNickNameBody: StoredCardNickNameBody) : Call<StoredCards>

    @POST("Account/StoredCards/add")
    fun addStoredCard(@Body storedCardBody: StoredCardBody) : Call<StoredCards>

    /**
     * Sends the whole Address as the body; the address-removal and primary-address calls instead
     * name the address by its nickname in the path.
     */
    @POST("Account/EditShippingAddress")
    fun editShippingAddress(@Body data: Address) : Call<Account>

    /**
     * Retrofit URL-encodes path values, so a nickname with a slash or space stays in one segment;
     * for example, Home/2 becomes Home%2F2.
     */
    @POST("Account/RemoveShippingAddress/{nickName}")
    fun removeShippingAddress(@Path("nickName") addressNickName: String) : Call<Account>

    @POST("Account/SetPrimaryShippingAddress/{nickName}")
    fun setPrimaryShippingAddress(@Path("nickName") addressNickName: String) : Call<Account>

    /**
     * Of the shipping-address calls, only this one sends the sensor header.
     */
    @POST("Account/NewShippingAddress")
    fun addShippingAddress(@Header("X-acf-sensor-data") sensorData: String, @Body data: Address): Call<Account>

    @POST("Account/StoredCards/edit")
    fun editStoredCard(@Body editStoredCardBody: EditStoredCardBody) : Call<StoredCards>

    @POST("Account/StoredCards/setprimary")
    fun setPrimaryStoredCard(@Body storedCardNickNameBody: StoredCardNickNameBody) : Call<StoredCards>

    @GET("Cart")
    fun getCart(@Header("X-acf-sensor-data") sensorData: String) : Call<Cart>

    /**
     * X-REC is nullable, so a null token posts the item without that header.
     */
    @POST("Cart/Add")
    fun addToCart(@Header("X-acf-sensor-data") sensorData: String, @Header("X-REC") reCaptchaToken: String?, @Body data: CartAddItem) : Call<Cart>

    @POST("Cart/Update")
    fun updateCart(@Header("X-acf-sensor-data") sensorData: String, @Body data: CartUpdateQuantity) : Call<Cart>

    /**
     * Uses the same CartUpdateQuantity body as updateCart but posts to ReinitCart.
     */
    @POST("Cart/ReinitCart")
    fun reinitCart(@Header("X-acf-sensor-data") sensorData: String, @Body data: CartUpdateQuantity) : Call<Cart>

    @POST("Cart/Remove/{Identifier}")
    fun removeCartItem(@Header("X-acf-sensor-data") sensorData: String, @Path("Identifier") identifier: String) : Call<Cart>

    /**
     * The logged-in flow picks both the address and the shipping method through two path segments,
     * while the guest and Apple Pay flows send a GuestShippingAddress body.
     */
    @POST("Checkout/LoggedIn/AddShippingGroup/{addressName}/{shippingMethod}")
    fun addLoggedInShippingGroup(@Header("X-acf-sensor-data") sensorData: String, @Path("addressName") addressName: String, @Path("shippingMethod") shippingMethod: String) : Call<Cart>

    @POST("Checkout/Guest/AddShippingGroup")
    fun addGuestShippingGroup(@Header("X-acf-sensor-data") sensorData: String, @Body address: GuestShippingAddress): Call<Cart>

    @POST("Checkout/ApplePay/ShippingGroup")
    fun addApplePayShippingGroup(@Header("X-acf-sensor-data") sensorData: String, @Body guestShippingAddress: GuestShippingAddress): Call<Cart>

    @POST("Checkout/UpdateShippingMethod/{shippingMethod}")
    fun updateShippingMethod(@Header("X-acf-sensor-data") sensorData: String, @Path("shippingMethod") shippingMethod: String) : Call<Cart>

    /**
     * The state is a path segment, and the reply is a ShippingMethodDetail rather than a Cart.
     */
    @GET("Checkout/DropShipShippingMethods/{state}")
    fun getDropShipShippingMethods(@Header("X-acf-sensor-data") sensorData: String, @Path("state") state: String) : Call<ShippingMethodDetail>

    @POST("Checkout/Billing/AddCoupon")
    fun addCoupon(@Header("X-acf-sensor-data") sensorData: String, @Body coupon: Coupon) : Call<Cart>

    @POST("Checkout/Billing/RemoveCoupon/{couponNumber}/{shippingInfoPresent}")
    fun removeCoupon(@Header("X-acf-sensor-data") sensorData: String, @Path("couponNumber") couponNumber: String, @Path("shippingInfoPresent") shippingInfoPresent: Boolean) : Call<Cart>

    @POST("Checkout/Billing/AddCreditCard")
    fun addBillingCreditCard(@Header("X-acf-sensor-data") sensorData: String, @Body creditCardPayment: CreditCardPayment): Call<Cart>

    @POST("Checkout/Billing/NewAddressNewCard")
    fun addNewAddressNewCard(@Header("X-acf-sensor-data") sensorData: String, @Body billingInfo: BillingInfo): Call<Cart>

    /**
     * Unlike the other credit-card billing calls, this one sends no sensor header.
     */
    @POST("Checkout/Billing/ApplyExistingCreditCard")
    fun applyExistingCreditCard(@Body storedCard: StoredCardApplyToCheckoutBody): Call<Cart>

    @POST("Checkout/Billing/AddGiftCard")
    fun addGiftCard(@Body giftCard: GiftCard): Call<Cart>

    /**
     * Gift cards are added with a body but removed by card number in the path.
     */
    @POST("Checkout/Billing/RemoveGiftCard/{giftCardNumber}")
    fun removeGiftCard(@Path("giftCardNumber") giftCardNumber: String): Call<Cart>

    /**
     * Suspend with Response, like login: an HTTP error status is returned rather than thrown, and
     * hasInStorePickup is sent as true or false in the path.
     */
    @POST("Checkout/RemoveAllPayments/{hasInStorePickup}")
    suspend fun removeAllPayments(@Header("X-acf-sensor-data") sensorData: String, @Path("hasInStorePickup") hasInStorePickup: Boolean): Response<Cart>

    @POST("Checkout/Billing/GetPayPalToken")
    fun getPayPalToken(@Body payPalSetup: PayPalSetup): Call<PayPalInfo>

    @POST("Checkout/Billing/ContinueFromPayPal")
    fun continueFromPayPal() : Call<Cart>

    /**
     * The plain PayPal continuation has no arguments, while the express variant adds inStorePickup
     * as a Boolean path segment.
     */
    @POST("Checkout/Billing/ContinueFromPayPalExpress/{inStorePickup}")
    fun continueFromPayPalExpress(@Path("inStorePickup") inStorePickup: Boolean) : Call<Cart>

    /**
     * The trailing slash is part of the path, so the request goes to Getafterpayinfo/ exactly.
     */
    @POST("Checkout/Billing/Getafterpayinfo/")
    fun getAfterPayInfo(@Body afterPaySetup: AfterPaySetup): Call<AfterPayInfo>

    @POST("Checkout/Billing/ContinueFromAfterPay")
    fun continueFromAfterPay(@Body afterPayToken: AfterPayToken) : Call<Cart>

    /**
     * Distinct from removeAllPayments: this is a Call, it has no pickup flag, and its path is
     * RemovePayments.
     */
    @POST("Checkout/RemovePayments")
    fun removePayments(@Header("X-acf-sensor-data") sensorData: String) : Call<Cart>

    @POST("Checkout/RevertToShipping")
    fun revertToShipping() : Call<Cart>

    /**
     * The reply is parsed as CommittedOrder, not Cart.
     */
    @POST("Checkout/CommitOrder")
    fun commitOrder(@Header("X-acf-sensor-data") sensorData: String, @Body commitOrder: CommitOrder): Call<CommittedOrder>

    @POST("Checkout/LoggedIn")
    fun checkoutLoggedIn(@Header("X-acf-sensor-data") sensorData: String, @Body checkoutItems: CheckoutItems) : Call<Cart>

    @POST("Checkout/Guest")
    fun createGuestCheckout(@Header("X-acf-sensor-data") sensorData: String, @Body checkoutItems: CheckoutItems): Call<Cart>

    /**
     * Both the email and the opt-in flag are path segments; Retrofit encodes spaces and slashes in
     * the email but keeps the @ as is.
     */
    @POST("Checkout/Guest/{email}/{receiveEmail}")
    fun checkoutGuest(@Path("email") email: String, @Path("receiveEmail") receiveEmail: Boolean): Call<Cart>

    /**
     * The store id follows the email in the path, so the order of the two arguments decides the
     * URL.
     */
    @POST("Checkout/InStore/{emailAddress}/{storeId}")
    fun checkoutInStore(@Header("X-acf-sensor-data") sensorData: String, @Path("emailAddress") emailAddress: String, @Path("storeId") storeId: String): Call<Cart>

    @POST("Checkout/EditGuestEmailAddress")
    fun editGuestEmail(@Body guestCheckoutEmail: EditGuestCheckoutEmail): Call<Cart>

    @GET("Shop/landingMegaNav/{Segment}")
    fun getLandingMegaNav(@Path("Segment") segmentName: String) : Call<ShopLanding>

    /**
     * Only styleId and colorId vary; the last segment is always the literal false.
     */
    @GET("Shop/DropImages/{styleId}/{colorId}/false")
    fun getDropImages(@Path("styleId") styleId : String, @Path("colorId") colorId: String) : Call<List<Image>>

    @GET("Shop/Drops")
    fun getShopDrops(@Header("X-acf-sensor-data") sensorData: String) : Call<ShopDropProducts>

    @GET("Products/v2/{ProductId}")
    fun getProductDetail(@Header("X-acf-sensor-data") sensorData: String, @Path("ProductId")productId : String) : Call<ProductDetail>

    /**
     * Same as getProductDetail plus a StoreId segment, and parsed into the same ProductDetail
     * type.
     */
    @GET("Products/v2/{ProductId}/{StoreId}")
    fun getProductDetailByStore(@Header("X-acf-sensor-data") sensorData: String, @Path("ProductId")productId : String, @Path("StoreId")storeId:String) : Call<ProductDetail>

    @POST("Products/inStoreAvailability")
    fun getInStoreAvailability(@Header("X-acf-sensor-data") sensorData: String, @Body data: InStoreAvailability) : Call<InStoreProducts>

    /**
     * The body is an untyped string-to-string map turned into JSON by the configured converter, so
     * nothing here checks which keys are present.
     */
    @POST("Products/reviews")
    fun postProductReviews(@Body data : HashMap<String,String>) : Call<ProductReview>

    @GET("stores/StoreInfo/{storeNumber}")
    fun getStoreInfo(@Path("storeNumber")storeNumber : String) : Call<StoreConfig>

    /**
     * Returns a bare list of Store, while fetchAllBanners and postStores return a Stores wrapper
     * for a Location body.
     */
    @POST("stores/StoreDetails")
    fun getStoreDetails(@Body data: StoreDetailsData) : Call<List<Store>>

    @POST("stores/AllBanners")
    fun fetchAllBanners(@Body data: Location) : Call<Stores>

    @POST("Stores")
    fun postStores(@Header("X-acf-sensor-data") sensorData: String, @Body data: Location) : Call<Stores>

    /**
     * Suspend and Response-returning, so the caller reads isSuccessful and body() instead of a
     * callback.
     */
    @GET("Config")
    @NoSessionCheck
    suspend fun getConfig() : Response<Config>

    @POST("Location/ValidateCityStateZip")
    fun validateCityStateZip(@Body address: UPSZipStateAddress) : Call<UPSAddressValidation>

    /**
     * The leading slash makes this path start at the host root, replacing any path in the base
     * URL.
     */
    @POST("/api/Location/ValidateAddress")
    fun validateAddress(@Body address: Address) : Call<UPSAddressValidation>

    @POST("StoreMode/GetProductDetail")
    fun getStoreProductDetail(@Header("X-acf-sensor-data") sensorData: String, @Body productData: StoreProductRequestData) : Call<StoreProductDetails>

    /**
     * The path is sent exactly as written, with a lowercase storeMode prefix unlike the other
     * StoreMode endpoints.
     */
    @POST("storeMode/BOPISOrders")
    fun postBopisOrders(@Body bopis: Bopis) : Call<List<BopisOrder>>

    /**
     * Both try-on calls return TryOnStatus; a status can be read again later by its tryOnId.
     */
    @POST("StoreMode/RequestTryOn")
    fun requestTryOn(@Body customerTryOn: CustomerTryOn) : Call<TryOnStatus>

    @GET("StoreMode/TryOnStatus/{tryOnId}")
    fun getTryOnStatus(@Path("tryOnId")tryOnId : String) : Call<TryOnStatus>

    @GET("StoreMode/Favorites/{storeNumber}")
    fun getFavorites(@Path("storeNumber")storeNumber : String) : Call<ShopProducts>

    @GET("uaf/uafhome")
    fun getUafHome(@Header("X-acf-sensor-data") sensorData: String) : Call<ContainersInfo>

    // SEA
    @GET("SEA/Dashboard/{customerId}")
    fun getRewardsDashboard(@Path("customerId")customerId : String) : Call<StatusRewardsSummaryData>

    // WC Rewards
    @GET("Account/WCRewards/{loyaltyNumber}/{isStatusMember}")
    fun getWcRewards(@Path("loyaltyNumber")memberNumber : String, @Path("isStatusMember")isStatusMember : Boolean) : Call<Rewards>
    /**
     * Same URL as getWcRewards, but isStatusMember is a String sent as given and the reply is
     * parsed as WCRewards; passing "true" builds the same URL as the Boolean true.
     */
    @GET("Account/WCRewards/{loyaltyNumber}/{isStatusMember}")
    fun getWcRewardsByMember(@Path("loyaltyNumber")loyaltyNumber : String, @Path("isStatusMember")isStatusMember : String) : Call<WCRewards>

    /**
     * Without a page segment, while getStatusCatalogOffers appends pageNumber in decimal, for
     * example 2 gives StatusCatalogOffers/{loyaltyNumber}/2; both parse into
     * StatusCatalogOfferPage.
     */
    @GET("sea/StatusCatalogOffers/{loyaltyNumber}")
    fun getStatusCatalogOffersAll(@Path("loyaltyNumber")loyaltyNumber : String) : Call<StatusCatalogOfferPage>
    @GET("sea/StatusCatalogOffers/{loyaltyNumber}/{pageNumber}")
    fun getStatusCatalogOffers(@Path("loyaltyNumber")loyaltyNumber : String, @Path("pageNumber")pageNumber : Int) : Call<StatusCatalogOfferPage>
    /**
     * Combines a loyalty number in the path with a request body and returns one
     * StatusCatalogOffer.
     */
    @POST("sea/GetSEAProductDetails/{loyaltyNumber}")
    fun getSeaProductDetails(@Path("loyaltyNumber")loyaltyNumber : String, @Body requestBody : SEAOfferDetailsRequestBody) : Call<StatusCatalogOffer>
    /**
     * The reply is parsed as a String rather than a model.
     */
    @POST("sea/CancelPreOrder/{orderId}")
    fun cancelPreOrder(@Path("orderId")orderId : String) : Call<String>

    // RFK Recommendation
    @POST("event/{reflektionId}/1")
    fun sendLogInEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKLogInEvent?): Call<RFKResult?>
    /**
     * Every event method posts to the same event/{reflektionId}/1 path, so the body model is the
     * only thing that tells one event request from another.
     */
    @POST("event/{reflektionId}/1")
    fun sendAddToCartEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKAddToCartEvent?): Call<RFKResult?>
    @POST("event/{reflektionId}/1")
    fun sendOrderEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKOrderEvent?): Call<RFKResult?>
    @POST("event/{reflektionId}/1")
    fun sendProductEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKProductEvent?): Call<RFKResult?>
    @POST("event/{reflektionId}/1")
    fun sendSearchSelectedEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKSearchSelectedEvent?): Call<RFKResult?>
    @POST("event/{reflektionId}/1")
    fun sendSearchAppearedEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKSearchAppearedEvent?): Call<RFKResult?>
    @POST("event/{reflektionId}/1")
    fun sendRecommendationSelectedEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKRecommendationSelectedEvent?): Call<RFKResult?>
    @POST("event/{reflektionId}/1")
    fun sendRecommendationAppearedEvent(@Path("reflektionId")reflektionId: String, @Body data: RFKRecommendationAppearedEvent?): Call<RFKResult?>
    /**
     * All four search-rec methods share this path. requestRecommendations and
     * requestRecommendationsBatch send the same body type but parse the reply into RFKListResult
     * and RFKBatch, so choosing the method chooses how the reply is parsed.
     */
    @POST("search-rec/{reflektionId}/3")
    fun requestRecommendations(@Path("reflektionId")reflektionId: String, @Body data: RFKRecommendationsRequestData?): Call<RFKListResult?>
    @POST("search-rec/{reflektionId}/3")
    fun requestSearchRecommendations(@Path("reflektionId")reflektionId: String, @Body data: RFKSearchData?): Call<RFKListResult?>
    @POST("search-rec/{reflektionId}/3")
    fun requestRecommendationsBatch(@Path("reflektionId")reflektionId: String, @Body data: RFKRecommendationsRequestData?): Call<RFKBatch?>
    /**
     * Sends an RFKSearchRequestData body, whereas requestSearchRecommendations sends
     * RFKSearchData, but both parse into RFKListResult.
     */
    @POST("search-rec/{reflektionId}/3")
    fun requestSearch(@Path("reflektionId")reflektionId: String, @Body data: RFKSearchRequestData?): Call<RFKListResult?>
}
