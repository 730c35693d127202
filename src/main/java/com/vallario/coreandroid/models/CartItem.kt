package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One cart line. selected and inStock are local flags: CartManager copies them from the previous
 * cart onto the matching line of each new reply, and shippingRestriction is set by checkout.
 */
@Parcelize
data class CartItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("lineItemId")
    val lineItemId: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("skuId")
    val skuId: String?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("styleId")
    val styleId: String?,
    @SerializedName("colorId")
    val colorId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("footer")
    val footer: String?,
    @SerializedName("variant")
    val variant: String?,
    @SerializedName("colors")
    val colors: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("priceInfo")
    val priceInfo: CartItemPriceInfo?,
    @SerializedName("promotionTitles")
    val promotionTitles: List<String>?,
    @SerializedName("methodTitles")
    val methodTitles: List<String>?,
    @SerializedName("isBadgeHidden")
    val isBadgeHidden: Boolean,
    @SerializedName("selected")
    var selected: Boolean?,
    @SerializedName("inStock")
    var inStock: Boolean?,
    @SerializedName("shippingRestriction")
    var shippingRestriction: ShippingMethodRestriction?
) : Parcelable {
    /**
     * A line whose selection was never set counts as not selected.
     */
    val isSelected: Boolean
        get() = selected == true
}
