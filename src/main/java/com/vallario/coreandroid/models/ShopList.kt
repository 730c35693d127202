package com.vallario.coreandroid.models

import android.os.Parcelable
import com.vallario.core.model.Brand
import com.vallario.core.model.temporal.products.ShopListProduct
import kotlinx.parcelize.Parcelize

/**
 * One page of a product list (search, category or recommendations) with the sort options and
 * filters it was requested with.
 */
@Parcelize
data class ShopList(
    val products: List<ShopListProduct>,
    val sortOptions: List<Sort>,
    val filterNames: List<String>,
    val brandName: String?,
    val brand: Brand,
    val reflektionId: String?,
    val title: String?,
    /** The facets the list can be narrowed by, one group of filters each. */
    val filters: List<Filters> = emptyList()
) : Parcelable {

    companion object {
        /**
         * Products the Reflektion reply holds that ShopListProduct can show; others are dropped.
         * title is the list title or, for a search, the query.
         */
        fun fromReflektionResult(
            result: RFKListResult,
            sortOptions: List<Sort>,
            filterNames: List<String>?,
            brandName: String?,
            brand: Brand,
            reflektionId: String?,
            title: String?
        ): ShopList = ShopList(
            products = result.content.product.value.mapNotNull { ShopListProduct.fromReflektionProduct(it, reflektionId, title) },
            sortOptions = sortOptions,
            filterNames = filterNames.orEmpty(),
            brandName = brandName,
            brand = brand,
            reflektionId = reflektionId,
            title = title,
            filters = result.facets.orEmpty().map { (key, facet) ->
                Filters.fromFacet(facet, key, result.facetNames.orEmpty(), null, brand)
            }
        )
    }
}
