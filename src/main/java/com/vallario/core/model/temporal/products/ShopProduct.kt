/*
 * Carries a shop product between screens as a Parcelable: writeToParcel and createFromParcel must
 * walk the same fields in the same order, with the price, the images and their square details
 * nested inside through their own parcel code. create builds a placeholder product from its ids
 * and name alone.
 */
package com.vallario.core.model.temporal.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A product as listed by the shop (one style and colour), which ShopListProduct wraps.
 */
data class ShopProduct(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("styleId")
    val styleId: String,
    @SerializedName("colorId")
    val colorId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Price,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("colorCount")
    val colorCount: Int,
    @SerializedName("images")
    val images: List<Image>,
    @SerializedName("onModel")
    val isOnModel: Boolean,
    @SerializedName("reviewsCount")
    val reviewsCount: Int,
    @SerializedName("reviewsMetaScore")
    val reviewsMetaScore: Double,
    @SerializedName("salesTexts")
    val salesTexts: List<String>,
    @SerializedName("active")
    val active: Boolean
) : Parcelable {

    /** The first image's square picture, or "" without images. */
    val imageUrl: String
        get() = images.firstOrNull()?.squareImageDetails?.imageUrl ?: ""

    /** Whether the product can be bought. */
    val isAvailable: Boolean
        get() = active

    /** Whether the product carries a promotion (a sales text). */
    val isPromoted: Boolean
        get() = salesTexts.isNotEmpty()

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The three ids come first, then the name; this order is the parcel format.
        dest.writeString(productId)
        dest.writeString(styleId)
        dest.writeString(colorId)
        // A null name is written as a null string and reads back as null.
        dest.writeString(name)
        // Price writes its own fields inline here; createFromParcel reads them back at the same
        // spot through Price.CREATOR.
        price.writeToParcel(dest, flags)
        dest.writeString(currency)
        dest.writeInt(colorCount)
        // Each image goes through Image.writeToParcel and is read back with
        // createTypedArrayList(Image.CREATOR).
        dest.writeTypedList(images)
        // Booleans travel as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (isOnModel) 1 else 0)
        dest.writeInt(reviewsCount)
        dest.writeDouble(reviewsMetaScore)
        dest.writeStringList(salesTexts)
        dest.writeInt(if (active) 1 else 0)
    }

    /**
     * Because the companion is named CREATOR, it becomes the static CREATOR field that Android
     * looks up to rebuild the class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShopProduct> {
        /**
         * A product known only by its ids and name: unknown price ([Price.default]), no images,
         * no colours or reviews, active.
         */
        fun create(name: String?, productId: String, styleId: String, colorId: String): ShopProduct =
            ShopProduct(
                productId = productId,
                styleId = styleId,
                colorId = colorId,
                name = name,
                price = Price.default(),
                currency = Price.DEFAULT_CURRENCY,
                colorCount = 0,
                images = emptyList(),
                isOnModel = false,
                reviewsCount = 0,
                reviewsMetaScore = 0.0,
                salesTexts = emptyList(),
                active = true
            )

        /**
         * Reads in exactly writeToParcel's order; the !! reads rely on writeToParcel always
         * writing a value for these non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): ShopProduct =
            ShopProduct(
                productId = parcel.readString()!!,
                styleId = parcel.readString()!!,
                colorId = parcel.readString()!!,
                name = parcel.readString(),
                price = Price.CREATOR.createFromParcel(parcel),
                currency = parcel.readString()!!,
                colorCount = parcel.readInt(),
                images = parcel.createTypedArrayList(Image.CREATOR)!!,
                isOnModel = parcel.readInt() != 0,
                reviewsCount = parcel.readInt(),
                reviewsMetaScore = parcel.readDouble(),
                salesTexts = parcel.createStringArrayList()!!,
                active = parcel.readInt() != 0
            )

        /**
         * Gives Android an empty array of the requested size when a parcel holds an array of
         * products.
         */
        override fun newArray(size: Int): Array<ShopProduct?> = arrayOfNulls(size)
    }
}
