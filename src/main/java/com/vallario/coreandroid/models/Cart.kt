package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.store.Store

/**
 * The cart as the server returns it after every cart or checkout call. All properties have
 * defaults, so Cart() is an empty cart and Gson keeps the defaults for keys the reply leaves out.
 * Amounts are in cents. store, synced and the items' selection and stock flags are local state
 * that CartManager sets on the object it holds.
 */
data class Cart(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
    @SerializedName("items")
    val items: List<CartItem> = emptyList(),
    @SerializedName("itemCount")
    val itemCount: Int = 0,
    @SerializedName("hasItems")
    val hasItems: Int = 0,
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("readOnly")
    val readOnly: Boolean = false,
    @SerializedName("selectAll")
    val selectAll: Boolean? = null,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("tax")
    val tax: Int = 0,
    @SerializedName("priceInfo")
    val priceInfo: CartPriceInfo? = null,
    @SerializedName("taxPriceInfo")
    val taxPriceInfo: TaxPriceInfo? = null,
    @SerializedName("discounts")
    val discounts: CartDiscounts? = null,
    @SerializedName("hasPromo")
    val hasPromo: Boolean = false,
    @SerializedName("shippingGroup")
    val shippingGroup: CartShippingGroup? = null,
    @SerializedName("paymentGroup")
    val paymentGroup: CartPaymentGroup? = null,
    @SerializedName("hasRestrictedItems")
    val hasRestrictedItems: Boolean = false,
    @SerializedName("isPickup")
    val isPickup: Boolean = false,
    @SerializedName("isExpress")
    val isExpress: Boolean = false,
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerializedName("isPreorder")
    val isPreorder: Boolean? = null,
    @SerializedName("isScheduled")
    val isScheduled: Boolean = false,
    @SerializedName("deliveryDate")
    val deliveryDate: Long? = null,
    @SerializedName("wishListItemNumbers")
    val wishListItemNumbers: List<String> = emptyList(),
    @SerializedName("quantityUpdate")
    val quantityUpdate: CartUpdateQuantity = CartUpdateQuantity(),
    @SerializedName("store")
    var store: Store? = null,
    @SerializedName("synced")
    var synced: Boolean = false
) {
    /**
     * What CartManager writes to its local file and reads back as a Cart: the cart itself.
     */
    val cartData: Cart
        get() = this
}
