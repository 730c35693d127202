/*
 * Builds Firebase Analytics events for the shopping, search, store and checkout screens, and logs
 * all of them through one FirebaseAnalytics instance obtained at construction. Each public track
 * method starts from baseBundle, which adds login state, user identifiers passed through sha256
 * and a loyalty tier label. It reads these from the auth, account and loyalty repositories at call
 * time. The method then adds its own parameters and calls logEvent. Lists of items become arrays
 * of nested Bundles under the items key, built by cartItemBundles for cart lines or by
 * ProductBundles.toBundle for listing products. The nested enums and the PaymentAndLocation holder
 * supply the label strings written into the events.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallario.core.common.data.auth.AuthorizationState;
import com.vallario.core.model.LoyaltyInfo;
import com.vallario.core.model.StatusLoyaltyInfo;
import com.vallario.core.model.account.Account;
import com.vallario.core.model.loyalty.LoyaltyStatusData;
import com.vallario.core.model.loyalty.LoyaltyStatusTierType;
import com.vallario.core.model.store.Store;
import com.vallario.core.model.store.StoreLocationPreference;
import com.vallario.core.model.store.StoreType;
import com.vallario.core.model.temporal.containers.ContainerType;
import com.vallario.core.model.temporal.products.Price;
import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.core.model.temporal.products.ShopListProduct;
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType;
import com.vallario.core.model.temporal.reflektion.RFKSearchType;
import com.vallario.coreandroid.models.Cart;
import com.vallario.coreandroid.models.CartAddress;
import com.vallario.coreandroid.models.CartDiscounts;
import com.vallario.coreandroid.models.CartGiftCard;
import com.vallario.coreandroid.models.CartItem;
import com.vallario.coreandroid.models.CartItemPriceInfo;
import com.vallario.coreandroid.models.CartPaymentGroup;
import com.vallario.coreandroid.models.CartPriceInfo;
import com.vallario.coreandroid.models.CartShippingGroup;
import com.vallario.coreandroid.models.CartShippingGroupPriceInfo;
import com.vallario.coreandroid.models.Filter;
import com.vallario.coreandroid.models.Filters;
import com.vallario.coreandroid.models.MainPayment;
import com.vallario.coreandroid.models.OrderConfirmation;
import com.vallario.coreandroid.models.ProductDetail;
import com.vallario.coreandroid.models.ProductDetailColorWay;
import com.vallario.coreandroid.models.ProductDetailColorWayKt;
import com.vallario.coreandroid.models.RFKEWidgetID;
import com.vallario.coreandroid.models.ShippingMethod;
import com.vallario.coreandroid.models.Sort;
import com.vallario.coreandroid.models.TaxPriceInfo;

import app.account3.AccountRepository;
import app.analytics.AnalyticsProvider;
import app.auth3.AuthRepository;
import com.google.firebase.Firebase;
import app.modules.ModuleRegistry;
import app.util.ext.CommonExtensionsKt;

import app.loyalty.LoyaltyAccountRepository;
import products.ProductBundles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlinx.datetime.Instant;

/**
 * Keeps no mutable state beyond the injected references. Every login, loyalty and account value is
 * read fresh on each call, so an event reflects the state at the moment it is logged.
 */
public final class AnalyticsTracker {
    /**
     * Source of the account module that trackSeaStoreSelection and trackSetStorePreferences read.
     * It is separate from accountProfileRepository, which baseBundle uses.
     */
    private final ModuleRegistry app;
    /**
     * Its store's current value is cast to Account to read the email that baseBundle hashes for
     * logged-in users.
     */
    private final AccountRepository accountProfileRepository;
    /**
     * Supplies the loyalty status data whose tier type becomes the loyalty_tier parameter.
     */
    private final LoyaltyAccountRepository loyaltyAccountRepository;
    /**
     * Its auth state decides logged_in and supplies the id token behind user_id.
     */
    private final AuthRepository authStateManager;

    /**
     * Shared sink for every event, resolved once in the constructor so all track methods log
     * through the same instance.
     */
    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(
            ModuleRegistry app,
            AccountRepository accountProfileRepository,
            LoyaltyAccountRepository loyaltyAccountRepository,
            AuthRepository authStateManager) {
        this.app = app;
        this.accountProfileRepository = accountProfileRepository;
        this.loyaltyAccountRepository = loyaltyAccountRepository;
        this.authStateManager = authStateManager;
        // Obtained here rather than injected, so constructing the tracker needs Firebase to be
        // available at that point.
        firebaseAnalytics = AnalyticsProvider.getAnalytics(Firebase.INSTANCE);
    }

    /**
     * Turns cart lines into item Bundles in list order, with index counting from 0. When
     * singleQuantity is true, each bundle reports quantity 1 instead of the line's own quantity;
     * findCartItemBundles relies on this for add_to_cart. A line without price info still yields a
     * bundle: currency is null, discount and price are 0.0, and item_on_sale is false. An empty
     * list gives an empty array.
     */
    private Bundle[] cartItemBundles(List<CartItem> cartItems, boolean singleQuantity) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        int index = 0;

        for (CartItem item : cartItems) {
            Bundle itemBundle = new Bundle();
            itemBundle.putString("item_id", item.getProductId());
            itemBundle.putString("item_name", item.getName());
            itemBundle.putString("item_variant", item.getVariant());
            itemBundle.putString("item_style_id", item.getStyleId());
            itemBundle.putString("item_color_id", item.getColorId());
            CartItemPriceInfo priceInfo = item.getPriceInfo();
            itemBundle.putString("currency", priceInfo != null ? priceInfo.getCurrencyCode() : null);
            Price price = priceInfo != null ? priceInfo.getPrice() : null;
            // The discount in cents is divided by 100.0, so a 1250-cent discount is sent as 12.5.
            // With no price, the integer 0 divides to 0.0.
            itemBundle.putDouble("discount", (price != null ? PriceKt.discountCents(price) : 0) / 100.0);
            // The price goes through centsToDollars, while the discount on the line above uses
            // plain division.
            itemBundle.putDouble("price", price != null ? CommonExtensionsKt.centsToDollars(PriceKt.priceCents(price)) : 0.0);
            int quantity = singleQuantity ? 1 : item.getQuantity();
            itemBundle.putInt("index", index);
            itemBundle.putBoolean("item_on_sale", price != null ? PriceKt.isOnSale(price) : false);
            itemBundle.putInt("quantity", quantity);
            bundles.add(itemBundle);
            index++;
        }

        // Passing a zero-length array lets toArray allocate an array of the right size typed as
        // Bundle[], which putParcelableArray accepts.
        return bundles.toArray(new Bundle[0]);
    }

    /**
     * Same shape as cartItemBundles but for listing products, with each bundle built by
     * ProductBundles.toBundle. The index passed is the position plus startIndex, so with
     * startIndex 20 the third product gets index 22. trackViewItemList passes its indexOffset
     * here, and every other caller passes 0.
     */
    private Bundle[] shopListProductBundles(List<ShopListProduct> products, int startIndex) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        int index = 0;

        for (ShopListProduct product : products) {
            Bundle itemBundle = ProductBundles.toBundle(product, index + startIndex);
            bundles.add(itemBundle);
            index++;
        }

        return bundles.toArray(new Bundle[0]);
    }

    // Parameters shared by every event: login state, user, loyalty tier and, if given, the event site.
    private Bundle baseBundle(EventSource eventSource) {
        Bundle bundle = new Bundle();
        // Auth state is read once, so logged_in and user_id come from the same snapshot.
        AuthorizationState authState = authStateManager.getAuthState();
        // The email is read before the login check but is written only on the logged-in path.
        String userEmail = ((Account) accountProfileRepository.getStore().getValue()).getEmail();
        // Logged in means the auth state holds an access token. A guest gets only logged_in false,
        // loyalty_tier guest and, if given, event_site.
        boolean isLoggedIn = authState.hasAccessToken();
        bundle.putBoolean("logged_in", isLoggedIn);
        String loyaltyTier = "guest";
        if (isLoggedIn) {
            String userId = authState.getIdToken();
            // A missing id token is reported as the literal unknown instead of a hash.
            bundle.putString("user_id", userId == null ? "unknown" : CommonExtensionsKt.sha256(userId));
            bundle.putString("email_hash", CommonExtensionsKt.sha256(userEmail));
            LoyaltyStatusData statusData = loyaltyAccountRepository.getLoyaltyStatusData();
            // Missing status data and a missing tier type both end in non-member below.
            LoyaltyStatusTierType tierType = statusData != null ?
                    statusData.getLoyaltyStatusTierType() : null;

            if (tierType == null) {
                loyaltyTier = "non-member";
            } else {
                // Only A_LIST_STATUS and GA_STATUS get their own labels; any other tier type
                // counts as non-member.
                switch (tierType) {
                    case A_LIST_STATUS:
                        loyaltyTier = "a-list";
                        break;
                    case GA_STATUS:
                        loyaltyTier = "general";
                        break;
                    default:
                        loyaltyTier = "non-member";
                        break;
                }
            }
        }

        bundle.putString("loyalty_tier", loyaltyTier);
        // Passing null leaves event_site out entirely. The search preview events, trackViewItem,
        // trackSetStorePreferences, trackSelectContent and trackAddToWishlist all pass null.
        if (eventSource != null) {
            bundle.putString("event_site", eventSource.getLabel());
        }
        return bundle;
    }

    /**
     * Returns a one-element array for the first cart line whose product id and sku id both equal
     * the arguments, or null when no line matches. Objects.equals is used for the comparison, so
     * two nulls count as equal. Because singleQuantity is true, the bundle reports quantity 1.
     */
    private Bundle[] findCartItemBundles(Cart cart, String productId, String skuId) {
        for (CartItem cartItem : cart.getItems()) {
            if (Objects.equals(cartItem.getProductId(), productId) && Objects.equals(cartItem.getSkuId(), skuId)) {
                return cartItemBundles(CollectionsKt.listOf(cartItem), true);
            }
        }
        return null;
    }

    /**
     * Maps the main payment method to the payment_type and payment_location labels. PayPal and
     * both Afterpay kinds report the caller's mainPaymentType string as the type. A credit card
     * reports the cart's card type, or unknown if it is null. A gift card always reports Gift
     * Card. Any other enum constant throws NoWhenBranchMatchedException, so the calling event is
     * never logged.
     */
    private PaymentAndLocation paymentAndLocation(String cardType, MainPayment mainPayment, String mainPaymentType) {
        String type;
        String location;
        switch (mainPayment) {
            case PAYPAL:
                type = mainPaymentType;
                // Example: PAYPAL with PayPalExpress gives type PayPalExpress and location Bag.
                // PAYPAL with any other string, including null, gives that string and Checkout.
                location = Objects.equals(mainPaymentType, "PayPalExpress") ? "Bag" : "Checkout";
                break;
            case AFTERPAY:
                type = mainPaymentType;
                location = "Checkout";
                break;
            case AFTERPAY_EXPRESS:
                type = mainPaymentType;
                location = "Bag";
                break;
            case CREDIT_CARD:
                type = cardType == null ? "unknown" : cardType;
                location = "Checkout";
                break;
            case GIFT_CARD:
                type = "Gift Card";
                location = "Checkout";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return new PaymentAndLocation(type, location);
    }

    /**
     * Shared body of the two recommendation events. The list name is Styles to get you started
     * only for STYLES_TO_GET_YOU_STARTED_TYPE, and You may also like for every other type. The
     * list id is the RFKEWidgetID value that matches the type. quantity is the product count, and
     * item indexes start at 0.
     */
    private void sendRecommendationsEvent(String eventName, RFKRecommendationsType recommendationsType, List<ShopListProduct> products) {
        String itemListName = recommendationsType == RFKRecommendationsType.STYLES_TO_GET_YOU_STARTED_TYPE ?
                "Styles to get you started" : "You may also like";

        String itemListId;
        switch (recommendationsType) {
            case NON_EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE:
                itemListId = RFKEWidgetID.INSTANCE.getNonEmptyCartYouMayAlsoLike();
                break;
            case EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE:
                itemListId = RFKEWidgetID.INSTANCE.getEmptyCartYouMayAlsoLike();
                break;
            case PDP_TYPE:
                itemListId = RFKEWidgetID.INSTANCE.getPdpYouMayAlsoLike();
                break;
            case STYLES_TO_GET_YOU_STARTED_TYPE:
                itemListId = RFKEWidgetID.INSTANCE.getStylesToGetYouStarted();
                break;
            // Types without their own case reuse the id returned by getPdpYouMayAlsoLike.
            default:
                itemListId = RFKEWidgetID.INSTANCE.getPdpYouMayAlsoLike();
                break;
        }

        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("item_list_id", itemListId);
        bundle.putString("item_list_name", itemListName);
        // Counts products, so a list of 8 recommendations sends 8 whatever each product's own data
        // says.
        bundle.putInt("quantity", products.size());
        bundle.putParcelableArray("items", shopListProductBundles(products, 0));
        // eventName is select_item or view_item_list, chosen by the two public callers below.
        analytics.logEvent(eventName, bundle);
    }

    // Default-argument entry point for trackSelectItem; bit 8 of the mask leaves the search term out.
    public static void trackSelectItemDefaults(AnalyticsTracker tracker, ShopListProduct product, String itemListId,
            String itemListName, String searchTerm, int mask, Object marker) {
        // Mask bits other than 8 have no effect here. itemListId and itemListName pass through
        // even when null, and trackSelectItem then sends them as empty strings.
        tracker.trackSelectItem(product, itemListId, itemListName, (mask & 8) != 0 ? null : searchTerm);
    }

    public final void trackRecommendationSelected(RFKRecommendationsType recommendationsType, ShopListProduct product) {
        // The single selected product is wrapped in a one-element list, so its item index is 0 and
        // the event quantity is 1.
        sendRecommendationsEvent("select_item", recommendationsType, CollectionsKt.listOf(product));
    }

    public final void trackRecommendationsListViewed(RFKRecommendationsType recommendationsType, List<ShopListProduct> list) {
        // The event quantity is the size of the list shown.
        sendRecommendationsEvent("view_item_list", recommendationsType, list);
    }

    /**
     * Reports one removed cart line. The quantity and the item bundle carry the line's full
     * quantity. value is priceCents of the line's price converted by centsToDollars, with no
     * multiplication by quantity, and it is 0.0 when the price info or the price is missing.
     */
    public final void trackRemoveFromCart(CartItem cartItem, String currencyCode) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("currency", currencyCode);
        bundle.putInt("quantity", cartItem.getQuantity());
        bundle.putParcelableArray("items", cartItemBundles(CollectionsKt.listOf(cartItem), false));
        CartItemPriceInfo priceInfo = cartItem.getPriceInfo();
        Price price;
        double value;
        // The assignment inside the condition reads the price once, and only after priceInfo is
        // known to be non-null.
        if (priceInfo != null && (price = priceInfo.getPrice()) != null) {
            value = CommonExtensionsKt.centsToDollars(PriceKt.priceCents(price));
        } else {
            value = 0.0;
        }

        bundle.putDouble("value", value);
        analytics.logEvent("remove_from_cart", bundle);
    }

    /**
     * Logs a store change for an offer. loyalty_id and current_store are added only when non-null,
     * while offer_id, size and selected_store are always put, null or not.
     */
    public final void trackSeaStoreSelection(String offerId, String selectedSize, String currentStore, String selectedStoreId) {
        app.repository2.AccountRepository accountRepository = app.getAccountModule();
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        // The membership number comes from the account module, not from the repositories that
        // baseBundle reads.
        String membershipNumber = accountRepository.getMembershipNumber();
        if (membershipNumber != null) {
            bundle.putString("loyalty_id", membershipNumber);
        }

        bundle.putString("offer_id", offerId);
        bundle.putString("size", selectedSize);
        if (currentStore != null) {
            bundle.putString("current_store", currentStore);
        }

        bundle.putString("selected_store", selectedStoreId);
        analytics.logEvent("change_sea_store_selection", bundle);
    }

    public final void trackOpenSearchPreview(String searchLocation) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        // search_location is passed through as given; apart from the base parameters, the event
        // carries nothing else.
        bundle.putString("search_location", searchLocation);
        analytics.logEvent("open_search_preview", bundle);
    }

    /**
     * Logs a tap on a product inside the search preview. It uses a fixed list id and name and the
     * product's bundle at index 0, and adds no event_site.
     */
    public final void trackSearchPreviewSelect(String searchTerm, ShopListProduct product) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(null);
        bundle.putString("item_list_id", "search_preview");
        bundle.putString("item_list_name", "Search Preview");
        bundle.putString("search_term", "Search Preview");
        // A null term is sent as an empty string. This put replaces the value set on the line
        // above.
        bundle.putString("search_term", searchTerm != null ? searchTerm : "");
        bundle.putParcelableArray("items", new Bundle[] {ProductBundles.toBundle(product, 0)});
        analytics.logEvent("select_item", bundle);
    }

    public final void trackSearchPreviewList(String searchTerm, List<ShopListProduct> list) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(null);
        bundle.putString("item_list_id", "search_preview");
        bundle.putString("item_list_name", "Search Preview");
        // A null searchTerm is put here as null rather than as an empty string.
        bundle.putString("search_term", searchTerm);
        bundle.putParcelableArray("items", shopListProductBundles(list, 0));
        analytics.logEvent("view_item_list", bundle);
    }

    public final void trackSearch(String searchTerm, boolean hasResults) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        // The term is put exactly as given, and hasResults goes into has_search_results.
        bundle.putString("search_term", searchTerm);
        bundle.putBoolean("has_search_results", hasResults);
        analytics.logEvent("search", bundle);
    }

    /**
     * Same parameters as trackSearch, logged under a separate event name.
     */
    public final void trackSearchStorePreferences(String searchTerm, boolean hasResults) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("search_term", searchTerm);
        bundle.putBoolean("has_search_results", hasResults);
        analytics.logEvent("search_store_preferences", bundle);
    }

    /**
     * Translates the search type into the search_term_type label: trending, suggestion, recent or
     * product. An unlisted type throws NoWhenBranchMatchedException before anything is logged.
     */
    public final void trackSelectSearchTerm(RFKSearchType searchType, String searchTerm) {
        String searchTermType;
        switch (searchType) {
            case TRENDING_CATEGORY:
                searchTermType = "trending";
                break;
            case KEYPHRASE:
                searchTermType = "suggestion";
                break;
            case RECENT:
                searchTermType = "recent";
                break;
            case PRODUCT:
                searchTermType = "product";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("search_term", searchTerm);
        bundle.putString("search_term_type", searchTermType);
        analytics.logEvent("select_search_term", bundle);
    }

    public final void trackSelectFootwearFamily(String currentFootwearFamilyProductId, String selectedFootwearFamilyProductId, String label) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        // Bundle keys are case-sensitive, and these two keys use mixed case, unlike most keys in
        // this class.
        bundle.putString("current_prodID", currentFootwearFamilyProductId);
        bundle.putString("selected_prodID", selectedFootwearFamilyProductId);
        bundle.putString("label", label);
        analytics.logEvent("select_footwear_family", bundle);
    }

    public final void trackShopByStore(boolean active, String storeName, String storeNumber, String itemListId, String title) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        // active is sent as a boolean, and the caller's title becomes item_list_name.
        bundle.putBoolean("active", active);
        bundle.putString("store_name", storeName);
        bundle.putString("store_number", storeNumber);
        bundle.putString("item_list_id", itemListId);
        bundle.putString("item_list_name", title);
        analytics.logEvent("shop_by_store", bundle);
    }

    /**
     * Reports the whole cart. quantity is the number of cart lines, not the sum of their
     * quantities: two lines of 3 and 1 give 2.
     */
    public final void trackViewCart(Cart cart) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        CartPriceInfo priceInfo = cart.getPriceInfo();
        String currency = priceInfo != null ? priceInfo.getCurrencyCode() : null;
        // Falls back to USD when the price info or its currency code is missing, as the other cart
        // events do.
        if (currency == null) {
            currency = "USD";
        }
        bundle.putString("currency", currency);
        // The cart total is sent as returned, with no cents conversion here.
        bundle.putDouble("value", cart.getTotal());
        bundle.putInt("quantity", cart.getItems().size());
        bundle.putParcelableArray("items", cartItemBundles(cart.getItems(), false));
        analytics.logEvent("view_cart", bundle);
    }

    /**
     * Builds view_item for one colorway of a product detail. The price fields come from the
     * colorway, while brand and category names come from the listing product, so both objects are
     * dereferenced and must be non-null. index is the caller's position for the item, and currency
     * is fixed at USD.
     */
    public final void trackViewItem(ProductDetail product, ProductDetailColorWay colorway, ShopListProduct shopListProduct, int index, String itemListId, String itemListName) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(null);
        bundle.putString("item_list_id", itemListId);
        bundle.putString("item_list_name", itemListName);
        // Cents are divided by 100.0 directly, so 8999 cents becomes 89.99 for both value and the
        // item price.
        bundle.putDouble("value", PriceKt.priceCents(colorway.getPrice()) / 100.0);
        Bundle itemBundle = new Bundle();
        double price = PriceKt.priceCents(colorway.getPrice()) / 100.0;
        itemBundle.putString("item_id", product.getProductId());
        itemBundle.putString("item_name", product.getName());
        itemBundle.putString("item_style_id", colorway.getStyleId());
        itemBundle.putString("item_color_id", colorway.getColorId());
        itemBundle.putString("item_variant", ProductDetailColorWayKt.styleColor(colorway));
        itemBundle.putString("currency", "USD");
        itemBundle.putDouble("price", price);
        // discount is list cents minus sale cents, so 12000 and 9000 give 30.0. When the item is
        // not on sale, the discount key is left out rather than put as zero.
        if (PriceKt.isOnSale(colorway.getPrice())) {
            itemBundle.putDouble("discount", (long) (colorway.getPrice().getListPriceCents() - colorway.getPrice().getSalePriceCents()) / 100.0);
            itemBundle.putBoolean("item_on_sale", true);
        } else {
            itemBundle.putBoolean("item_on_sale", false);
        }

        itemBundle.putString("item_brand", shopListProduct.getBrand());
        itemBundle.putInt("index", index);
        List categoryNames = shopListProduct.getCategoryNames();
        if (categoryNames.size() > 1) {
            itemBundle.putString("item_category", (String) categoryNames.get(0));
        }

        if (categoryNames.size() > 2) {
            itemBundle.putString("item_category2", (String) categoryNames.get(1));
        }

        if (categoryNames.size() > 3) {
            itemBundle.putString("item_category3", (String) categoryNames.get(2));
        }

        // A single viewed item is always reported with quantity 1.
        itemBundle.putInt("quantity", 1);
        bundle.putParcelableArray("items", new Bundle[] {itemBundle});
        analytics.logEvent("view_item", bundle);
    }

    /**
     * Copies the campaign attribution values one to one into the event. Null arguments are put as
     * null values rather than omitted.
     */
    public final void trackCampaign(String campaignId, String source, String medium, String campaign, String term, String content, String aclid, String cp1, String gclid, String gbraid) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("source", source);
        bundle.putString("campaign_id", campaignId);
        bundle.putString("medium", medium);
        bundle.putString("campaign", campaign);
        bundle.putString("term", term);
        bundle.putString("content", content);
        bundle.putString("aclid", aclid);
        bundle.putString("cp1", cp1);
        bundle.putString("gclid", gclid);
        bundle.putString("gbraid", gbraid);
        analytics.logEvent("campaign_details", bundle);
    }

    /**
     * Reports the ordered store preferences as four parallel comma-joined strings: names, location
     * numbers, banners and priority orders. Position n in each string belongs to the same
     * preference. loyalty_id comes from the account module's loyalty status info and is put even
     * when null. An empty list yields four empty strings.
     */
    public final void trackSetStorePreferences(List<StoreLocationPreference> list) {
        com.vallario.coreandroid.models.Account account = app.getAccountModule().getAccount();
        FirebaseAnalytics analytics = firebaseAnalytics;
        String loyaltyId = null;
        Bundle bundle = baseBundle(null);
        LoyaltyInfo loyaltyInfo = account.getLoyaltyInfo();
        if (loyaltyInfo != null) {
            StatusLoyaltyInfo statusInfo = loyaltyInfo.getStatusInfo();
            if (statusInfo != null) {
                loyaltyId = statusInfo.getLoyaltyNumber();
            }
        }

        bundle.putString("loyalty_id", loyaltyId);
        // A limit of -1 means no truncation, so the ... marker is never appended. Two stores named
        // A and B give A,B.
        String storeNames = CollectionsKt.joinToString(list, ",", "", "", -1, "...",
                preference -> preference.getStoreName());
        String storeCodes = CollectionsKt.joinToString(list, ",", "", "", -1, "...",
                preference -> preference.getStoreLocationNumber());
        // Banners and priorities are collected first and then joined with a null transform, so
        // each element is written in its string form.
        Collection<Object> banners = new ArrayList<>(list.size());
        for (StoreLocationPreference preference : list) {
            banners.add(preference.getBanner());
        }
        String bannerList = CollectionsKt.joinToString(banners, ",", "", "", -1, "...", null);
        Collection<Object> priorities = new ArrayList<>(list.size());
        for (StoreLocationPreference preference : list) {
            priorities.add(preference.getPriorityOrder());
        }
        String priorityList = CollectionsKt.joinToString(priorities, ",", "", "", -1, "...", null);
        bundle.putString("store_name", storeNames);
        bundle.putString("store_code", storeCodes);
        bundle.putString("banner", bannerList);
        bundle.putString("priority", priorityList);
        analytics.logEvent("set_store_preferences", bundle);
    }

    /**
     * Logs the chosen payment method for the cart. The type and location come from
     * paymentAndLocation, using the card type from the cart's payment group. used_saved_card is
     * the savedCard argument only for credit cards and false for every other method.
     */
    public final void trackAddPaymentInfo(Cart cart, MainPayment mainPayment, String paymentType, boolean savedCard) {
        CartPriceInfo priceInfo = cart.getPriceInfo();
        String currency = priceInfo != null ? priceInfo.getCurrencyCode() : null;
        if (currency == null) {
            currency = "USD";
        }

        double total = cart.getTotal();
        CartPaymentGroup paymentGroup = cart.getPaymentGroup();
        PaymentAndLocation paymentAndLocation = paymentAndLocation(paymentGroup != null ? paymentGroup.getCardType() : null, mainPayment, paymentType);
        String type = paymentAndLocation.getType();
        String location = paymentAndLocation.getLocation();
        CartDiscounts discounts = cart.getDiscounts();
        List<CartGiftCard> giftCards;
        Double giftCardTotal;
        // gift_card is the sum of all gift card amounts divided by 100.0, so amounts of 2500 and
        // 1000 give 35.0. With no discounts or no gift card list, it is put as an empty string, so
        // the key's type varies between double and String.
        if (discounts != null && (giftCards = discounts.getGiftCards()) != null) {
            giftCardTotal = 0.0;
            for (CartGiftCard giftCard : giftCards) {
                // The Double accumulates from 0.0, so an empty gift card list sends 0.0, not the
                // empty string.
                giftCardTotal = giftCardTotal.doubleValue() + giftCard.getAmount();
            }
        } else {
            giftCardTotal = null;
        }

        boolean usedSavedCard = mainPayment == MainPayment.CREDIT_CARD ? savedCard : false;
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("currency", currency);
        bundle.putDouble("value", total);
        bundle.putString("payment_type", type);
        bundle.putString("payment_location", location);
        bundle.putBoolean("used_saved_card", usedSavedCard);
        if (giftCardTotal != null) {
            bundle.putDouble("gift_card", giftCardTotal / 100.0);
        } else {
            bundle.putString("gift_card", "");
        }

        bundle.putParcelableArray("items", cartItemBundles(cart.getItems(), false));
        analytics.logEvent("add_payment_info", bundle);
    }

    /**
     * shipping_tier is the chosen method's name, currency falls back to USD, and value is the cart
     * total as returned.
     */
    public final void trackAddShippingInfo(Cart cart, ShippingMethod shippingMethod) {
        CartPriceInfo priceInfo = cart.getPriceInfo();
        String currency = priceInfo != null ? priceInfo.getCurrencyCode() : null;
        if (currency == null) {
            currency = "USD";
        }

        double total = cart.getTotal();
        String shippingTier = shippingMethod.getName();
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("currency", currency);
        bundle.putDouble("value", total);
        bundle.putString("shipping_tier", shippingTier);
        bundle.putParcelableArray("items", cartItemBundles(cart.getItems(), false));
        analytics.logEvent("add_shipping_info", bundle);
    }

    /**
     * The item is looked up in the passed cart by product and sku id. If no line matches, the
     * event is still logged, but without items or value. When a line is found, value is that item
     * bundle's single-unit price. quantity is the argument, not the cart line's quantity, and
     * currency is fixed at USD.
     */
    public final void trackAddToCart(Cart cart, String productId, String skuId, int quantity, String brand, ProductLocation location, String itemListId, String itemListName) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("currency", "USD");
        // Sends the enum's text, so SEA becomes SEA PDP Offer.
        bundle.putString("location", location.getLabel());
        bundle.putInt("quantity", quantity);
        bundle.putString("item_brand", brand);
        Bundle[] itemBundles = findCartItemBundles(cart, productId, skuId);
        if (itemBundles != null) {
            bundle.putParcelableArray("items", itemBundles);
            // firstOrNull also covers an empty array, although findCartItemBundles returns either
            // null or one bundle.
            Bundle firstItem = ArraysKt.firstOrNull(itemBundles);
            if (firstItem != null) {
                bundle.putDouble("value", firstItem.getDouble("price"));
            }
        }

        bundle.putString("item_list_id", itemListId);
        bundle.putString("item_list_name", itemListName);
        analytics.logEvent("add_to_cart", bundle);
    }

    public final void trackBeginCheckout(Cart cart, CheckoutLocation location) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        // BAG sends Bag. value is the cart total, and the items carry each line's own quantity.
        bundle.putString("location", location.getLabel());
        bundle.putDouble("value", cart.getTotal());
        bundle.putParcelableArray("items", cartItemBundles(cart.getItems(), false));
        analytics.logEvent("begin_checkout", bundle);
    }

    public final void trackSelectContent(String categoryUrl, String contentType, String title) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(null);
        // content_type is always navigation; contentType only becomes part of item_id.
        bundle.putString("content_type", "navigation");
        // /men, shoes and Running give /men/shoes/Running. A null part appears as the text null.
        bundle.putString("item_id", categoryUrl + "/" + contentType + "/" + title);
        analytics.logEvent("select_content", bundle);
    }

    public final void trackPdpColorSelect(ProductDetail product, ProductDetailColorWay previousColorWay, ProductDetailColorWay selectedColorWay) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("product_name", product.getName());
        // Colors are the styleColor strings of the colorways. With no previous colorway,
        // current_color is put as null.
        String name = previousColorWay != null ? ProductDetailColorWayKt.styleColor(previousColorWay) : null;
        bundle.putString("current_color", name);
        bundle.putString("selected_color", ProductDetailColorWayKt.styleColor(selectedColorWay));
        analytics.logEvent("pdp_select_color", bundle);
    }

    public final void trackAddToWishlist(ShopListProduct product) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(null);
        bundle.putString("currency", "USD");
        // value is the listing price converted by centsToDollars. item_size is always 0, and the
        // item bundle uses index 0.
        bundle.putDouble("value", CommonExtensionsKt.centsToDollars(PriceKt.priceCents(product.getPrice())));
        bundle.putString("item_prodid", product.getProductId());
        bundle.putInt("item_size", 0);
        bundle.putString("item_sku", product.getSkuId());
        bundle.putParcelableArray("items", new Bundle[] {ProductBundles.toBundle(product, 0)});
        analytics.logEvent("add_to_wishlist", bundle);
    }

    /**
     * Null list id and name become empty strings, while a null search term omits the key; this is
     * what lets trackSelectItemDefaults drop the term. quantity is 1, and the product bundle has
     * index 0.
     */
    public final void trackSelectItem(ShopListProduct product, String itemListId, String itemListName, String searchTerm) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("item_list_id", itemListId != null ? itemListId : "");
        bundle.putString("item_list_name", itemListName != null ? itemListName : "");
        if (searchTerm != null) {
            bundle.putString("search_term", searchTerm);
        }

        bundle.putInt("quantity", 1);
        bundle.putParcelableArray("items", new Bundle[] {ProductBundles.toBundle(product, 0)});
        analytics.logEvent("select_item", bundle);
    }

    /**
     * Logs one page of listing products. indexOffset shifts the item indexes, and quantity is this
     * page's product count. Sort and filters are added only when given.
     */
    public final void trackViewItemList(List<ShopListProduct> list, int indexOffset, String itemListId, String itemListName, Sort sort, List<Filters> filtersList, String searchTerm) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("item_list_id", itemListId != null ? itemListId : "");
        bundle.putString("item_list_name", itemListName != null ? itemListName : "");
        if (searchTerm != null) {
            bundle.putString("search_term", searchTerm);
        }

        bundle.putInt("quantity", list.size());
        bundle.putParcelableArray("items", shopListProductBundles(list, indexOffset));
        if (sort != null) {
            bundle.putString("sort", sort.getValue());
        }

        if (filtersList != null) {
            // Bundle keys are unique, so a later group with the same identifier replaces an
            // earlier group's value.
            for (Filters filters : filtersList) {
                int index = 0;
                String filterString = "";

                // Comma-separated filter texts, keyed by the filter group's identifier.
                for (Object filter : filters.getAll()) {
                    // Comparing with size - 1 leaves out the separator after the last text, so
                    // texts Red and Blue give Red,Blue. An empty group puts an empty string.
                    filterString = filterString + ((Filter) filter).getText() + (index < filters.getAll().size() - 1 ? "," : "");
                    index++;
                }

                bundle.putString(filters.getIdentifier(), filterString);
            }
        }

        analytics.logEvent("view_item_list", bundle);
    }

    /**
     * Maps the container type to a content_type label. Any type other than the three listed is
     * reported as unknown instead of throwing.
     */
    public final void trackSelectContainer(ContainerType contentType, String id) {
        String contentTypeLabel;
        switch (contentType) {
            case LARGE_SLIDER:
                contentTypeLabel = "large promo";
                break;
            case CATEGORY_LIST:
                contentTypeLabel = "category";
                break;
            case SMALL_SLIDER:
                contentTypeLabel = "small promo";
                break;
            default:
                contentTypeLabel = "unknown";
                break;
        }

        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("content_type", contentTypeLabel);
        bundle.putString("item_id", id);
        analytics.logEvent("select_content", bundle);
    }

    /**
     * Builds the purchase event from the confirmed order's cart. Money read in cents is divided by
     * 100.0 and made non-negative with Math.abs, and missing parts count as zero. The event also
     * gets payment, coupon, reward, gift card, preorder and store details, plus the address fields
     * of the payment group, each only as far as the cart and confirmation provide them.
     */
    public final void trackPurchase(OrderConfirmation orderConfirmation, Instant transactionTimestamp, String mainPaymentType, boolean selectedShippingCommitted, String loyaltyRewardId) {
        Cart cart = orderConfirmation.getCart();
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = baseBundle(EventSource.OC11);
        bundle.putString("transaction_id", cart.getOrderId());
        // The Instant is sent as epoch milliseconds in a long.
        bundle.putLong("transaction_timestamp", transactionTimestamp.toEpochMilliseconds());
        CartPriceInfo priceInfo = cart.getPriceInfo();
        String currencyCode = priceInfo != null ? priceInfo.getCurrencyCode() : null;
        if (currencyCode == null) {
            currencyCode = "USD";
        }

        bundle.putString("currency", currencyCode);
        bundle.putDouble("value", cart.getTotal());
        CartDiscounts discounts = cart.getDiscounts();
        int discountCents = discounts != null ? discounts.getTotalCents() : 0;
        CartDiscounts rewardDiscounts = cart.getDiscounts();
        // Adds the discount total cents and the reward value cents, then removes the sign. For
        // example, -1500 and -500 give 2000, which is sent as 20.0.
        double discount = Math.abs(discountCents + (rewardDiscounts != null ? rewardDiscounts.getRewardValue() : 0));
        bundle.putDouble("discount", discount / 100.0);
        TaxPriceInfo taxPriceInfo = cart.getTaxPriceInfo();
        // Tax cents with the sign removed, so 725 and -725 both send 7.25.
        bundle.putDouble("tax", Math.abs(taxPriceInfo != null ? taxPriceInfo.getTaxCents() : 0) / 100.0);
        CartShippingGroup shippingGroup = cart.getShippingGroup();
        CartShippingGroupPriceInfo shippingPriceInfo;
        int shippingCents;
        if (shippingGroup != null && (shippingPriceInfo = shippingGroup.getPriceInfo()) != null) {
            shippingCents = shippingPriceInfo.getShippingCents();
        } else {
            shippingCents = 0;
        }
        // Shipping cents become dollars in the same way, and are zero when the group or its price
        // info is missing.
        bundle.putDouble("shipping", Math.abs(shippingCents) / 100.0);
        CartShippingGroup methodGroup = cart.getShippingGroup();
        // The shipping method name may be null, in which case it is put as null.
        bundle.putString("shipping_tier", methodGroup != null ? methodGroup.getMethodName() : null);
        CartPaymentGroup paymentGroup = cart.getPaymentGroup();
        // Same mapping as add_payment_info, but the main payment is taken from the order
        // confirmation.
        PaymentAndLocation paymentAndLocation = paymentAndLocation(paymentGroup != null ? paymentGroup.getCardType() : null, orderConfirmation.getMainPayment(), mainPaymentType);
        String paymentType = paymentAndLocation.getType();
        String location = paymentAndLocation.getLocation();
        bundle.putString("payment_type", paymentType);
        bundle.putString("payment_location", location);
        // Comes from the confirmation for every payment method, with no credit-card-only check.
        bundle.putBoolean("used_saved_card", orderConfirmation.isUsedSavedCard());
        // used_saved_address is put only as true, and only when selectedShippingCommitted is
        // false; otherwise the key is absent.
        if (!selectedShippingCommitted) {
            bundle.putBoolean("used_saved_address", true);
        }

        CartDiscounts couponDiscounts = cart.getDiscounts();
        String couponCode = couponDiscounts != null ? couponDiscounts.getCouponCode() : null;
        // A missing or empty coupon code is sent as a single space, not as an empty string or
        // null.
        bundle.putString("coupon", couponCode == null || couponCode.length() == 0 ? " " : couponCode);

        CartDiscounts rewardValueDiscounts = cart.getDiscounts();
        Integer rewardValue = rewardValueDiscounts != null ? rewardValueDiscounts.getRewardValue() : null;
        // The reward value in cents becomes dollars, or 0.0 when there are no discounts or no
        // reward value.
        bundle.putDouble("reward_value", rewardValue != null ? rewardValue.intValue() / 100.0 : 0.0);

        CartDiscounts rewardTextDiscounts = cart.getDiscounts();
        String rewardName = rewardTextDiscounts != null ? rewardTextDiscounts.getRewardText() : null;
        // Uses the same single-space fallback as coupon.
        bundle.putString("reward", rewardName != null && rewardName.length() != 0 ? rewardName : " ");
        if (loyaltyRewardId != null) {
            bundle.putString("reward_type", loyaltyRewardId);
        }

        CartDiscounts giftCardDiscounts = cart.getDiscounts();
        List<CartGiftCard> giftCards;
        Double giftCardTotal;
        if (giftCardDiscounts != null && (giftCards = giftCardDiscounts.getGiftCards()) != null) {
            giftCardTotal = 0.0;
            for (CartGiftCard giftCard : giftCards) {
                giftCardTotal = giftCardTotal.doubleValue() + giftCard.getAmount();
            }
        } else {
            giftCardTotal = null;
        }

        // The summed gift card amounts are put as a long with no division by 100, cutting off any
        // fraction. For example, 2500.0 and 1000.0 give 3500, and no gift cards give 0.
        bundle.putLong("gift_card", giftCardTotal != null ? giftCardTotal.longValue() : 0L);
        Boolean preorder = cart.isPreorder();
        // A null preorder flag counts as false.
        bundle.putBoolean("status_preorder", preorder != null ? preorder.booleanValue() : false);
        // Items keep each cart line's own quantity.
        bundle.putParcelableArray("items", cartItemBundles(cart.getItems(), false));
        Store store = orderConfirmation.getStore();
        if (store != null) {
            String storeId = store.getStoreId();
            // store_code is added only when both the store and its id exist.
            if (storeId != null) {
                bundle.putString("store_code", storeId);
            }
        }

        Store bannerStore = orderConfirmation.getStore();
        StoreType storeType = bannerStore != null ? bannerStore.getType() : null;
        // The banner starts as the default constant set here and changes only for the two pairs of
        // store types below. A missing store, a missing type or any other type keeps the default
        // label.
        StoreBanner storeBanner = StoreBanner.MACYS;
        if (storeType != null) {
            switch (storeType) {
                case VallaRio:
                case JDSP:
                    storeBanner = StoreBanner.JD;
                    break;
                case FINL:
                case FINISH_LINE:
                    storeBanner = StoreBanner.FL;
                    break;
                default:
                    break;
            }
        }
        bundle.putString("store_banner", storeBanner.getLabel());

        // The contact fields come from the payment group's address. A missing group or address
        // leaves all of them out, and a getter that returns null puts null.
        CartPaymentGroup addressGroup = cart.getPaymentGroup();
        if (addressGroup != null) {
            CartAddress address = addressGroup.getAddress();
            if (address != null) {
                bundle.putString("customer_first_name", address.getFirstName());
                bundle.putString("customer_last_name", address.getLastName());
                bundle.putString("customer_phone_number", address.getPhoneNumber());
                bundle.putString("customer_email", address.getEmail());
                bundle.putString("customer_address", address.getAddress1());
                bundle.putString("customer_address2", address.getAddress2());
                bundle.putString("customer_city", address.getCity());
                String stateCode = address.getState();
                if (stateCode != null) {
                    // The state code is upper-cased with Locale.ROOT, so the result does not
                    // depend on the device locale. The first key findKeysByValue returns becomes
                    // customer_state, or null when it returns none. customer_state_code keeps the
                    // caller's original casing.
                    Map states = DeliveryMethodSection.Companion.getStates();
                    String stateName = (String) CollectionsKt.firstOrNull(
                            CommonExtensionsKt.findKeysByValue(states, stateCode.toUpperCase(Locale.ROOT)));
                    bundle.putString("customer_state_code", stateCode);
                    bundle.putString("customer_state", stateName);
                }

                String countryCode = address.getCountry();
                if (countryCode != null) {
                    // Countries use the same upper-cased lookup and null fallback as states.
                    Map countries = DeliveryMethodSection.Companion.getCountries();
                    String countryName = (String) CollectionsKt.firstOrNull(
                            CommonExtensionsKt.findKeysByValue(countries, countryCode.toUpperCase(Locale.ROOT)));
                    bundle.putString("customer_country_code", countryCode);
                    bundle.putString("customer_country", countryName);
                }
            }
        }

        analytics.logEvent("purchase", bundle);
    }

    /**
     * Labels sent as the location parameter of add_to_cart.
     */
    public enum ProductLocation {
        PDP("PDP"),
        SEA("SEA PDP Offer"),
        STORE("Store Mode PDP");

        private final String label;

        ProductLocation(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    /**
     * Labels sent as the location parameter of begin_checkout.
     */
    public enum CheckoutLocation {
        PDP("PDP Bag Popup"),
        BAG("Bag");

        private final String label;

        CheckoutLocation(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    /**
     * Label written as event_site by baseBundle when a source is given.
     */
    public enum EventSource {
        OC11("OC11"),
        DA("DA");

        private final String label;

        EventSource(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    /**
     * Value holder returned by paymentAndLocation. equals compares both strings with
     * Objects.equals, which accepts nulls.
     */
    public static final class PaymentAndLocation {
        private final String type;
        private final String location;

        public PaymentAndLocation(String type, String location) {
            this.type = type;
            this.location = location;
        }

        public final String getType() {
            return type;
        }

        public final String getLocation() {
            return location;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentAndLocation)) {
                return false;
            }
            PaymentAndLocation that = (PaymentAndLocation) other;
            if (!Objects.equals(type, that.type)) {
                return false;
            }
            if (!Objects.equals(location, that.location)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + location.hashCode();
        }

        @Override
        public String toString() {
            return "PaymentAndLocation(type=" + type + ", location=" + location + ")";
        }
    }

    /**
     * Labels sent as the store_banner parameter of purchase.
     */
    public enum StoreBanner {
        JD("Northwind Outfitters"),
        FL("Fabrikam Footwear"),
        MACYS("Contoso Department Store");

        private final String label;

        StoreBanner(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }
}
