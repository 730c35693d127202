/*
 * Groups Filter options under one facet identifier and builds them from a search facet, carrying
 * forward options from an earlier Filters. fromFacet maps facet values to options, turns free
 * shipping and on sale into single toggles, and attaches logo URLs for brand facets. Parcelling
 * writes the option count and then each Filter, and createFromParcel reads them back in the same
 * order.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.vallario.core.model.Brand
import java.util.Locale

data class Filters(

    val name: String,
    val all: List<Filter>,
    val index: Int,
    val identifier: String

): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The count goes before the options so the reader knows how many Filter records follow;
        // reordering these writes breaks reading.
        dest.writeInt(all.size)
        all.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(index)
        dest.writeString(identifier)
    }

    companion object CREATOR : Parcelable.Creator<Filters> {
        const val CATEGORY = "Category"
        const val SIZES = "sizes"
        const val PRICE = "Price"

        const val COLOR = "Color"

        const val OPTION_KEY = "mnid"

        fun fromFacet(
            reflektionFacet: RFKFacet,
            identifier: String?,
            orderedNames: List<String>,
            previouslySelectedFilter: Filters?,
            brand: Brand,
        ): Filters {

            // Facet names are lowercased with the default locale and compared to fixed lowercase
            // names.
            val isBrand = reflektionFacet.name.lowercase(Locale.getDefault()) == "brand"
            val isFreeShipping = reflektionFacet.name.lowercase(Locale.getDefault()) == "free shipping"
            val isOnSale = reflektionFacet.name.lowercase(Locale.getDefault()) == "on sale"

            // index is -1 when identifier is null or is not in orderedNames.
            val index = orderedNames.indexOfFirst { it == identifier }

            val all = if (isFreeShipping) {

                // Only the facet value "1" supplies the id, so with no such value the option has a
                // null identifier; this toggle ignores previouslySelectedFilter and starts
                // unselected.
                val freeShipping = reflektionFacet.values.firstOrNull { it.value == "1" }
                listOf(
                    Filter(
                        text = "Item qualifies for free shipping",
                        identifier = freeShipping?.id,
                        isSelected = false,
                        imageUrl = null,
                        filtersIdentifier = identifier
                    )
                )

            } else if (isOnSale) {

                val onSale = reflektionFacet.values.firstOrNull { it.value == "1" }
                listOf(
                    Filter(
                        text = "Only sale items",
                        identifier = onSale?.id,
                        isSelected = false,
                        imageUrl = null,
                        filtersIdentifier = identifier
                    )
                )

            } else {

                reflektionFacet.values.map {

                    val imageUrl = if (isBrand) {
                        // Logo paths use the value lowercased with spaces removed, so "Big Co"
                        // becomes "bigco_logo_app_filters?$promoPNG$" under a host chosen by
                        // brand.
                        val brandName = it.value.lowercase(Locale.getDefault()).replace(" ", "")
                        val path = "${brandName}_logo_app_filters?\$promoPNG\$"
                        when (brand) {
                            Brand.JD_SPORTS -> "https://media.brand-one.example/i/brand-one/$path"
                            Brand.FINISH_LINE -> "https://media.brand-two.example/i/brand-two/$path"
                        }
                    } else null
                    // A value counts as previously selected when its id matches the old option's
                    // identifier or its value matches the old text; the rebuilt option keeps the
                    // old identifier and is marked selected.
                    val prevFilter = previouslySelectedFilter?.all?.firstOrNull { previouslySelectedFilter ->
                        it.id == previouslySelectedFilter.identifier || it.value == previouslySelectedFilter.text
                    }

                    prevFilter?.let { prevSelectedFilter ->
                        Filter(
                            text = it.value,
                            identifier = prevSelectedFilter.identifier,
                            imageUrl = imageUrl,
                            isSelected = true,
                            filtersIdentifier = identifier
                        )
                    } ?: Filter(
                        text = it.value,
                        identifier = it.id,
                        isSelected = false,
                        imageUrl = imageUrl,
                        filtersIdentifier = identifier
                    )

                }.toMutableList().also { filters ->
                    previouslySelectedFilter?.all?.filter {
                        // Old options whose text and identifier both miss every new option are
                        // appended unchanged with their own isSelected, so they stay listed when
                        // the facet no longer returns them.
                        filters.none { filter -> it.text == filter.text || it.identifier == filter.identifier }
                    }.let { filters.addAll(it.orEmpty()) }
                }
            }

            // A null identifier is stored as an empty string because the group identifier is
            // non-null.
            return Filters(name = reflektionFacet.name, all = all, index = index, identifier = identifier.orEmpty())
        }

        /**
         * name and identifier are asserted non-null, so a parcel carrying null strings there
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): Filters {
            return Filters(
                name = parcel.readString()!!,
                all = mutableListOf<Filter>().apply {
                    repeat(parcel.readInt()) {
                        add(Filter.createFromParcel(parcel))
                    }
                },
                index = parcel.readInt(),
                identifier = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }
    }
}
