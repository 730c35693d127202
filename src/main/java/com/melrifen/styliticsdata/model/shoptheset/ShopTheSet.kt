package com.melrifen.styliticsdata.model.shoptheset

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class to hold the shop the sets.
 *
 * @property accountId Account ID that owns the requested item.
 * @property itemSets Sets of items that match the given product.
 */
data class ShopTheSet(

    @SerializedName("account_id")
    val accountId: Int?,

    @SerializedName("item_sets")
    val itemSets: List<List<ShopTheSetItem>>?

) : Serializable
