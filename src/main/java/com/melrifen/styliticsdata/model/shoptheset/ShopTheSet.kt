package com.melrifen.styliticsdata.model.shoptheset

import W6.c_2
import java.io.Serializable

/**
 * Class to hold the shop the sets.
 *
 * @property accountId Account ID that owns the requested item.
 * @property itemSets Sets of items that match the given product.
 */
data class ShopTheSet(

    @c_2("account_id")
    val accountId: Int?,

    @c_2("item_sets")
    val itemSets: List<List<ShopTheSetItem>>?

) : Serializable
