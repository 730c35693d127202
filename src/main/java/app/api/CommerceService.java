/*
 * Declares every backend operation a concrete client must implement, covering accounts, stores,
 * cart, checkout, stored cards and payments, search and recommendation events, sessions and
 * wishlists. Each instance is bound to the ApiEnvironment it was built with. Callback-style
 * methods return void and report later through the ApiResultCallback passed in, so callers must
 * not expect a value from the call itself. The suspending methods are compiled Kotlin suspend
 * functions: the Object they return is either the finished result or the coroutine-suspended
 * marker, and in the second case the Continuation is resumed later. The static bridge below fills
 * in the one default argument of requestToken, and Companion carries no state.
 */
package app.api;

import android.net.Uri;

import app.settings.ApiEnvironment;

import com.vallario.core.model.account.Login;
import com.vallario.core.model.address.Address;
import com.vallario.core.model.store.Location;
import com.vallario.core.model.store.StoreDetailsData;
import com.vallario.coreandroid.models.AfterPaySetup;
import com.vallario.coreandroid.models.AfterPayToken;
import com.vallario.coreandroid.models.BillingInfo;
import com.vallario.coreandroid.models.CartAddItem;
import com.vallario.coreandroid.models.CartUpdateQuantity;
import com.vallario.coreandroid.models.CheckoutItems;
import com.vallario.coreandroid.models.CommitOrder;
import com.vallario.coreandroid.models.Coupon;
import com.vallario.coreandroid.models.CreditCardPayment;
import com.vallario.coreandroid.models.EditGuestCheckoutEmail;
import com.vallario.coreandroid.models.GiftCard;
import com.vallario.coreandroid.models.GuestShippingAddress;
import com.vallario.coreandroid.models.InStoreAvailability;
import com.vallario.coreandroid.models.PayPalSetup;
import com.vallario.coreandroid.models.RFKAddToCartEvent;
import com.vallario.coreandroid.models.RFKLogInEvent;
import com.vallario.coreandroid.models.RFKOrderEvent;
import com.vallario.coreandroid.models.RFKProductEvent;
import com.vallario.coreandroid.models.RFKRecommendationAppearedEvent;
import com.vallario.coreandroid.models.RFKRecommendationSelectedEvent;
import com.vallario.coreandroid.models.RFKRecommendationsRequestData;
import com.vallario.coreandroid.models.RFKSearchAppearedEvent;
import com.vallario.coreandroid.models.RFKSearchData;
import com.vallario.coreandroid.models.RFKSearchRequestData;
import com.vallario.coreandroid.models.RFKSearchSelectedEvent;
import com.vallario.coreandroid.models.StoreProductRequestData;
import com.vallario.coreandroid.models.UPSZipStateAddress;
import com.vallario.coreandroid.models.cards.EditStoredCardBody;
import com.vallario.coreandroid.models.cards.StoredCardApplyToCheckoutBody;
import com.vallario.coreandroid.models.cards.StoredCardBody;
import com.vallario.coreandroid.models.cards.StoredCardNickNameBody;
import com.vallario.coreandroid.models.loyalty.SEAOfferDetailsRequestBody;
import com.vallario.coreandroid.models.storeMode.Bopis;
import com.vallario.coreandroid.models.storeMode.CustomerTryOn;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract API surface bound to one backend environment. Callback methods report through
 * ApiResultCallback. loadSession, refreshSession and requestToken instead take a Continuation and are
 * suspending calls, and getStatusCatalogOffers returns its result directly.
 */
public abstract class CommerceService {
    /**
     * Built once when the class loads, passing a null marker to the public constructor; it
     * declares no fields or methods of its own.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Final and set only in the constructor, so a service never switches environment; a different
     * backend needs a new instance.
     */
    private final ApiEnvironment environment;

    public CommerceService(ApiEnvironment environment) {
        // A null environment makes construction throw, so getEnvironment never returns null.
        Intrinsics.checkNotNullParameter(environment, "environment");
        this.environment = environment;
    }

    /**
     * Declared final, so subclasses cannot override which environment the service reports.
     */
    public final ApiEnvironment getEnvironment() {
        return this.environment;
    }

    public abstract void fetchAccount(ApiResultCallback callback);

    /**
     * The boolean sets the subscribed state for the given subscription id in one call, instead of
     * separate subscribe and unsubscribe methods.
     */
    public abstract void setSubscription(String subscriptionId, boolean subscribed, ApiResultCallback callback);

    public abstract void fetchStores(ApiResultCallback callback);

    public abstract void fetchStoreProducts(StoreProductRequestData requestData, ApiResultCallback callback);

    public abstract void saveStoreDetails(StoreDetailsData storeDetails, ApiResultCallback callback);

    public abstract void updateEmailPreference(boolean enabled, ApiResultCallback callback);

    public abstract void updateMarketingPreference(String preference, boolean enabled, ApiResultCallback callback);

    public abstract void findNearbyStores(Location location, ApiResultCallback callback);

    public abstract void fetchStoreById(String storeId, ApiResultCallback callback);

    public abstract void fetchDeliveryOptions(ApiResultCallback callback);

    /**
     * The cart id travels alongside the item, so implementations can address a specific cart
     * rather than only an implicit current one.
     */
    public abstract void addToCart(CartAddItem item, String cartId, ApiResultCallback callback);

    public abstract void fetchCartItems(ApiResultCallback callback);

    public abstract void fetchCheckoutSummary(ApiResultCallback callback);

    public abstract void checkInStoreAvailability(InStoreAvailability availability, ApiResultCallback callback);

    public abstract void applyCoupon(Coupon coupon, ApiResultCallback callback);

    public abstract void applyGiftCard(GiftCard giftCard, ApiResultCallback callback);

    public abstract void fetchCategory(String categoryId, ApiResultCallback callback);

    public abstract void fetchOrderHistory(String customerId, ApiResultCallback callback);

    /**
     * Takes only the address id as a string, whereas deleteAddressById below takes a whole Address
     * object.
     */
    public abstract void deleteAddress(String addressId, ApiResultCallback callback);

    public abstract void fetchBrand(String brandId, ApiResultCallback callback);

    public abstract void fetchStoreLocation(Location location, ApiResultCallback callback);

    public abstract void fetchOrderStatus(String orderId, ApiResultCallback callback);

    public abstract void fetchCheckoutPickU(ApiResultCallback callback);

    public abstract void fetchRecentOrders(String customerId, ApiResultCallback callback);

    public abstract void fetchWishlist(ApiResultCallback callback);

    public abstract void fetchProductByUrl(String url, ApiResultCallback callback);

    public abstract void fetchSearchSuggestions(String query, ApiResultCallback callback);

    public abstract void updateGuestShippingAddress(GuestShippingAddress address, ApiResultCallback callback);

    /**
     * Receives the full Address, whereas updateAddress further down receives only an id string;
     * callers must pick the overload that matches the data they hold.
     */
    public abstract void updateAddressWithId(Address address, ApiResultCallback callback);

    public abstract void createAddress(Address address, ApiResultCallback callback);

    public abstract void saveGuestShippingAddress(GuestShippingAddress address, ApiResultCallback callback);

    /**
     * Despite the "ById" suffix, this method takes a complete Address rather than an id string.
     */
    public abstract void deleteAddressById(Address address, ApiResultCallback callback);

    /**
     * The list is a raw List, so the compiler does not check its element type; callers must pass
     * whatever element type the implementation expects.
     */
    public abstract void updateCartItems(List items, String clientOrderIdentifier, ApiResultCallback callback);

    public abstract void fetchProduct(String productId, ApiResultCallback callback);

    public abstract void updateAddress(String addressId, ApiResultCallback callback);

    public abstract void cancelOrder(String orderId, ApiResultCallback callback);

    public abstract void requestSearch(RFKSearchRequestData requestData, ApiResultCallback callback);

    public abstract void requestRecommendations(RFKRecommendationsRequestData requestData, ApiResultCallback callback);

    public abstract void requestPersonalRecommendations(RFKRecommendationsRequestData requestData, ApiResultCallback callback);

    public abstract void sendProductEvent(RFKProductEvent event, ApiResultCallback callback);

    public abstract void sendAddToCartEvent(RFKAddToCartEvent event, ApiResultCallback callback);

    public abstract void sendOrderEvent(RFKOrderEvent event, ApiResultCallback callback);

    public abstract void sendSearchData(RFKSearchData searchData, ApiResultCallback callback);

    public abstract void sendLogInEvent(RFKLogInEvent event, ApiResultCallback callback);

    public abstract void sendSearchSelected(RFKSearchSelectedEvent event, ApiResultCallback callback);

    public abstract void sendSearchAppeared(RFKSearchAppearedEvent event, ApiResultCallback callback);

    public abstract void sendRecommendationSelected(RFKRecommendationSelectedEvent event, ApiResultCallback callback);

    public abstract void sendRecommendationAppeared(RFKRecommendationAppearedEvent event, ApiResultCallback callback);

    /**
     * Takes no callback. The session arrives through the continuation, so it can only be awaited
     * from a coroutine.
     */
    public abstract Object loadSession(Continuation continuation);

    /**
     * The redirect URI is a plain String here, while requestToken takes it as an android.net.Uri.
     */
    public abstract void authenticate(Login login, String clientId, String redirectUri, ApiResultCallback callback);

    /**
     * The force flag is passed through to the implementation, which decides whether an existing
     * session may be reused.
     */
    public abstract Object refreshSession(boolean force, Continuation continuation);

    public abstract void logOut(ApiResultCallback callback);

    /**
     * One of three suspending calls. When invoked through requestToken$default, grantType may be
     * left out.
     */
    public abstract Object requestToken(String grantType, String code, String codeVerifier, String clientId, Uri redirectUri, Continuation continuation);

    public abstract void register(String email, String password, ApiResultCallback callback);

    public abstract void validateUpsAddress(UPSZipStateAddress address, ApiResultCallback callback);

    public abstract void changePassword(String currentPassword, String newPassword, ApiResultCallback callback);

    /**
     * The status-member flag is typed as a String, not a boolean, so callers must pass the textual
     * form the implementation expects.
     */
    public abstract void getMembership(String accountId, String isStatusMember, ApiResultCallback callback);

    public abstract void reserveBopisPickup(Bopis bopis, ApiResultCallback callback);

    public abstract void saveBillingInfo(BillingInfo billingInfo, ApiResultCallback callback);

    public abstract void editGuestCheckoutEmail(EditGuestCheckoutEmail body, ApiResultCallback callback);

    public abstract void fetchPaymentMethods(ApiResultCallback callback);

    public abstract void fetchSurvey(ApiResultCallback callback);

    public abstract void removeStoredCard(String cardId, ApiResultCallback callback);

    public abstract void addStoredCard(StoredCardBody body, ApiResultCallback callback);

    public abstract void editStoredCard(EditStoredCardBody body, ApiResultCallback callback);

    public abstract void applyStoredCardToCheckout(StoredCardApplyToCheckoutBody body, ApiResultCallback callback);

    /**
     * Takes the same StoredCardNickNameBody as updateStoredCardNickName below; both are abstract,
     * so any difference in behaviour lives in the implementation.
     */
    public abstract void renameStoredCard(StoredCardNickNameBody body, ApiResultCallback callback);

    public abstract void updateStoredCardNickName(StoredCardNickNameBody body, ApiResultCallback callback);

    public abstract void submitCardPayment(CreditCardPayment payment, ApiResultCallback callback);

    public abstract void setupPayPal(PayPalSetup setup, ApiResultCallback callback);

    public abstract void setupAfterPay(AfterPaySetup setup, ApiResultCallback callback);

    /**
     * Shares the CheckoutItems body type with submitCheckoutItems further down; only the
     * implementation tells the two operations apart.
     */
    public abstract void validateCheckoutItems(CheckoutItems items, ApiResultCallback callback);

    /**
     * Takes the same CartUpdateQuantity as changeCartQuantity below, so each implementation
     * defines what separates the two.
     */
    public abstract void updateCartQuantity(CartUpdateQuantity update, ApiResultCallback callback);

    public abstract void scheduleTryOn(CustomerTryOn tryOn, ApiResultCallback callback);

    public abstract void updateWishlistItem(String itemId, boolean add, ApiResultCallback callback);

    /**
     * The offer id and the request body are separate arguments, so the body need not repeat the
     * id.
     */
    public abstract void fetchLoyaltyOfferDetails(String offerId, SEAOfferDetailsRequestBody body, ApiResultCallback callback);

    /**
     * Returns the Response directly instead of using a callback, and may throw IOException to the caller.
     */
    public abstract Response getStatusCatalogOffers(String query, int page) throws IOException;

    public abstract void fetchProductDetails(String productId, ApiResultCallback callback);

    /**
     * The quantity and size arguments narrow the variant lookup beyond the product id alone.
     */
    public abstract void fetchProductVariant(String productId, int quantity, String size, ApiResultCallback callback);

    public abstract void changeCartQuantity(CartUpdateQuantity update, ApiResultCallback callback);

    public abstract void updateStoreSelection(String storeId, String zipCode, ApiResultCallback callback);

    public abstract void signIn(String email, String password, ApiResultCallback callback);

    public abstract void commitOrder(CommitOrder order, ApiResultCallback callback);

    public abstract void submitCheckoutItems(CheckoutItems items, ApiResultCallback callback);

    public abstract void submitAfterPayToken(AfterPayToken token, ApiResultCallback callback);

    /**
     * Default-argument bridge for requestToken: bit 1 of mask means grantType was omitted and becomes
     * "authorization_code". A non-null handler marks a super call with defaults, which this target
     * rejects.
     */
    public static Object requestToken$default(CommerceService service, String grantType, String code, String codeVerifier, String clientId, Uri redirectUri, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestToken");
        } else {
            // Only bit 1 is checked, because grantType is the sole parameter with a default. For
            // example, mask 1 replaces any passed grantType with "authorization_code", while mask
            // 0 keeps the caller's value, including null.
            if ((mask & 1) != 0) {
                grantType = "authorization_code";
            }

            // Virtual dispatch sends the call to the subclass's requestToken with the resolved
            // arguments, so its suspend result or marker is returned unchanged.
            return service.requestToken(grantType, code, codeVerifier, clientId, redirectUri, continuation);
        }
    }
    /**
     * Empty companion holder. It exists only as the static Companion field and exposes nothing
     * else.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only gives the static initializer an accessible route
         * to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
