/*
 * Lists the values TealiumEvent sends as event_action and trigger_store_mode_event, and Gson
 * writes each constant as its @SerializedName string rather than its constant name.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** Actions of the Tealium events. */
enum class TealiumEventAction {
    /**
     * These strings hold spaces and hyphens, so they differ from the constant names Gson would
     * otherwise write.
     */
    @SerializedName("added stored card") ADDED_STORED_CARD,
    @SerializedName("add to basket") ADD_TO_BASKET,
    @SerializedName("add to basket bopis") ADD_TO_BASKET_BOPIS,
    @SerializedName("click") CLICK,
    @SerializedName("pre-order checkout") PRE_ORDER_CHECKOUT,
    @SerializedName("requested for try on") REQUESTED_FOR_TRY_ON,
    @SerializedName("tapped category") TAPPED_CATEGORY,
    @SerializedName("tapped larger slider") TAPPED_LARGER_SLIDER,
    @SerializedName("tapped small slider") TAPPED_SMALL_SLIDER,
    @SerializedName("triggered store mode") TRIGGERED_STORE_MODE,
    @SerializedName("wallet add store card") WALLET_ADD_STORE_CARD
}
