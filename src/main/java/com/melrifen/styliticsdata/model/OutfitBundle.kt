package com.melrifen.styliticsdata.model

import com.google.gson.annotations.SerializedName
import com.melrifen.styliticsdata.model.galleries.BundleContext
import com.melrifen.styliticsdata.model.galleries.Personalization
import com.melrifen.styliticsdata.util.ContextType
import java.io.Serializable

/**
 * requestId, contextType and bundleContext carry no SerializedName and are vars, so they are set after
 * construction. Because they sit in the primary constructor, equals and hashCode include them, so
 * changing one changes a bundle's hash inside a HashSet or map key. Java serialization throws
 * NotSerializableException if a non-null nested value isn't Serializable.
 */
data class OutfitBundle(
    @field:SerializedName("personalization")
    val personalization: Personalization?,

    @field:SerializedName("lookbook_image_url")
    val lookbookImageUrl: String?,

    @field:SerializedName("similar_item_remote_id")
    val similarItemRemoteId: String?,

    @field:SerializedName("primary_melrifen_item_id")
    val primaryMelrifenItemId: Int?,

    @field:SerializedName("large_image_url")
    val largeImageUrl: String?,

    @field:SerializedName("account_id")
    val accountId: Int?,

    @field:SerializedName("transparent_image_url")
    val transparentImageUrl: String?,

    @field:SerializedName("username")
    val username: String?,

    @field:SerializedName("base_image_url")
    val baseImageUrl: String?,

    @field:SerializedName("image_url")
    val imageUrl: String?,

    @field:SerializedName("primary_remote_id")
    val primaryRemoteId: String?,

    @field:SerializedName("cover_image_url")
    val coverImageUrl: String?,

    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("account_username")
    val accountUsername: String?,

    @field:SerializedName("items")
    val items: List<OutfitBundleItem>?,
    @field:SerializedName("anchor_items")
    val anchorItems: List<String>?,
    var requestId: String = "",
    var contextType: ContextType?,
    var bundleContext: BundleContext?,

    @field:SerializedName("tags")
    val tags: List<String>?,


    @field:SerializedName("updated_at")
    val updatedAt: String?,

    @field:SerializedName("relative_boost")
    val relativeBoost: String?,

    @field:SerializedName("primary_requested_id")
    val primaryRequestedId: String?,
) : Serializable {

}
