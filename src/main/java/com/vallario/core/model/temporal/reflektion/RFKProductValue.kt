/*
 * Holds one product record deserialized by Gson, mapping snake_case JSON keys onto properties.
 * Most values, including prices, the color count and yes/no flags, arrive as strings. The flags
 * bogo, on_model and price_masked are kept private as raw strings and read through boolean getters
 * that test for "1". equals and hashCode cover the same 26 properties, so equal records hash
 * alike. Every lateinit property must have been filled by deserialization before equals, hashCode
 * or toString is called, since reading an unset one throws.
 */
package com.vallario.core.model.temporal.reflektion

import com.google.gson.annotations.SerializedName

class RFKProductValue {

    @SerializedName("category_names")
    lateinit var categoryNames: List<String>

    /**
     * Private with no accessor, like several fields below. Such fields still take part in equals,
     * hashCode and toString.
     */
    @SerializedName("children_category_ids")
    private lateinit var childrenCategoryIds: List<String>

    /**
     * Kept as a string, like the price fields, so callers parse it themselves. An absent key
     * leaves it unset rather than zero.
     */
    @SerializedName("color_count")
    lateinit var colorCount: String

    @SerializedName("color_id")
    lateinit var colorId: String

    @SerializedName("department_ids")
    private lateinit var departmentIds: List<String>

    @SerializedName("final_price")
    lateinit var finalPrice: String

    @SerializedName("free_shipping")
    private lateinit var freeShippingFlag: String

    @SerializedName("id")
    private lateinit var idendifier: String

    @SerializedName("image_url")
    lateinit var imageUrl: String

    /**
     * Nullable with a null default, unlike the lateinit strings, so reading a missing badge image
     * gives null instead of throwing.
     */
    @SerializedName("app_badge_med_image_url")
    var mediumBadgedImageUrl: String? = null

    @SerializedName("app_badge_lar_image_url")
    var largeBadgedImageUrl: String? = null

    @SerializedName("bogo")
    private lateinit var bogo: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("on_model")
    private lateinit var onModel: String

    @SerializedName("price")
    lateinit var price: String

    @SerializedName("price_masked")
    private lateinit var priceMasked: String

    @SerializedName("prod_id")
    lateinit var productId: String

    /**
     * Defaults to 0 when the key is absent, because Gson builds the object through its no-argument
     * constructor, which runs this initializer.
     */
    @SerializedName("review_count")
    var reviewCount: Int = 0

    /**
     * Defaults to 0.0 by the same route as reviewCount.
     */
    @SerializedName("review_rating")
    var reviewRating: Double = 0.toDouble()

    @SerializedName("sale_flag")
    private lateinit var saleFlag: String

    @SerializedName("sku")
    lateinit var sku: String

    @SerializedName("style_color")
    lateinit var styleColor: String

    @SerializedName("style_id")
    lateinit var styleId: String

    @SerializedName("url")
    private lateinit var url: String

    @SerializedName("app_sales_text")
    lateinit var appSalesText: String

    @SerializedName("brand")
    lateinit var brand: String

    /**
     * True only for the exact string "1". For example, "0", "true", "Y" and an empty string all
     * give false. Throws if bogo was never set.
     */
    val isBogo: Boolean
        get() = bogo == "1"

    /**
     * Applies the same "1" test as isBogo to on_model.
     */
    val isOnModel: Boolean
        get() = onModel == "1"

    /**
     * Applies the same "1" test to price_masked.
     */
    val isPriceMasked: Boolean
        get() = priceMasked == "1"

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }
            other !is RFKProductValue -> {
                false
            }
            categoryNames != other.categoryNames -> {
                false
            }
            childrenCategoryIds != other.childrenCategoryIds -> {
                false
            }
            colorCount != other.colorCount -> {
                false
            }
            colorId != other.colorId -> {
                false
            }
            departmentIds != other.departmentIds -> {
                false
            }
            finalPrice != other.finalPrice -> {
                false
            }
            freeShippingFlag != other.freeShippingFlag -> {
                false
            }
            idendifier != other.idendifier -> {
                false
            }
            imageUrl != other.imageUrl -> {
                false
            }
            // The two badge URLs are nullable, so two nulls compare equal here, and null never
            // equals a string.
            mediumBadgedImageUrl != other.mediumBadgedImageUrl -> {
                false
            }
            largeBadgedImageUrl != other.largeBadgedImageUrl -> {
                false
            }
            bogo != other.bogo -> {
                false
            }
            name != other.name -> {
                false
            }
            onModel != other.onModel -> {
                false
            }
            price != other.price -> {
                false
            }
            priceMasked != other.priceMasked -> {
                false
            }
            productId != other.productId -> {
                false
            }
            reviewCount != other.reviewCount -> {
                false
            }
            // Compares the double rating with compareTo. Any nonzero result, for example 4.5
            // against 4.0, ends the check as unequal.
            reviewRating.compareTo(other.reviewRating) != 0 -> {
                false
            }
            saleFlag != other.saleFlag -> {
                false
            }
            sku != other.sku -> {
                false
            }
            styleColor != other.styleColor -> {
                false
            }
            styleId != other.styleId -> {
                false
            }
            url != other.url -> {
                false
            }
            appSalesText != other.appSalesText -> {
                false
            }
            brand != other.brand -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun hashCode(): Int {
        // Folds all 26 properties in declaration order as result = 31 * result + h. For example,
        // with only two fields hashing to 2 and 3, the result would be 31 * 2 + 3 = 65. Int
        // overflow simply wraps.
        var result = categoryNames.hashCode()
        result = 31 * result + childrenCategoryIds.hashCode()
        result = 31 * result + colorCount.hashCode()
        result = 31 * result + colorId.hashCode()
        result = 31 * result + departmentIds.hashCode()
        result = 31 * result + finalPrice.hashCode()
        result = 31 * result + freeShippingFlag.hashCode()
        result = 31 * result + idendifier.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // Null badge URLs contribute 0, in line with equals, where two nulls are equal.
        result = 31 * result + (mediumBadgedImageUrl?.hashCode() ?: 0)
        result = 31 * result + (largeBadgedImageUrl?.hashCode() ?: 0)
        result = 31 * result + bogo.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + onModel.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceMasked.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + reviewCount.hashCode()
        result = 31 * result + reviewRating.hashCode()
        result = 31 * result + saleFlag.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + styleColor.hashCode()
        result = 31 * result + styleId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + appSalesText.hashCode()
        result = 31 * result + brand.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property, private ones included, so it throws the same way if any lateinit
        // value is unset.
        return "RFKProductValue(categoryNames=$categoryNames, childrenCategoryIds=$childrenCategoryIds, colorCount=$colorCount, colorId=$colorId, departmentIds=$departmentIds, finalPrice=$finalPrice, freeShippingFlag=$freeShippingFlag, idendifier=$idendifier, imageUrl=$imageUrl, mediumBadgedImageUrl=$mediumBadgedImageUrl, largeBadgedImageUrl=$largeBadgedImageUrl, bogo=$bogo, name=$name, onModel=$onModel, price=$price, priceMasked=$priceMasked, productId=$productId, reviewCount=$reviewCount, reviewRating=$reviewRating, saleFlag=$saleFlag, sku=$sku, styleColor=$styleColor, styleId=$styleId, url=$url, appSalesText=$appSalesText, brand=$brand)"
    }
}
