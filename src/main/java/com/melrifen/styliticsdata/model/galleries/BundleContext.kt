/*
 * Groups an image URL, product name, pairing message and ContextType for one bundle; every field
 * is nullable and read-only.
 */
package com.melrifen.styliticsdata.model.galleries

import com.melrifen.styliticsdata.util.ContextType
import java.io.Serializable

data class BundleContext(val imageUrl: String?,
                         val productName: String?,
                         val pairingMessage: String?,
                         val contextType: ContextType?) : Serializable {
}
