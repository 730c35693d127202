package com.vallario.core.model.temporal.reflektion

/**
 * Declaration order fixes each ordinal. Add new constants at the end so existing ordinals keep
 * their values.
 */
enum class RFKRecommendationsType {
    /**
     * "You May Also Like" type for a non-empty cart.
     */
    NON_EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE,

    /**
     * "You May Also Like" type for an empty cart.
     */
    EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE,

    /**
     * "Styles To Get You Started" type.
     */
    STYLES_TO_GET_YOU_STARTED_TYPE,

    /**
     * Generic PDP recommendations type.
     */
    PDP_TYPE,

    /**
     * "You May Also Like" type.
     */
    PDP_YOU_MAY_ALSO_LIKE_TYPE,

    /**
     * "Recently Viewed" type.
     */
    PDP_RECENTLY_VIEWED_TYPE,

    /**
     * "Frequently Viewed" type.
     */
    PDP_FREQUENTLY_VIEWED_TYPE,

    /**
     * "Recommended For You" type.
     */
    RECOMMENDED_FOR_YOU_VIEWED_TYPE,

}
