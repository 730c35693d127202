/*
 * Holds the display settings for a product list: fonts, sizes, colors and flags for the item name,
 * brand, price, shop and see-more link, with defaults taken from app resources. Nested data
 * classes group each element's settings. The one mutable field is hideAnchorItem, which can be
 * filled after construction through updateHideAnchorItemValue.
 */
package com.melrifen.ui.model

import com.melrifen.ui.R as AppResources

data class ProductListConfig(
    val itemName: ItemName = ItemName(),
    val brand: Brand = Brand(),
    val itemPrice: ItemPrice = ItemPrice(),
    val shop: ShopViewType = ShopViewType.Text(),
    val seeMoreConfig: SeeMoreOptionsConfig = SeeMoreOptionsConfig(),
    val showScrollBar: Boolean = false,
    val itemBackgroundColor: Int = AppResources.color.d_standard_product_list_background_color,
    val itemDividerColor: Int = AppResources.color.d_standard_product_list_item_divider_color,
    var hideAnchorItem: Boolean? = null,
) {

    /**
     * Only the first non-null value is kept. If hideAnchorItem is null it takes value; if it is
     * already true, a later call with false leaves it true. A non-null value passed to the
     * constructor is never replaced.
     */
    fun updateHideAnchorItemValue(value: Boolean) {
        hideAnchorItem = hideAnchorItem ?: value
    }

    /**
     * Font and color fields hold resource ids from the app's R class, not typefaces or color
     * values.
     */
    data class ItemName(
        val fontFamilyAndWeight: Int = AppResources.font.helvetica_neue_medium,
        val titleTextTransform: TitleTextTransform? = null,
        val fontSize: Float = 16F,
        val fontColor: Int = AppResources.color.d_standard_product_list_item_name_font_color
    )

    data class Brand(
        val showBrand: Boolean = false,
        val fontFamilyAndWeight: Int = AppResources.font.helvetica_neue_regular,
        val fontSize: Float = 16F,
        val fontColor: Int = AppResources.color.d_standard_product_list_item_brand_name_font_color
    )

    data class ItemPrice(
        val fontFamilyAndWeight: Int = AppResources.font.helvetica_neue_medium,
        val fontSize: Float = 16F,
        val priceFontColor: Int = AppResources.color.d_standard_product_list_item_price_font_color,
        val salePriceFontColor: Int = AppResources.color.d_standard_product_list_item_sale_price_font_color,
        val strikeThroughPriceFontColor: Int = AppResources.color.d_standard_product_list_item_strike_through_price_font_color,
        val style: PriceStrikeThrough = PriceStrikeThrough.SHOW,
        val decimal: Int = 2,
        val swapPricesPosition: Boolean = false
    )

    /**
     * The title default is a fixed English string rather than a string resource.
     */
    data class SeeMoreOptionsConfig(
        val title: String = "See more options",
        val fontFamilyAndWeight: Int = AppResources.font.helvetica_neue_regular,
        val fontSize: Float = 12F,
        val fontColor: Int = AppResources.color.d_standard_product_list_see_more_config_font_color
    )
}
