package com.vallario.core.model.temporal.store

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StorePickupLocation
import com.vallario.core.model.temporal.store.storemode.StoreModeData
import kotlinx.parcelize.Parcelize

/**
 * Store-mode configuration of one store (stores/StoreInfo). The app fills in arrivalTime and
 * storeNumber from the store visit, and tryOnData from the try-on calls.
 */
@Parcelize
data class StoreConfig(
    @SerializedName("store")
    val store: Store,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isTryOnEnabled")
    val isTryOnEnabled: Boolean,
    @SerializedName("isInStoreEnabled")
    val isInStoreEnabled: Boolean,
    @SerializedName("tryOnData")
    var tryOnData: StoreModeData?,
    @SerializedName("arrivalTime")
    var arrivalTime: Long?,
    @SerializedName("storeNumber")
    var storeNumber: String?,
    /** Where a try-on's items can be brought, such as the fitting rooms. */
    @SerializedName("pickupLocations")
    val pickupLocations: List<StorePickupLocation>? = null
) : Parcelable {
    /**
     * Whether the store offers try-on, which switches the scan screen to its try-on wording.
     */
    fun isTryOnAvailable(): Boolean = isTryOnEnabled
}
