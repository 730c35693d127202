/*
 * Represents a pre-order state, parsed leniently from text and shown as a readable label.
 */
package com.vallario.coreandroid.models

import k9.AppGraph
import k9.ResourceKeys

enum class PreOrderStatus {
    SHIPPED,
    CANCELLED,
    PREORDER,
    NONE;


    companion object {
        /**
         * Upper-cases the input before lookup, so "shipped" gives SHIPPED; null or unmatched text
         * gives NONE.
         */
        fun fromString(status: String?): PreOrderStatus {
            return try {
                status?.uppercase()?.let { PreOrderStatus.valueOf(it) } ?: PreOrderStatus.NONE
            } catch (e: Exception) {
                PreOrderStatus.NONE
            }
        }
    }

    /**
     * Only PREORDER uses a resource string; the others become title case, e.g. CANCELLED shows as
     * Cancelled.
     */
    fun getDescription(): String = if (this.name == PREORDER.name) {
        AppGraph.string(ResourceKeys.preOrder)
    } else {
        this.name.lowercase().replaceFirstChar { it.uppercase() }
    }
}
