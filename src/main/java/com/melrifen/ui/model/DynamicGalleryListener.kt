/*
 * Holds optional view and click callbacks, each taking any nullable value.
 */
package com.melrifen.ui.model

data class DynamicGalleryListener(
    val onView: ((Any?) -> Unit)? = null,
    val onClick: ((Any?) -> Unit)? = null
)
