package com.melrifen.styliticsdata.model.galleries

import W6.c_2
import com.melrifen.styliticsdata.model.OutfitBundle
import java.io.Serializable

/**
 * Java serialization only succeeds if OutfitBundle is also Serializable. list may be null, not
 * just empty.
 */
data class GalleryBundles(@c_2("bundles") val list: List<OutfitBundle>?) : Serializable {
}
