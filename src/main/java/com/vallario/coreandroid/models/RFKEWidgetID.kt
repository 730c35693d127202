package com.vallario.coreandroid.models

/**
 * Ids of the Reflektion widgets the app requests and reports events on. The search widget is
 * also the default of a product list that names no widget of its own.
 */
object RFKEWidgetID {
    val searchBar = "rfkid_search_bar"
    val searchResults = "rfkid_search_results"
    val nonEmptyCartYouMayAlsoLike = "rfkid_cart_you_may_also_like"
    val emptyCartYouMayAlsoLike = "rfkid_empty_cart_you_may_also_like"
    val recommendedForYou = "rfkid_recommended_for_you"
    val stylesToGetYouStarted = "rfkid_styles_to_get_you_started"
    val pdpYouMayAlsoLike = "rfkid_pdp_you_may_also_like"
    val pdpRecentlyViewed = "rfkid_pdp_recently_viewed"
    val pdpFrequentlyViewed = "rfkid_pdp_frequently_viewed"

    fun defaultWidgetId(): String = searchResults
}
