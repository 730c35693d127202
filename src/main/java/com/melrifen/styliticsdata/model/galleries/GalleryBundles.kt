/*
 * Wraps the JSON bundles array as a nullable list of OutfitBundle, left null when the key is
 * missing.
 */
package com.melrifen.styliticsdata.model.galleries

import com.google.gson.annotations.SerializedName
import com.melrifen.styliticsdata.model.OutfitBundle
import java.io.Serializable

data class GalleryBundles(@SerializedName("bundles") val list: List<OutfitBundle>?) : Serializable {
}
