package com.vallario.coreandroid.models

import W6.c_2

/**
 * Both fields can be reassigned, and reviews may be null.
 */
data class ProductReview(
    @c_2("nextOffset")
    var nextOffset: Int,
    @c_2("reviews")
    var reviews: List<Review>?
)
