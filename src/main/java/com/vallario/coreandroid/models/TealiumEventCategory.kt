/*
 * Gson writes each category as its annotated lowercase string, such as "product details" for
 * PRODUCT_DETAILS, not as the constant name.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** Categories of the Tealium events, sent as event_category. */
enum class TealiumEventCategory {
    @SerializedName("checkout") CHECKOUT,
    @SerializedName("home") HOME,
    @SerializedName("product details") PRODUCT_DETAILS,
    @SerializedName("status") STATUS,
    @SerializedName("stored card") STORED_CARD,
    @SerializedName("store mode") STORE_MODE
}
