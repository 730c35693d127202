package com.vallario.core.model.store

import com.google.gson.annotations.SerializedName

/**
 * Body of the store search calls: either coordinates or a typed query. query is null for a
 * coordinate search.
 */
data class Location(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("query")
    val query: String? = null
) {
    companion object {
        fun fromQuery(query: String): Location = Location(null, null, query)

        fun fromCoordinates(latitude: Double, longitude: Double): Location =
            Location(latitude, longitude)
    }
}
