package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A product video shown in the image carousel.
 */
data class CarouselItemVideo(
    @SerializedName("url")
    val url: String?
)
