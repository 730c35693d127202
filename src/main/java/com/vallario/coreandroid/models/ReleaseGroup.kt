package com.vallario.coreandroid.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** The releases of one day: title is that day as shown, date its midnight. */
@Parcelize
data class ReleaseGroup(
    var title: String,
    val date: Date,
    val products: List<ReleaseProduct>
) : Parcelable
