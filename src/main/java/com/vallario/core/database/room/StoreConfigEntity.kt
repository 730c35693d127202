package com.vallario.core.database.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The store-mode visit the app keeps; its columns are those the migrations leave at version 6. */
@Entity
data class StoreConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val bopisAdditionalPickupInstructions: String? = null,
    val visitedPlaceName: String? = null,
    val inStoreModeEnabled: Boolean = false,
    val tryOnEnabled: Boolean = false,
    val pricingAppEnabled: Boolean = false,
    val rfidAppEnabled: Boolean = false,
    val selfCheckout: Boolean = false,
    val arrivalTimeInMilliseconds: Long = 0,
    val storePickupLocations: String? = null,
    val name: String? = null,
    val storeId: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val city: String? = null,
    val state: String? = null,
    val currentDistance: Double? = null,
    val type: String = "FINISH_LINE",
    val address1: String? = null,
    val address2: String? = null,
    val zipCode: String? = null,
    val phoneNumber: String? = null,
    val todayOpenHours: String? = null,
    val visitStart: Long? = null,
    val storeNumber: String? = null,
    val placeName: String? = null,
    val tryOnProductDisplayName: String? = null,
    val tryOnProductImageUrl: String? = null,
    val tryOnId: String? = null,
    val locationName: String? = null,
    val rawStatus: String? = null
)
