package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Reply of the address validation calls: the result for the address that was sent, the suggested
 * candidates, and the request as the service read it.
 */
@Parcelize
data class UPSAddressValidation(
    @SerializedName("addressResult")
    val addressResult: UPSAddress,
    @SerializedName("candidates")
    val candidates: List<UPSAddress>,
    @SerializedName("request")
    val request: UPSAddress
) : Parcelable
