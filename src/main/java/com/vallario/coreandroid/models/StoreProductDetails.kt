package com.vallario.coreandroid.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vallario.core.model.temporal.products.Price
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A product as store mode shows it (StoreMode/GetProductDetail). Sku is not Parcelable, so skus
 * is written as a raw value.
 */
@Parcelize
data class StoreProductDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("price")
    val price: Price,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("apiName")
    val apiName: String?,
    @SerializedName("skus")
    val skus: @RawValue List<Sku>,
    @SerializedName("isSingleSize")
    val isSingleSize: Boolean,
    @SerializedName("isRewardsEnabled")
    val isRewardsEnabled: Boolean,
    @SerializedName("reviewsCount")
    val reviewCount: Int = 0,
    @SerializedName("reviewsMetaScore")
    val rating: Float = 0f
) : Parcelable
