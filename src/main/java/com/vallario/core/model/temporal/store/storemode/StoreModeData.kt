package com.vallario.core.model.temporal.store.storemode

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The try-on in progress in store mode: its last status and the product it is for.
 */
@Parcelize
data class StoreModeData(
    @SerializedName("tryOnStatus")
    var tryOnStatus: TryOnStatus? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("productImage")
    var productImage: String? = null
) : Parcelable
