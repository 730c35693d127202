/*
 * Describes a store's details as decoded by Gson and shows them as a name and two address lines
 * through the IAddress properties.
 */
package com.vallario.coreandroid.models

import kotlin.Unit

import com.google.gson.annotations.SerializedName

data class StoreDetails(
    @SerializedName("name") val name: String,
    @SerializedName("storeNumber") val storeNumber: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("address1") val address1: String,
    @SerializedName("address2") val address2: String?,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("zip") val zip: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("storeType") val storeType: String,
    @SerializedName("storeHours") val storeHours: String,
    @SerializedName("currentDistance") val currentDistance: Int,
    @SerializedName("travelTime") val travelTime: String
) : IAddress {
    override val fullName: String
        get() = name
    /**
     * Adds address2 after a comma only when it is non-empty, e.g. "12 Main St, Suite 4" or just
     * "12 Main St".
     */
    override val fullAddressLine1: String
        get() = "$address1${if (!address2.isNullOrEmpty()) ", $address2" else ""}"
    /**
     * Gives city, state and zip, e.g. "Austin, TX 78701".
     */
    override val fullAddressLine2: String
        get() = "$city, $state $zip"
}
