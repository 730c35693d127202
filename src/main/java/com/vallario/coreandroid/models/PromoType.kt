/*
 * Promo kinds: @SerializedName maps each JSON string to a constant, and type holds that same
 * string for use in code.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

enum class PromoType(val type:String){
    @SerializedName("AppPromoCarousel") CAROUSEL("AppPromoCarousel"),
    @SerializedName("PromoTile") TILE("PromoTile"),
    @SerializedName("AppPromoBanner") BANNER("AppPromoBanner")
}
