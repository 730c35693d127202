/*
 * Holds a product as shown in a shop list: a ShopProduct plus list-level extras such as favorite
 * state, search tracking and badge images. It can travel between Android components as a
 * Parcelable. Every constructor goes through the primary one, whose init step rebuilds the Price
 * from the cent values when the given price has a list price of -1. The companion factories build
 * instances from container data, from an RFKProductValue or from bare ids, and copyWith makes
 * altered copies through the same constructor. equals, hashCode, toString and the parcel read and
 * write all walk the same field list in the same order, so a new field must be added to each of
 * them.
 */
package com.vallario.core.model.temporal.products

import android.os.Parcel
import android.os.Parcelable
import com.vallario.core.model.temporal.containers.ContainerData
import com.vallario.core.model.temporal.reflektion.RFKProductValue
import com.vallario.core.model.temporal.reflektion.RFKSearchModule
import com.vallario.core.model.temporal.reflektion.RFKSearchType
import com.vallario.core.model.temporal.reflektion.normalizeRfkImageUrl

/**
 * Most constructor parameters default to values read from shopProduct, and later defaults may read
 * earlier parameters. listPriceCents and salePriceCents default to the price actually passed, and
 * styleColor joins the styleId and colorId of shopProduct with an underscore, so styleId "A12" and
 * colorId "034" give "A12_034". imageUrl defaults to the square image URL of the first image, or
 * "" when there are no images or no square details.
 */
class ShopListProduct(
    shopProduct: ShopProduct,
    price: Price = shopProduct.price,
    listPriceCents: Int = price.listPriceCents,
    salePriceCents: Int = price.salePriceCents,
    colorCount: Int = shopProduct.colorCount,
    colorId: String = shopProduct.colorId,
    imageUrl: String = if (shopProduct.images.isNotEmpty()) shopProduct.images.first().squareImageDetails?.imageUrl ?: "" else "",
    mediumBadgedImageUrl: String? = null,
    largeBadgedImageUrl: String? = null,
    isOnModel: Boolean = shopProduct.isOnModel,
    name: String? = shopProduct.name,
    productId: String = shopProduct.productId,
    reviewsCount: Int = shopProduct.reviewsCount,
    reviewsMetaScore: Double = shopProduct.reviewsMetaScore,
    styleColor: String = "${shopProduct.styleId}_${shopProduct.colorId}",
    skuId: String? = null,
    styleId: String = shopProduct.styleId,
    salesTexts: List<String> = shopProduct.salesTexts,
    var isFavorite: Boolean = false,
    val active: Boolean = shopProduct.active,
    private var altImageUrl: String? = null,
    var search_type: RFKSearchType? = null,
    var autocomplete: String? = null,
    var rfkSearchIndex: Int = 0,
    val appSalesText: String? = "",
    val reflektionId: String? = null,
    val reflektionTitle: String? = null,
    val brand: String? = null,
    val categoryNames: List<String> = emptyList()
): RFKSearchModule, Parcelable {

    /**
     * Kept for the image getters, copyWith, equality and parceling; its images list decides which
     * image source the getters use.
     */
    private val shopProduct: ShopProduct = shopProduct

    /**
     * Only initPrice reassigns this, during construction, so it is fixed once the object is built.
     */
    var price: Price = price
        private set
    /**
     * Kept so initPrice can rebuild the price and so copies, equality and parcels carry it.
     */
    private val listPriceCents: Int = listPriceCents
    val salePriceCents: Int = salePriceCents

    val colorCount: Int = colorCount
    val colorId: String = colorId
    val imageUrl: String = imageUrl
    val mediumBadgedImageUrl: String? = mediumBadgedImageUrl
    private val largeBadgedImageUrl: String? = largeBadgedImageUrl
    val isOnModel: Boolean = isOnModel

    val name: String? = name
    val productId: String = productId
    val reviewsCount: Int = reviewsCount
    val reviewsMetaScore: Double = reviewsMetaScore
    val styleColor: String = styleColor
    val skuId: String? = skuId
    val styleId: String = styleId
    val salesTexts: List<String> = salesTexts

    /**
     * Must stay below the price and cent property declarations: initializers and init blocks run
     * in source order, so moving this up would let initPrice read the cent fields while they are
     * still 0.
     */
    init {
        initPrice(shopProduct)
    }

    /**
     * Set only by the ContainerData constructor. It takes no part in copyWith, equals, hashCode,
     * toString or the parcel, so two products differing only here compare equal and a parceled
     * copy has it null.
     */
    var containerData: ContainerData? = null
        private set

    /**
     * Builds a product from empty strings, zero counts and Price.default(), with isOnModel and
     * active true; the ContainerData constructor and fromContainerDataList start from this.
     */
    constructor() : this(
        shopProduct = ShopProduct.create("", "", "", ""), price = Price.default(),
        colorCount = 0, colorId = "",
        imageUrl = "", mediumBadgedImageUrl = null, largeBadgedImageUrl = null, isOnModel = true,
        name = "", productId = "",
        reviewsCount = 0,
        reviewsMetaScore = 0.0, styleColor = "", skuId = "",
        styleId = "", salesTexts = emptyList(),
        isFavorite = false, active = true, altImageUrl = "",
        search_type = null, autocomplete = null,
        rfkSearchIndex = 0, appSalesText = "", reflektionId = null, reflektionTitle = null,
        brand = null, categoryNames = emptyList()
    )

    /**
     * Chains to the empty constructor first, so every other field keeps its empty value and only
     * containerData is set afterwards.
     */
    constructor(containerData: ContainerData) : this() {
        this.containerData = containerData
    }

    // A list price of -1 marks an unset price, which is then rebuilt from the cent values
    private fun initPrice(shopProduct: ShopProduct) {
        // Example: a passed price with list price -1 and cent arguments 2500 and 1999 becomes
        // Price.fromCents(2500, 1999, shopProduct.currency); any other list price keeps the price
        // object as given.
        if (price.listPriceCents != -1)
            return

        price = Price.fromCents(this.listPriceCents, this.salePriceCents, shopProduct.currency)
    }

    /**
     * Every parameter defaults to the current value, so callers name only what changes. The copy
     * goes through the primary constructor, so initPrice runs again on the new price, and
     * containerData is not carried over.
     */
    fun copyWith(
        shopProduct: ShopProduct = this.shopProduct,
        price: Price = this.price,
        listPriceCents: Int = this.listPriceCents,
        salePriceCents: Int = this.salePriceCents,
        colorCount: Int = this.colorCount,
        colorId: String = this.colorId,
        imageUrl: String = this.imageUrl,
        mediumBadgedImageUrl: String? = this.mediumBadgedImageUrl,
        largeBadgedImageUrl: String? = this.largeBadgedImageUrl,
        isOnModel: Boolean = this.isOnModel,
        name: String? = this.name,
        productId: String = this.productId,
        reviewsCount: Int = this.reviewsCount,
        reviewsMetaScore: Double = this.reviewsMetaScore,
        styleColor: String = this.styleColor,
        skuId: String? = this.skuId,
        styleId: String = this.styleId,
        salesTexts: List<String> = this.salesTexts,
        isFavorite: Boolean = this.isFavorite,
        active: Boolean = this.active,
        altImageUrl: String? = this.altImageUrl,
        search_type: RFKSearchType? = this.search_type,
        autocomplete: String? = this.autocomplete,
        rfkSearchIndex: Int = this.rfkSearchIndex,
        appSalesText: String? = this.appSalesText,
        reflektionId: String? = this.reflektionId,
        reflektionTitle: String? = this.reflektionTitle,
        brand: String? = this.brand,
        categoryNames: List<String> = this.categoryNames
    ): ShopListProduct {
        // Arguments are positional and must follow the primary constructor's parameter order
        // exactly; swapping two same-typed neighbours such as colorId and imageUrl would still
        // compile.
        return ShopListProduct(
            shopProduct, price, listPriceCents, salePriceCents, colorCount, colorId, imageUrl,
            mediumBadgedImageUrl, largeBadgedImageUrl, isOnModel, name, productId, reviewsCount,
            reviewsMetaScore, styleColor, skuId, styleId, salesTexts,
            isFavorite, active, altImageUrl,
            search_type, autocomplete, rfkSearchIndex, appSalesText,
            reflektionId, reflektionTitle, brand, categoryNames
        )
    }

    /**
     * With images present, the first image's primaryImageUrl is used, falling back to imageUrl
     * when that image has no square details or no primary URL. With no images, altImageUrl is
     * used, or "" when it is null.
     */
    fun getPrimaryImageUrl(): String {
        return if (shopProduct.images.isNotEmpty()) {
            shopProduct.images.first().squareImageDetails?.primaryImageUrl ?: imageUrl
        } else {
            altImageUrl ?: ""
        }
    }

    /**
     * Returns the first image's square title, or "" when there are no images, no square details or
     * no title.
     */
    fun getPrimaryImageTitle(): String {
        return if (shopProduct.images.isNotEmpty()) {
            shopProduct.images.first().squareImageDetails?.title ?: ""
        } else {
            ""
        }
    }

    /**
     * Uses the first image's labelImageUrl when images exist. With no images it returns
     * altImageUrl, the same value getPrimaryImageUrl falls back to, or "" when that is null.
     */
    fun getPrimaryImageLabel(): String {
        return if (shopProduct.images.isNotEmpty()) {
            shopProduct.images.first().squareImageDetails?.labelImageUrl ?: ""
        } else {
            altImageUrl ?: ""
        }
    }

    /**
     * Compares every primary-constructor field, private ones included, in the same order hashCode
     * combines them; containerData is left out.
     */
    override fun equals(other: Any?): Boolean {
        // reference check
        if (this === other) return true

        // null check & type check
        if (other !is ShopListProduct) return false

        // Compare individual fields
        if (this.shopProduct != other.shopProduct) return false
        if (this.price != other.price) return false
        if (this.listPriceCents != other.listPriceCents) return false
        if (this.salePriceCents != other.salePriceCents) return false
        if (this.colorCount != other.colorCount) return false
        if (this.colorId != other.colorId) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.mediumBadgedImageUrl != other.mediumBadgedImageUrl) return false
        if (this.largeBadgedImageUrl != other.largeBadgedImageUrl) return false
        if (this.isOnModel != other.isOnModel) return false
        if (this.name != other.name) return false
        if (this.productId != other.productId) return false
        if (this.reviewsCount != other.reviewsCount) return false
        if (this.reviewsMetaScore.compareTo(other.reviewsMetaScore) != 0) return false
        if (this.styleColor != other.styleColor) return false
        if (this.skuId != other.skuId) return false
        if (this.styleId != other.styleId) return false
        if (this.salesTexts != other.salesTexts) return false
        if (this.isFavorite != other.isFavorite) return false
        if (this.active != other.active) return false
        if (this.altImageUrl != other.altImageUrl) return false
        if (this.search_type != other.search_type) return false
        if (this.autocomplete != other.autocomplete) return false
        if (this.rfkSearchIndex != other.rfkSearchIndex) return false
        if (this.appSalesText != other.appSalesText) return false
        if (this.reflektionId != other.reflektionId) return false
        if (this.reflektionTitle != other.reflektionTitle) return false
        if (this.brand != other.brand) return false
        if (this.categoryNames != other.categoryNames) return false

        return true
    }

    /**
     * Folds each field into the result with a multiply-by-31 step, in the order equals compares
     * them, with null fields adding 0. Any field added to equals must be added here too so that
     * equal products keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = shopProduct.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + listPriceCents.hashCode()
        result = 31 * result + salePriceCents.hashCode()
        result = 31 * result + colorCount.hashCode()
        result = 31 * result + colorId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (mediumBadgedImageUrl?.hashCode() ?: 0)
        result = 31 * result + (largeBadgedImageUrl?.hashCode() ?: 0)
        result = 31 * result + isOnModel.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + productId.hashCode()
        result = 31 * result + reviewsCount.hashCode()
        result = 31 * result + reviewsMetaScore.hashCode()
        result = 31 * result + styleColor.hashCode()
        result = 31 * result + (skuId?.hashCode() ?: 0)
        result = 31 * result + styleId.hashCode()
        result = 31 * result + salesTexts.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + (altImageUrl?.hashCode() ?: 0)
        result = 31 * result + (search_type?.hashCode() ?: 0)
        result = 31 * result + (autocomplete?.hashCode() ?: 0)
        result = 31 * result + rfkSearchIndex.hashCode()
        result = 31 * result + (appSalesText?.hashCode() ?: 0)
        result = 31 * result + (reflektionId?.hashCode() ?: 0)
        result = 31 * result + (reflektionTitle?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + categoryNames.hashCode()

        return result
    }

    /**
     * Lists every constructor field, private ones included, but not containerData.
     */
    override fun toString(): String {
        return "ShopListProduct(shopProduct=$shopProduct, price=$price, listPriceCents=$listPriceCents, salePriceCents=$salePriceCents, colorCount=$colorCount, colorId=$colorId, imageUrl=$imageUrl, mediumBadgedImageUrl=$mediumBadgedImageUrl, largeBadgedImageUrl=$largeBadgedImageUrl, isOnModel=$isOnModel, name=$name, productId=$productId, reviewsCount=$reviewsCount, reviewsMetaScore=$reviewsMetaScore, styleColor=$styleColor, skuId=$skuId, styleId=$styleId, salesTexts=$salesTexts, isFavorite=$isFavorite, active=$active, altImageUrl=$altImageUrl, search_type=$search_type, autocomplete=$autocomplete, rfkSearchIndex=$rfkSearchIndex, appSalesText=$appSalesText, reflektionId=$reflektionId, reflektionTitle=$reflektionTitle, brand=$brand, categoryNames=$categoryNames)"
    }

    // region Parcelable

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Writes the fields in a fixed order that Creator.createFromParcel reads back one by one; the
     * two must change together, since a parcel carries no field names. shopProduct and price write
     * themselves first and are read back by their own CREATORs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, and read back as true for any
        // nonzero value.
        val boolToInt: (Boolean) -> Int = { if (it) 1 else 0 }

        parcel.run {
            shopProduct.writeToParcel(parcel, flags)
            price.writeToParcel(parcel, flags)
            writeInt(listPriceCents)
            writeInt(salePriceCents)
            writeInt(colorCount)
            writeString(colorId)
            writeString(imageUrl)
            writeString(mediumBadgedImageUrl)
            writeString(largeBadgedImageUrl)
            writeInt(isOnModel.let(boolToInt))
            writeString(name)
            writeString(productId)
            writeInt(reviewsCount)
            writeDouble(reviewsMetaScore)
            writeString(styleColor)
            writeString(skuId)
            writeString(styleId)
            writeStringList(salesTexts)
            writeInt(isFavorite.let(boolToInt))
            writeInt(active.let(boolToInt))
            writeString(altImageUrl)

            // The nullable enum goes out as a presence flag, followed by its constant name only
            // when present, so a null search_type costs one int. The reader passes the name to
            // valueOf, which throws for a name that is not a current constant.
            if (search_type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(search_type!!.name)
            }
            writeString(autocomplete)
            writeInt(rfkSearchIndex)
            writeString(appSalesText)
            writeString(reflektionId)
            writeString(reflektionTitle)
            writeString(brand)
            // categoryNames is written last; containerData is not written at all.
            parcel.writeStringList(categoryNames)
        }
    }

    /**
     * Builds through the primary constructor, so initPrice runs again on the price read from the
     * parcel.
     */
    class Creator : Parcelable.Creator<ShopListProduct> {
        override fun createFromParcel(parcel: Parcel): ShopListProduct {
            val intToBool: (Int) -> Boolean = { it != 0 }

            return parcel.run {
                // Non-null fields are read with !!, so a parcel holding null where colorId,
                // imageUrl, productId, styleColor, styleId or a string list is expected throws a
                // NullPointerException.
                ShopListProduct(
                    shopProduct = ShopProduct.CREATOR.createFromParcel(parcel),
                    price = Price.CREATOR.createFromParcel(parcel),
                    listPriceCents = readInt(),
                    salePriceCents = readInt(),
                    colorCount = readInt(),
                    colorId = readString()!!,
                    imageUrl = readString()!!,
                    mediumBadgedImageUrl = readString(),
                    largeBadgedImageUrl = readString(),
                    isOnModel = readInt().let(intToBool),
                    name = readString(),
                    productId = readString()!!,
                    reviewsCount = readInt(),
                    reviewsMetaScore = readDouble(),
                    styleColor = readString()!!,
                    skuId = readString(),
                    styleId = readString()!!,
                    salesTexts = createStringArrayList()!!,
                    isFavorite = readInt().let(intToBool),
                    active = readInt().let(intToBool),
                    altImageUrl = readString(),
                    search_type = if(readInt() == 0) null else RFKSearchType.valueOf(readString()!!),
                    autocomplete = readString(),
                    rfkSearchIndex = readInt(),
                    appSalesText = readString(),
                    reflektionId = readString(),
                    reflektionTitle = readString(),
                    brand = readString(),
                    categoryNames = createStringArrayList()!!
                )
            }
        }

        /**
         * Returns an array of nulls of the given size.
         */
        override fun newArray(size: Int): Array<ShopListProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopListProduct> = Creator()

        /**
         * Each ContainerData becomes its own otherwise empty product, in list order; an empty list
         * gives an empty list.
         */
        fun fromContainerDataList(containerDataList: List<ContainerData>): List<ShopListProduct> {
            return containerDataList.map { ShopListProduct(it) }
        }

        fun fromReflektionProduct(
            reflektionListProduct: RFKProductValue,
            reflektionId: String? = null,
            reflektionTitle: String? = null
        ): ShopListProduct {

            // The color count arrives as text and is trimmed before parsing, so " 3 " gives 3;
            // text that is not a whole number throws NumberFormatException.
            val colorCount = reflektionListProduct.colorCount.trim().toInt()
            val isOnModel = reflektionListProduct.isOnModel
            // The normalized URL is used for both imageUrl and altImageUrl below, so
            // getPrimaryImageUrl falls back to it when the built ShopProduct has no images.
            val imageUrl = normalizeRfkImageUrl(reflektionListProduct.imageUrl, isOnModel)
            val mediumBadgedImageUrl = reflektionListProduct.mediumBadgedImageUrl
            val largeBadgedImageUrl = reflektionListProduct.largeBadgedImageUrl

            val reviewsCount = reflektionListProduct.reviewCount
            val reviewsMetaScore = reflektionListProduct.reviewRating
            val name = reflektionListProduct.name
            val colorId = reflektionListProduct.colorId
            val productId = reflektionListProduct.productId
            val styleColor = reflektionListProduct.styleColor
            val skuId = reflektionListProduct.sku
            val styleId = reflektionListProduct.styleId
            // A BOGO product gets one fixed sales text; any other gets none.
            val salesTexts = if(reflektionListProduct.isBogo)
                listOf("Buy one get one free!")
            else
                emptyList()

            // The value's price becomes the list price and finalPrice the sale price, both turned
            // into cents by Price.toCents. This Price is passed explicitly, so initPrice keeps it
            // unless its list price comes out as -1.
            val price = Price.fromCents(
                Price.toCents(reflektionListProduct.price),
                Price.toCents(reflektionListProduct.finalPrice),
                reflektionListProduct.isPriceMasked
            )

            val appSalesText = reflektionListProduct.appSalesText
            val brand = reflektionListProduct.brand
            val categoryNames = reflektionListProduct.categoryNames

            // The ShopProduct carries only the name and the three ids; prices, images, reviews and
            // colors for the list product come from the explicit arguments below.
            val shopProduct = ShopProduct.create(
                name = name,
                productId = productId,
                styleId = styleId,
                colorId = colorId
            )

            // active is forced to true, while isFavorite, search_type, autocomplete and
            // rfkSearchIndex keep their defaults of false, null, null and 0.
            return ShopListProduct(
                shopProduct = shopProduct, price = price,

                colorCount = colorCount, colorId = colorId,
                imageUrl = imageUrl,
                mediumBadgedImageUrl = mediumBadgedImageUrl, largeBadgedImageUrl = largeBadgedImageUrl,
                isOnModel = isOnModel,
                name = name, productId = productId,
                reviewsCount = reviewsCount, reviewsMetaScore = reviewsMetaScore,
                styleColor = styleColor, skuId = skuId,
                styleId = styleId, salesTexts = salesTexts,
                active = true,
                altImageUrl = imageUrl, reflektionId = reflektionId, reflektionTitle = reflektionTitle,
                appSalesText = appSalesText,
                brand = brand,
                categoryNames = categoryNames
            )
        }

        /**
         * Only the ids and an empty name are set; every other field takes the default the primary
         * constructor reads from the created ShopProduct.
         */
        fun fromIds(productId: String, colorId: String, styleId: String): ShopListProduct {
            return ShopListProduct(ShopProduct.create(
                name = "",
                productId = productId,
                styleId = styleId,
                colorId = colorId
            ))
        }

        /**
         * Like fromIds, but it also records the search type and the reflektion id and title,
         * leaving autocomplete null and rfkSearchIndex 0.
         */
        fun fromIdsWithSearch(
            productId: String, colorId: String, styleId: String,
            search_type: RFKSearchType?,
            reflektionId: String?,
            reflektionTitle: String?
        ): ShopListProduct {

            return ShopListProduct(
                ShopProduct.create(
                    name = "",
                    productId = productId,
                    styleId = styleId,
                    colorId = colorId
                ),
                search_type = search_type,
                reflektionId = reflektionId,
                reflektionTitle = reflektionTitle
            )
        }

    }

    // endregion Parcelable


}
