package com.vallario.core.model.account

import android.os.Parcelable
import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.preference.ServiceBrand
import kotlinx.parcelize.Parcelize

/** The shopping preferences as the preference screens edit them: brands, categories and sizes. */
@Parcelize
data class ServiceShoppingPreferences(
    val brands: List<ServiceBrand>,
    val categories: List<CustomerCategory>,
    val sizes: Sizes
) : Parcelable
