/*
 * Wraps the JSON list of drop products under the dropProducts key.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class ShopDropProducts (
    @SerializedName("dropProducts") var dropProducts: List<ShopDropProduct>
)
