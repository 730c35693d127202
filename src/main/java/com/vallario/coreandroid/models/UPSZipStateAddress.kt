package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address

/**
 * Request body of Location/ValidateCityStateZip: only the zip code, state and city of an address.
 */
data class UPSZipStateAddress(
    @SerializedName("zipCode")
    val zipCode: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("city")
    val city: String?
) {
    companion object {
        /**
         * Takes postalCode, state and city from the address.
         */
        fun fromAddress(address: Address): UPSZipStateAddress =
            UPSZipStateAddress(address.postalCode, address.state, address.city)
    }
}
