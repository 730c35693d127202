/*
 * Wraps the Gson-deserialized favorites array. equals and hashCode delegate to the list, so two
 * wrappers match only when they hold equal Favorite entries in the same order.
 */
package com.vallario.core.model.temporal.products.favorites

import com.google.gson.annotations.SerializedName

class Favorites {

    @SerializedName("favorites")
    private lateinit var favorites: List<Favorite>

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }
            other !is Favorites -> {
                false
            }
            favorites != other.favorites -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun hashCode(): Int {
        return favorites.hashCode()
    }

    override fun toString(): String {
        return "Favorites(favorites=$favorites)"
    }
}
