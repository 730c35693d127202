/*
 * Holds one order read by Gson, mapping orderDate, orderStatus and orderId to purchase fields,
 * with the date and status passed through DatesDeserializer and StringCapitalizeDeserializer.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.vallario.coreandroid.deserializer.DatesDeserializer
import com.vallario.coreandroid.deserializer.StringCapitalizeDeserializer

data class Purchase(
    @SerializedName("orderDate")
    @JsonAdapter(DatesDeserializer::class)
    val purchaseDate: String,
    @SerializedName("orderStatus")
    @JsonAdapter(StringCapitalizeDeserializer::class)
    val purchaseStatus: String,
    @SerializedName("orderId")
    val purchaseId: String,
)
