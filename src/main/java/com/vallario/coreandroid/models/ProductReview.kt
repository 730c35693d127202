/*
 * Gson model that pairs a review list, which may be null, with the nextOffset integer from the
 * same payload.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class ProductReview(
    @SerializedName("nextOffset")
    var nextOffset: Int,
    @SerializedName("reviews")
    var reviews: List<Review>?
)
