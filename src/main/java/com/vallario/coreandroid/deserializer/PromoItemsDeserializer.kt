/*
 * Gson deserializer that turns a JSON array of promo entries, each with a "type" and a "data"
 * field, into a list of ItemGroup. A carousel entry gathers every element of data.items as an Item
 * in one group. Any other entry deserializes data itself as a single Item. Both paths go through
 * the supplied context.
 */
package com.vallario.coreandroid.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.vallario.coreandroid.models.Item
import com.vallario.coreandroid.models.ItemGroup
import com.vallario.coreandroid.models.PromoType
import java.lang.reflect.Type

class PromoItemsDeserializer : JsonDeserializer<List<ItemGroup>> {
    /**
     * Reassigned to a fresh list on each call, so groups from earlier calls are not carried over;
     * the returned list is this same object.
     */
    lateinit var itemsGroup: MutableList<ItemGroup>

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<ItemGroup>? {
        itemsGroup = mutableListOf()
        // A null element gives an empty list; a non-array element fails in asJsonArray.
        json?.asJsonArray?.forEach {
            val jsonObject = it.asJsonObject
            // A missing "type" key makes get return null, and asString then throws.
            val typeElement = jsonObject.get("type").asString
            val itemsObject = jsonObject.get("data")
            when (typeElement) {
                PromoType.CAROUSEL.type -> {
                    // Items are appended to this list later through itemGroup.data.
                    val itemGroup = ItemGroup(typeElement.toPromoType(), mutableListOf())
                    jsonObject.getAsJsonObject("data").getAsJsonArray("items").forEach { carouselData ->
                        context?.let { ctx ->
                            val data: Item = ctx.deserialize(carouselData, Item::class.java)
                            (itemGroup.data as MutableList<Item>).add(data)
                        }
                    }
                    itemsGroup.add(itemGroup)
                }
                else -> {
                    // With no context, the entry is dropped.
                    context?.let { ctx ->
                        val item: Item = ctx.deserialize(itemsObject, Item::class.java)
                        val itemGroup = ItemGroup(typeElement.toPromoType(), item)
                        itemsGroup.add(itemGroup)
                    }
                }
            }
        }
        return itemsGroup
    }

    /**
     * An unrecognised type falls to CAROUSEL here, but since it missed the carousel branch its
     * data is still read as one Item; type "video" yields a CAROUSEL group holding one Item.
     */
    private fun String.toPromoType(): PromoType {
        return when (this) {
            PromoType.CAROUSEL.type -> PromoType.CAROUSEL
            PromoType.TILE.type -> PromoType.TILE
            PromoType.BANNER.type -> PromoType.BANNER
            else -> PromoType.CAROUSEL
        }
    }

    companion object
}
