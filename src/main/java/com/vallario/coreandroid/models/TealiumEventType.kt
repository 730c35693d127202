/*
 * Each constant keeps its string in two places: @SerializedName for Gson writing event_type, and
 * value, which TealiumEvent.eventName() falls back to when no event name is set.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** Names of the Tealium events the app sends. */
enum class TealiumEventType(val value: String) {
    @SerializedName("add_to_basket") ADD_TO_BASKET("add_to_basket"),
    @SerializedName("add_to_basket_bopis") ADD_TO_BASKET_BOPIS("add_to_basket_bopis"),
    @SerializedName("checkout_saved_card") CHECKOUT_SAVED_CARD("checkout_saved_card"),
    /**
     * These values are snake_case, while TealiumEventAction uses spaced strings for similar
     * actions, so the two enums do not write the same text.
     */
    @SerializedName("checkout_select_payment_method") CHECKOUT_SELECT_PAYMENT_METHOD("checkout_select_payment_method"),
    @SerializedName("pdp_checkout") PDP_CHECKOUT("pdp_checkout"),
    @SerializedName("request_try_on") REQUEST_TRY_ON("request_try_on"),
    @SerializedName("tapped_category") TAPPED_CATEGORY("tapped_category"),
    @SerializedName("tapped_larger_slider") TAPPED_LARGER_SLIDER("tapped_larger_slider"),
    @SerializedName("tapped_small_slider") TAPPED_SMALL_SLIDER("tapped_small_slider"),
    @SerializedName("triggered_store_mode") TRIGGERED_STORE_MODE("triggered_store_mode")
}
