/*
 * Adds an item to the cart through CartManager, reports the outcome to an optional listener and
 * sends analytics events around the request. addToBasket first records an add-to-basket event and
 * then calls addItem with a callback. On success, the callback sends a checkout event and notifies
 * the listener, waiting first for the in-store availability fetch when the order is BOPIS, and
 * then records add-to-cart against the current cart. A server error response or a thrown error
 * reaches the listener's onResult. The listener is cleared in onCleared, and each callback checks
 * it for null, so results that arrive later are dropped.
 */
package app.product;

import dagger.hilt.android.EntryPointAccessors;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.Analytics;
import analytics.AnalyticsTracker;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;
import app.repository2.AppServices;
import app.repository2.CartManager;

import com.vallario.core.model.store.Store;
import com.vallario.coreandroid.models.Cart;
import com.vallario.coreandroid.models.TealiumEvent;
import com.vallario.coreandroid.models.TealiumEventAction;
import com.vallario.coreandroid.models.TealiumEventCategory;
import com.vallario.coreandroid.models.TealiumEventType;

import app.util.ext.CommonExtensionsKt;

import kotlin.Unit;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class AddToBasketViewModel extends ViewModel {
    private final CartManager cartModule;
    /**
     * Nullable and mutable: set in the constructor and cleared in onCleared, so every read first
     * checks for null.
     */
    private AddToBasketListener listener;
    private final AppServices services;
    private final AnalyticsTracker tracker;

    public interface AddToBasketListener {
        void onAddedToBasket();

        void onResult(ErrorResponse error);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Results still in flight after this point find a null listener and do nothing, so no
        // screen that has gone away gets called back.
        this.listener = null;
    }

    // Applies the default value of every argument whose bit is set in the mask.
    public static void addToBasket$default(AddToBasketViewModel addToBasketViewModel, String productId, String skuId, String colorwayId, boolean isBopis, Store store, int quantity, String brand, String deliveryPostCode, String deliveryMethod, Integer size, Boolean showQuantityWarning, int mask, Object handler) {
        // Each mask bit restores one default: 4 sets colorwayId, 8 isBopis, 16 store, 32 quantity,
        // 128 post code, 256 method, 512 size and 1024 the warning flag. For example, a mask of 40
        // (32+8) gives quantity 1 and isBopis false, with every other argument passed as given.
        // productId, skuId and brand have no default bit.
        addToBasketViewModel.addToBasket(productId, skuId, (mask & 4) != 0 ? null : colorwayId, (mask & 8) != 0 ? false : isBopis, (mask & 16) != 0 ? null : store, (mask & 32) != 0 ? 1 : quantity, brand, (mask & 128) != 0 ? null : deliveryPostCode, (mask & 256) != 0 ? null : deliveryMethod, (mask & 512) != 0 ? null : size, (mask & 1024) != 0 ? Boolean.FALSE : showQuantityWarning);
    }

    public AddToBasketViewModel(Application application, CartManager cartModule, AddToBasketListener addToBasketListener) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(cartModule, "cartModule");
        this.cartModule = cartModule;
        this.listener = addToBasketListener;
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // AppServices comes from the Hilt entry point on the application context, and the tracker
        // is read from it once here and kept for the ViewModel's lifetime.
        AppServices appServices = EntryPointAccessors.fromApplication(applicationContext, AppServices.class);
        this.services = appServices;
        this.tracker = appServices.getAnalyticsTracker();
    }

    /**
     * productId, skuId and brand must be non-null; all other arguments may be null.
     */
    public final void addToBasket(String productId, String skuId, String colorwayId, final boolean isBopis, Store store, final int quantity, final String brand, String deliveryPostCode, String deliveryMethod, Integer size, Boolean showQuantityWarning) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(brand, "brand");
        // The add event is sent before the request, so it is recorded whether or not the cart call
        // succeeds.
        trackAddToBasket(isBopis);
        // addItem takes its arguments in a different order from this method's parameters, so any
        // change to either must keep them matched.
        this.cartModule.addItem(productId, skuId, quantity, deliveryPostCode, colorwayId, size, deliveryMethod, showQuantityWarning, store, isBopis, new ApiResultCallback() {
            @Override
            public Object onSuccess(Object cart, Map map, Continuation continuation) {
                AddToBasketViewModel.this.trackPdpCheckout();
                // For BOPIS, the listener is notified only once fetchInStoreAvailability runs its
                // callback, and it is read inside that callback so that a clear in between is
                // honoured.
                if (isBopis) {
                    CartManager cartModule = AddToBasketViewModel.this.cartModule;
                    final AddToBasketViewModel addToBasketViewModel = AddToBasketViewModel.this;
                    cartModule.fetchInStoreAvailability(() -> {
                        AddToBasketListener listener = addToBasketViewModel.listener;
                        if (listener != null) {
                            listener.onAddedToBasket();
                        }
                        return Unit.INSTANCE;
                    });
                } else {
                    AddToBasketListener listener = AddToBasketViewModel.this.listener;
                    if (listener != null) {
                        listener.onAddedToBasket();
                    }
                }
                // This is not held back for the availability callback, and it reads the cart from
                // the module as it stands after the add.
                AddToBasketViewModel.this.tracker.trackAddToCart(AddToBasketViewModel.this.cartModule.getCart(), productId, skuId, quantity, brand, AnalyticsTracker.ProductLocation.PDP, null, null);
                return Unit.INSTANCE;
            }

            @Override
            public Object onResponse(ErrorResponse errorResponse, Continuation continuation) {
                // The server's error response is handed on unchanged.
                AddToBasketListener listener = AddToBasketViewModel.this.listener;
                if (listener != null) {
                    listener.onResult(errorResponse);
                }
                return Unit.INSTANCE;
            }

            @Override
            public Object onError(Throwable throwable, Continuation continuation) {
                AddToBasketListener listener = AddToBasketViewModel.this.listener;
                if (listener != null) {
                    // Only when a listener is attached is the throwable's localized message read
                    // and wrapped into an ErrorResponse through the factory.
                    ErrorResponse.ErrorFactory companion = ErrorResponse.factory;
                    String localizedMessage = throwable.getLocalizedMessage();
                    Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
                    listener.onResult(companion.create(localizedMessage));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The checkout module's state is read on every call, so a change is seen without rebuilding
     * the ViewModel.
     */
    public final boolean isCheckoutEnabled() {
        return this.services.getModuleRegistry().getCheckoutModule().isCheckoutEnabled();
    }

    /**
     * Sent once for each successful add, with a blank label, and given the application-wide scope
     * from the module registry rather than a ViewModel scope.
     */
    public final void trackPdpCheckout() {
        TealiumEventType context = TealiumEventType.PDP_CHECKOUT;
        TealiumEventAction eventAction = TealiumEventAction.CLICK;
        TealiumEventCategory eventCategory = TealiumEventCategory.PRODUCT_DETAILS;
        Analytics.Companion.trackEvent(new TealiumEvent(context, eventCategory, "", null, null, null, eventAction), this.services.getModuleRegistry().getApplicationScope());
    }

    private final void trackAddToBasket(boolean isBopis) {
        // isBopis chooses both the type and the action together; for example, true gives
        // ADD_TO_BASKET_BOPIS for each, and false gives ADD_TO_BASKET for each.
        TealiumEventType context = isBopis ? TealiumEventType.ADD_TO_BASKET_BOPIS : TealiumEventType.ADD_TO_BASKET;
        TealiumEventCategory eventCategory = TealiumEventCategory.PRODUCT_DETAILS;
        TealiumEventAction eventAction = isBopis ? TealiumEventAction.ADD_TO_BASKET_BOPIS : TealiumEventAction.ADD_TO_BASKET;
        Analytics.Companion.trackEvent(new TealiumEvent(context, eventCategory, "", null, null, null, eventAction), this.services.getModuleRegistry().getApplicationScope());
    }
}
