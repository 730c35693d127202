package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address
import kotlinx.parcelize.Parcelize

/**
 * One address of a UPSAddressValidation, with whether it validated and its UPS key format.
 */
@Parcelize
data class UPSAddress(
    @SerializedName("address")
    val address: Address,
    @SerializedName("isValid")
    val isValid: Boolean,
    @SerializedName("addressKeyFormat")
    val addressKeyFormat: AddressKeyFormat
) : Parcelable
