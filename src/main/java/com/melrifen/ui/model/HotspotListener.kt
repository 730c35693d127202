/*
 * Bundles optional hotspot event callbacks. Each defaults to null and receives its data typed as
 * Any.
 */
package com.melrifen.ui.model

data class HotspotListener(
    val onView: ((Any) -> Unit)? = null,
    val onClick: ((Any) -> Unit)? = null,
    val onViewDetailsClick: ((Any) -> Unit)? = null,
    val onOutfitItemClick: ((view: Any, hotspotData: Any) -> Unit)? = null
)
