/*
 * Describes one analytics event, with its fields written by Gson under the given keys next to the
 * shared values it inherits from TealiumData. Every field defaults to null, and @JvmOverloads lets
 * Java callers pass only a leading run of the arguments.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** A Tealium event; its name, else its type, names the event. */
class TealiumEvent @JvmOverloads constructor(
    @SerializedName("event_type")
    val type: TealiumEventType? = null,
    @SerializedName("event_category")
    val category: TealiumEventCategory? = null,
    @SerializedName("event_label")
    val label: String? = null,
    @SerializedName("trigger_store_mode_event")
    val triggerStoreModeEvent: TealiumEventAction? = null,
    @SerializedName("screen_name")
    val screenName: String? = null,
    @SerializedName("event_name")
    val eventName: TealiumEventName? = null,
    @SerializedName("event_action")
    val action: TealiumEventAction? = null,
    @SerializedName("product_id")
    val productID: String? = null,
    @SerializedName("product_sku")
    val skuID: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("product_category")
    val productCategory: String? = null,
    @SerializedName("product_brand")
    val brand: String? = null,
    @SerializedName("product_price")
    val price: String? = null,
    @SerializedName("product_quantity")
    val orderQty: String? = null
) : TealiumData() {
    /**
     * Takes the event name's value first, then the type's value, else an empty string; e.g.
     * eventName = PURCHASE with type = ADD_TO_BASKET gives "purchase", and both null gives "".
     */
    fun eventName(): String = eventName?.value ?: type?.value ?: ""
}
