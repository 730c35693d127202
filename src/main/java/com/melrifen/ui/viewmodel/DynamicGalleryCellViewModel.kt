/*
 * Exposes one gallery bundle to its cell: its transparent image URL, the bundle itself and its
 * bundle context as header details, all read on access.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.galleries.BundleContext

internal class DynamicGalleryCellViewModel(private val outfitBundle: OutfitBundle) {

    val bundleUrl: String?
        get() = outfitBundle.transparentImageUrl

    fun galleryBundle(): OutfitBundle = outfitBundle

    val headerDetails: BundleContext?
        get() = outfitBundle.bundleContext

}
