package com.vallario.coreandroid.models

/**
 * A selectable entry shown as text, optionally with an image, such as a filter value.
 */
interface ImageResource {
    val text: String
    val identifier: String?
    val imageUrl: String?
}
