/*
 * Holds one favorite deserialized by Gson from the keys productId, styleId and colorId. Two
 * entries are equal only when all three strings match.
 */
package com.vallario.core.model.temporal.products.favorites

import com.google.gson.annotations.SerializedName

class Favorite {

    @SerializedName("productId")
    private lateinit var productId: String

    @SerializedName("styleId")
    private lateinit var styleId: String

    @SerializedName("colorId")
    private lateinit var colorId: String

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }
            other !is Favorite -> {
                false
            }
            productId != other.productId -> {
                false
            }
            styleId != other.styleId -> {
                false
            }
            colorId != other.colorId -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun hashCode(): Int {
        // Folds the three ids with multiplier 31, the same ids that equals compares, so equal
        // entries hash alike. If an id was missing from the JSON, its lateinit stays unset and
        // this call throws.
        var result = productId.hashCode()
        result = 31 * result + styleId.hashCode()
        result = 31 * result + colorId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Favorite(productId=$productId, styleId=$styleId, colorId=$colorId)"
    }
}
