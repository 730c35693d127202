package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** Types of the screens in the Tealium screen views, sent as page_type. */
enum class TealiumPageType(val value: String) {
    @SerializedName("account") ACCOUNT("account"),
    @SerializedName("category") CATEGORY("category"),
    @SerializedName("checkout order confirmation") CHECKOUT_ORDER_CONFIRMATION("checkout order confirmation"),
    @SerializedName("search") SEARCH("search"),
    @SerializedName("store mode") STORE_MODE("store mode")
}
