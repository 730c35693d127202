package com.vallario.coreandroid.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sort choice of a product list: the label shown, the Reflektion sort field (value) with its
 * order ("asc" or "desc"), and whether it is the selected one.
 */
@Parcelize
data class Sort(
    val label: String,
    val value: String?,
    val isSelected: Boolean,
    val order: String
) : Parcelable {
    /** The label, under the name the filter screen reads. */
    val name: String
        get() = label

    /** Tells the sorts apart: the two price sorts share their value and differ in order. */
    val id: String
        get() = "$value $order"

    /** The filter screen starts from the sort the list is shown with. */
    val isDefault: Boolean
        get() = isSelected
}
