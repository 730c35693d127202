package com.vallario.core.model.preference

import android.os.Parcelable
import com.vallario.core.model.account.Brand
import kotlinx.parcelize.Parcelize

/** A brand of the shopping preferences and whether the customer picked it. */
@Parcelize
data class ServiceBrand(
    val name: String,
    val logoUrl: String?,
    @get:JvmName("isSelected")
    val selected: Boolean
) : Parcelable

/** The brand without its selection. */
fun ServiceBrand.toBrand() = Brand(name, logoUrl)
