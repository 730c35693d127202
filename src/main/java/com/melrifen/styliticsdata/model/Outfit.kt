/*
 * Holds one outfit record read from JSON with Gson, where each SerializedName annotation binds a
 * JSON key (snake_case, hyphenated or slash-separated) to a Kotlin property. The class is
 * Serializable, so an instance can be written out with Java object serialization.
 */
package com.melrifen.styliticsdata.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every annotated property is nullable, so a key missing from the payload gives null rather than
 * an error, and callers must check before use. The map-typed fields hold untyped JSON, in which
 * Gson turns numbers into Double. requestId carries no annotation and is the only var, so it can
 * be assigned after parsing.
 */
data class Outfit(
    @SerializedName("account_id")
    val accountId: Int?,
    @SerializedName("account_username")
    val accountUsername: String?,
    @SerializedName("base_image_url")
    val baseImageUrl: String?,
    @SerializedName("cover_image_url")
    val coverImageUrl: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("impression_id")
    val impressionId: String?,
    @SerializedName("items")
    val items: List<OutfitItem>?,
    @SerializedName("large_image_url")
    val largeImageUrl: String?,
    @SerializedName("relative_boost")
    val relativeBoost: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("lookbook_image_url")
    val lookbookImageUrl: String?,
    @SerializedName("primary_remote_id")
    val primaryRemoteId: String?,
    @SerializedName("primary_melrifen_item_id")
    val primaryMelrifenItemId: Int?,
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("transparent_image_url")
    val transparentImageUrl: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("version_id")
    val versionId: Int?,
    @SerializedName("on-model-image")
    val onModelImage: Boolean?,
    @SerializedName("widget-api.outfit.sort/compare")
    val outfitSortCompare: Map<String, Any>?,
    @SerializedName("image_updated_at")
    val imageUpdatedAt: String?,
    @SerializedName("primary_requested_id")
    val primaryRequestedId: String?,
    @SerializedName("traits")
    val traits: List<Map<String, Any>>?,
    var requestId: String = ""
) : Serializable {}
