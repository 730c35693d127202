package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * The widget an appear or click event is about. Only widgetId and type are always set; the
 * search-bar fields, the clicked index and the products are null when they do not apply.
 */
data class RFKEventWidgetValue(
    @SerializedName("widgetId")
    val widgetId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("fieldType")
    val fieldType: String?,
    @SerializedName("autocomplete")
    val autocomplete: String?,
    @SerializedName("query")
    val query: String?,
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("fieldValue")
    val fieldValue: String?,
    @SerializedName("index")
    val index: Int?,
    @SerializedName("products")
    val products: List<RFKEventProduct>?
)
