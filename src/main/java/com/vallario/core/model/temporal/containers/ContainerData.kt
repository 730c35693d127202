package com.vallario.core.model.temporal.containers

import com.google.gson.annotations.SerializedName

/**
 * One item of a home or navigation container: a category card, a slider, or a product tile.
 * Each kind fills only its own fields; the rest stay null.
 */
data class ContainerData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("displayTitle")
    val displayTitle: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("cardImageUrl")
    val cardImageUrl: String?,
    @SerializedName("productImageUrl")
    val productImageUrl: String?,
    @SerializedName("productTitle")
    val productTitle: String?,
    @SerializedName("productPrice")
    val productPrice: String?,
    @SerializedName("largeSliderLink")
    val largeSliderLink: String?,
    @SerializedName("largeSliderTitle")
    val largeSliderTitle: String?,
    @SerializedName("smallSliderLink")
    val smallSliderLink: String?,
    /** The Reflektion widget of a recommendations container. */
    @SerializedName("reflektionId")
    val reflektionId: String?
)
