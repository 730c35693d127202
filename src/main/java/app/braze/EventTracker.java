/*
 * Turns Gimbal place visits, category views and checkout starts into Braze custom events. Each
 * public method builds a BrazeProperties set and hands it, with an event name, to logEvent, which
 * sends it through the Braze instance for the stored context. Visit start and visit end share the
 * properties from visitProperties; the end event adds dwell and departure time. The context is the
 * only state the class keeps.
 */
package app.braze;

import android.content.Context;
import android.text.TextUtils;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.vallario.core.model.gimbal.GimbalVisit;
import com.vallario.coreandroid.models.CartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the app's custom events to Braze: Gimbal place visits, category views and checkout starts.
 */
public final class EventTracker {
    /**
     * Used only to look up the Braze instance when an event is logged.
     */
    private final Context context;

    public EventTracker(Context context) {
        this.context = context;
    }

    public final void onGimbalEnter(GimbalVisit visit) {
        logEvent("gimbal_visit_start", visitProperties(visit));
    }

    /**
     * The exit event also carries how long the visit lasted.
     */
    public final void onGimbalExit(GimbalVisit visit) {
        // Starts from the same fields as the start event, so both carry the same place and
        // visit_id.
        BrazeProperties properties = visitProperties(visit);
        properties.addProperty("dwell_time_seconds", visit.getDwellTimeInSeconds());
        properties.addProperty("departure_time_seconds", visit.getDepartureTimeInSecond());
        logEvent("gimbal_visit_end", properties);
    }

    public final void trackCategoryView(String category, String subCategory, String screenName) {
        BrazeProperties properties = new BrazeProperties();
        properties.addProperty("category", category);
        properties.addProperty("sub_category", subCategory);
        properties.addProperty("screen_name", screenName);
        logEvent("category_viewed", properties);
    }

    /**
     * Sends the product ids of the cart lines and the total quantity.
     */
    public final void trackCheckoutStarted(List<CartItem> items) {
        List<String> productIds = new ArrayList<>();
        int quantity = 0;
        // A line without a product id adds no id but still counts: lines "A" with quantity 2 and a
        // null id with quantity 1 give product_ids "A" and item_count 3.
        for (CartItem item : items) {
            if (item.getProductId() != null) {
                productIds.add(item.getProductId());
            }
            quantity += item.getQuantity();
        }
        BrazeProperties properties = new BrazeProperties();
        // An empty cart sends an empty string and an item_count of 0.
        properties.addProperty("product_ids", TextUtils.join(",", productIds));
        properties.addProperty("item_count", quantity);
        logEvent("checkout_started", properties);
    }

    private BrazeProperties visitProperties(GimbalVisit visit) {
        BrazeProperties properties = new BrazeProperties();
        properties.addProperty("place_id", visit.getPlaceID());
        properties.addProperty("place_name", visit.getPlaceName());
        properties.addProperty("store_number", visit.getStoreNumber());
        properties.addProperty("visit_id", visit.getVisitID());
        properties.addProperty("fence_type", visit.getFenceType());
        properties.addProperty("arrival_time_millis", visit.getArrivalTimeInMillis());
        properties.addProperty("store_mode", visit.isStoreMode());
        return properties;
    }

    private void logEvent(String name, BrazeProperties properties) {
        // Braze.getInstance is called on every event rather than held in a field.
        Braze.getInstance(context).logCustomEvent(name, properties);
    }
}
