package com.vallario.core.model.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The sizes the customer saved, by category. */
@Parcelize
data class Sizes(
    val menSizes: List<String>,
    val womenSizes: List<String>,
    val boysSizes: List<String>,
    val girlsSizes: List<String>
) : Parcelable
