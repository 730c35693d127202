package com.vallario.coreandroid.models

import W6.c_2

/**
 * type repeats each constant's annotation string, so keep the two in sync.
 */
enum class PromoType(val type:String){
    @c_2("AppPromoCarousel") CAROUSEL("AppPromoCarousel"),
    @c_2("PromoTile") TILE("PromoTile"),
    @c_2("AppPromoBanner") BANNER("AppPromoBanner")
}
