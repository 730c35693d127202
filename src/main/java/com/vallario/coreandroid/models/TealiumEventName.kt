/*
 * Each constant keeps its string in two places: @SerializedName for Gson, and value, which
 * TealiumEvent.eventName() reads first to name the event.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** Names of the Tealium events, sent as event_name. */
enum class TealiumEventName(val value: String) {
    @SerializedName("added stored card") ADDED_STORED_CARD("added stored card"),
    @SerializedName("pre-order checkout") PRE_ORDER_CHECKOUT("pre-order checkout"),
    /**
     * prod_view is the one value here with an underscore rather than spaces.
     */
    @SerializedName("prod_view") PROD_VIEW("prod_view"),
    @SerializedName("purchase") PURCHASE("purchase"),
    @SerializedName("reward catalog") REWARD_CATALOG("reward catalog"),
    @SerializedName("upcoming pdp view") UPCOMING_PDP_VIEW("upcoming pdp view")
}
