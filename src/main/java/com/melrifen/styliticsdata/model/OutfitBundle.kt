package com.melrifen.styliticsdata.model

import json.JsonKey
import com.melrifen.styliticsdata.model.galleries.BundleContext
import com.melrifen.styliticsdata.model.galleries.Personalization
import com.melrifen.styliticsdata.util.ContextType
import java.io.Serializable

/**
 * requestId, contextType and bundleContext carry no JsonKey and are vars, so they are set after
 * construction. Because they sit in the primary constructor, equals and hashCode include them, so
 * changing one changes a bundle's hash inside a HashSet or map key. Java serialization throws
 * NotSerializableException if a non-null nested value isn't Serializable.
 */
data class OutfitBundle(
    @field:JsonKey("personalization")
    val personalization: Personalization?,

    @field:JsonKey("lookbook_image_url")
    val lookbookImageUrl: String?,

    @field:JsonKey("similar_item_remote_id")
    val similarItemRemoteId: String?,

    @field:JsonKey("primary_melrifen_item_id")
    val primaryMelrifenItemId: Int?,

    @field:JsonKey("large_image_url")
    val largeImageUrl: String?,

    @field:JsonKey("account_id")
    val accountId: Int?,

    @field:JsonKey("transparent_image_url")
    val transparentImageUrl: String?,

    @field:JsonKey("username")
    val username: String?,

    @field:JsonKey("base_image_url")
    val baseImageUrl: String?,

    @field:JsonKey("image_url")
    val imageUrl: String?,

    @field:JsonKey("primary_remote_id")
    val primaryRemoteId: String?,

    @field:JsonKey("cover_image_url")
    val coverImageUrl: String?,

    @field:JsonKey("id")
    val id: Int?,

    @field:JsonKey("account_username")
    val accountUsername: String?,

    @field:JsonKey("items")
    val items: List<OutfitBundleItem>?,
    @field:JsonKey("anchor_items")
    val anchorItems: List<String>?,
    var requestId: String = "",
    var contextType: ContextType?,
    var bundleContext: BundleContext?,

    @field:JsonKey("tags")
    val tags: List<String>?,


    @field:JsonKey("updated_at")
    val updatedAt: String?,

    @field:JsonKey("relative_boost")
    val relativeBoost: String?,

    @field:JsonKey("primary_requested_id")
    val primaryRequestedId: String?,
) : Serializable {

}
