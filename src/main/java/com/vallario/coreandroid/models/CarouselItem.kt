package com.vallario.coreandroid.models

import android.util.Size

/**
 * One page of an image carousel: an image, or a video when [video] is set. [placeholderUrl] is
 * shown while the image loads and [fallbackUrl] is used when it fails. [size], when set, is the
 * size the image is loaded at.
 */
data class CarouselItem(
    val imageUrl: String,
    val placeholderUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val fallbackUrl: String? = null,
    val video: CarouselItemVideo? = null
) {
    var size: Size? = null

    var isAutoPlay: Boolean = false

    val isVideo: Boolean
        get() = video != null
}
