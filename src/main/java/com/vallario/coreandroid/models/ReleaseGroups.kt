package com.vallario.coreandroid.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The releases calendar: the featured releases shown in the carousel, then one group per release
 * day in date order.
 */
@Parcelize
data class ReleaseGroups(
    val carouselProducts: List<ReleaseProduct>,
    var groups: List<ReleaseGroup>
) : Parcelable
