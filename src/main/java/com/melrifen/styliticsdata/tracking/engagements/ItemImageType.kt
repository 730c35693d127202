/*
 * Kind of item image, with the text value used for it.
 */
package com.melrifen.styliticsdata.tracking.engagements

enum class ItemImageType(val value: String) {
    LAYDOWN("laydown")
}
