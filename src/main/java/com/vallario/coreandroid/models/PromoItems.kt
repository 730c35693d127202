/*
 * Gson wrapper whose items array is parsed by PromoItemsDeserializer into ItemGroup entries
 * instead of by default reflection.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import com.vallario.coreandroid.deserializer.PromoItemsDeserializer

data class PromoItems(
    @JsonAdapter(PromoItemsDeserializer::class)
    @SerializedName(value = "items")
    var items : List<ItemGroup>
)
