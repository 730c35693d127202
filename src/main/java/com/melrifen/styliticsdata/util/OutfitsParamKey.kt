/*
 * Names of outfits request parameters used to filter by tag.
 */
package com.melrifen.styliticsdata.util

internal enum class OutfitsParamKey(val value: String) {
    TAGS("tags"),
    ALL_TAGS("all_tags")
}
