package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * UPS key format of a validated address. consigneeName is a var so candidates can take the name
 * of the request.
 */
@Parcelize
data class AddressKeyFormat(
    @SerializedName("consigneeName")
    var consigneeName: String?
) : Parcelable
