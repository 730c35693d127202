/*
 * Gson model for a media link with an optional image URL and media type. It has no constructor
 * parameters, so all three fields start unset and are filled only by deserialization.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

class Media {
    /**
     * Must be set before equals, hashCode or toString runs, since each reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    @SerializedName("linkUrl")
    private lateinit var linkUrl: String

    @SerializedName("imageUrl")
    private var imageUrl: String? = null

    @SerializedName("mediaType")
    private var mediaType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        if (linkUrl != other.linkUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (mediaType != other.mediaType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linkUrl.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Media(linkUrl=$linkUrl, imageUrl=$imageUrl, mediaType=$mediaType)"
    }

}
