/*
 * Describes one content block record decoded with kotlinx.serialization, plus a marker string kept
 * as a constant.
 */
package com.vallario.core.model.braze

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to empty strings through the defaults. customerId has no SerialName, so
 * its JSON key is customerId.
 */
@Serializable
data class ContentBlock(
    @SerialName("content_block_id")
    val contentBlockId: String = "",
    @SerialName("content_type")
    val contentType: String? = "",
    @SerialName("created_at")
    val createdAt: String? = "",
    @SerialName("last_edited")
    val lastEdited: String? = "",
    val name: String? = "",
    val content: String = "",
    val description: String? = "",
    val customerId: String? = ""
) {
    companion object {
        const val contentBlockKey = "<!-- CONTENT BLOCK -->"
    }
}
