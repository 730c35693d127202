/*
 * Holds one loyalty catalog offer parsed from JSON by Gson and passed between Android components
 * as a Parcelable. Offers nest: childOffers holds per-size SKU entries, and promotionalOffers
 * holds per-store offers, each with its own childOffers. When isEvent() is true, most getters read
 * from the first promotional offer, either in place of or as a fallback to this offer's own
 * fields. getSkus, getStoresWithStock and the store lookups walk that nesting to build size and
 * stock views. writeToParcel and CREATOR must handle fields in the same order, using the same
 * null-flag encoding.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import app.util.ext.DateUtils
import utils.isNumeric

import android.os.Parcel
import android.os.Parcelable

import com.vallario.coreandroid.deserializer.PriceCentsToDollarSerializer

import java.util.Date

/**
 * Fields are private and exposed through getter methods. The only exception is offerId, a var
 * changed through setOfferId. As a data class, equals and hashCode cover every constructor
 * property, including the nested offer lists. salePrice and listPrice are read through
 * PriceCentsToDollarSerializer rather than Gson's default number handling.
 */
data class StatusCatalogOffer(
    @field:SerializedName("offerId") private var offerId: String?,
    @field: SerializedName("linkedOfferId") private val linkedOfferId: String?,
    @field: SerializedName("offerType") private val offerType: String?,
    @field: SerializedName("imageUrl") private val _imageUrl: String?,
    @field: SerializedName("title") private val title: String?,
    @field: SerializedName("description") private val _description: String?,
    @field: SerializedName("termsAndConditions") private val _termsAndConditions: String?,
    @field: SerializedName("redeemStartDate") private val redeemStartDate: Long?,
    @field: SerializedName("redeemEndDate") private val redeemEndDate: Long?,
    @field: SerializedName("releaseDate") private val releaseDate: Long?,
    @field: SerializedName("createdDate") private val createdDate: Long?,
    @field: SerializedName("viewStartDate") private val viewStartDate: Long?,
    @field: SerializedName("viewEndDate") private val viewEndDate: Long?,
    @field: SerializedName("comingSoon") private val comingSoon: Boolean?,
    @field: SerializedName("requiredTier") private val requiredTier: Int?,
    @field: SerializedName("priorityOrder") private val priorityOrder: Int?,
    @field: SerializedName("amount") private val amount: Int?,
    @field: SerializedName("activeImageUrl") private val activeImageUrl: String?,
    @field: SerializedName("inactiveImageUrl") private val inactiveImageUrl: String?,
    @field: SerializedName("returnPointsIfLose") private val returnPointsIfLose: Boolean?,
    @field: SerializedName("promotionalOffer") private val promotionalOffer: Boolean?,
    @field: SerializedName("featured") private val featured: Boolean?,
    @field: SerializedName("inventoryAvailable") private val inventoryAvailable: Boolean?,
    @field: SerializedName("giftOffer") private val giftOffer: Boolean?,
    @field: SerializedName("visible") private val visible: Boolean?,
    @field: SerializedName("pointValue") private val _pointValue: Int?,
    @field: SerializedName("redeemable") private val redeemable: Boolean?,
    @field: SerializedName("productId") val productId: String?,
    @field: SerializedName("styleId") private val styleId: String?,
    @field: SerializedName("colorId") private val colorId: String?,
    @field: SerializedName("colorDescription") private val colorDescription: String?,
    @field: SerializedName("size") private val size: String?,
    @field: SerializedName("stockLevel") private val stockLevel: Int?,
    @field: SerializedName("skuId") private val skuId: String?,
    @field: SerializedName("preOrderLaunchDate") private val preOrderLaunchDate: Long?,
    @field: JsonAdapter(PriceCentsToDollarSerializer::class)
    @field: SerializedName("salePrice") private val salePrice: Double?,
    @field: JsonAdapter(PriceCentsToDollarSerializer::class)
    @field: SerializedName("listPrice") private val listPrice: Double?,
    @field: SerializedName("botFreeOffer") private val botFreeOffer: Boolean?,
    @field: SerializedName("tags") private val _tags: List<StatusCatalogOfferDetailTags>?,
    @field: SerializedName("childOffers") val childOffers: List<StatusCatalogOffer>?,
    @field: SerializedName("offerState") private val _offerState: StatusOfferState?,
    @field: SerializedName("orderDetails") private val orderDetails: StatusOrderDetails?,
    @field: SerializedName("promotionalOffers") private val promotionalOffers: List<StatusCatalogOffer>?,
    @field: SerializedName("offerSubType") private val offerSubType: String?,
    @field: SerializedName("locationNumber") private val locationNumber: String?
) : Parcelable {

    fun getTitle() = title

    fun getPointValue() = _pointValue

    // Returns true when the first child's size is something isNumeric rejects, such as "M". It
    // returns false for a numeric size such as "10.5". The `?: return false` also makes it return
    // false when the size, the first child or the whole chain is null. For events the size comes
    // from the first promotional offer's first child. getSkus uses this to choose between keeping
    // the list order and sorting numerically.
    fun hasAvailableSize(): Boolean {
        return if (isEvent()) {
            !isNumeric(this.promotionalOffers?.firstOrNull()?.childOffers?.firstOrNull()?.size ?: return false)
        } else {
            !isNumeric(this.childOffers?.firstOrNull()?.size ?: return false)
        }
    }

    fun isBotFreeOffer() = botFreeOffer == true

    // The string match on "EVENT" is case-sensitive. An EVENT offer whose promotionalOffers is
    // null or empty is treated as a plain offer by every getter below.
    fun isEvent() = offerType == "EVENT" && !promotionalOffers.isNullOrEmpty()

    // Events always report a link. Other offers report one only when offerId is null and
    // linkedOfferId is non-empty, so a null linkedOfferId gives false.
    fun hasOfferLink() =
        if (isEvent()) {
            true
        } else {
            offerId == null && linkedOfferId?.isNotEmpty() ?: false
        }

    // Like the other getChild* helpers, this reads only the first child offer. It returns "" when
    // there are no children or the field is null.
    fun getChildColorDescription() = childOffers?.firstOrNull()?.colorDescription.orEmpty()

    fun getChildColorId() = childOffers?.firstOrNull()?.colorId.orEmpty()

    // 0L here means there is no child offer or no launch date.
    fun getChildPreOrderLaunchDate() = childOffers?.firstOrNull()?.preOrderLaunchDate ?: 0L

    fun getChildProductId() = childOffers?.firstOrNull()?.productId.orEmpty()

    // Returns epoch milliseconds of the date after DateUtils.convertDate. It returns null when
    // there is no redeemEndDate.
    fun getRedeemEndDateTime() =
        redeemEndDate?.let { DateUtils.convertDate(Date(it)).time }

    // This offer's own description wins. Only events fall back to the first promotional offer's
    // description, and a non-event with no description returns null.
    fun getDescription() = _description ?: if (isEvent()) {
        promotionalOffers?.firstOrNull()?._description
    } else {
        null
    }

    // The first child's styleId "AB12" and null colorId give "AB12_". With no child offers the
    // result is "".
    fun getChildStyleAndColorId() =
        childOffers?.firstOrNull()?.let { "${it.styleId.orEmpty()}_${it.colorId.orEmpty()}" }.orEmpty()

    // Uses the same precedence as getDescription: own URL first, then the first promotional
    // offer's URL for events only.
    fun getImageUrl() = if (_imageUrl != null) {
        _imageUrl
    } else if (isEvent()) {
        promotionalOffers?.firstOrNull()?._imageUrl
    } else {
        null
    }

    fun getChildStyleId() = childOffers?.firstOrNull()?.styleId.orEmpty()

    // Returns 0 when the store has no promotional offer, no child offer has this skuId, or its
    // stockLevel is null. Callers therefore cannot tell missing data from zero stock.
    fun getStockLevel(storeId: String, skuId: String) =
        this.getChildOffersForStore(storeId)?.find { it.skuId == skuId }?.stockLevel ?: 0

    // Because offerId is a constructor property, changing it changes this object's equals and
    // hashCode.
    fun setOfferId(offerId: String?) {
        this.offerId = offerId
    }

    fun getLinkedOfferId() = linkedOfferId

    // Falls back to the first promotional offer's listPrice for events, or the first child's for
    // other offers, and 0.0 if that is also null. The fallback reads the nested raw field, not its
    // getListPrice, so it looks only one level down.
    fun getListPrice() =
        listPrice ?: (if (isEvent()) {
            promotionalOffers?.firstOrNull()?.listPrice
        } else {
            childOffers?.firstOrNull()?.listPrice
        }) ?: 0.0

    fun getLocationNumber() = locationNumber

    fun getOfferId() = offerId

    // Falls back to the first promotional offer's state, then to OTHER
    fun getOfferState(): StatusOfferState = this._offerState ?: this.promotionalOffers?.firstOrNull()?.getOfferState() ?: StatusOfferState.OTHER

    // Matches locationNumber to storeId by exact string and takes the first match. It does not
    // check isEvent. getSkus instead normalises storeId through toInt, so "007" matches "7" there
    // but not here.
    fun getChildOffersForStore(storeId: String) =
        this.promotionalOffers?.find { it.locationNumber == storeId }?.childOffers

    fun getOrderDetails() = orderDetails

    // Unlike getPointValue, an event ignores its own point value and uses only the first
    // promotional offer's value, which may be null.
    fun getResolvedPointValue() =
        if (isEvent()) {
            promotionalOffers?.firstOrNull()?._pointValue
        } else {
            _pointValue
        }

    // The takeIf turns a missing, zero or negative launch date into null.
    fun getPreOrderLaunchDate() =
        (if (isEvent()) {
            promotionalOffers?.firstOrNull()?.childOffers?.firstOrNull()?.preOrderLaunchDate ?: 0L
        } else {
            childOffers?.firstOrNull()?.preOrderLaunchDate ?: 0L
        }).takeIf { it > 0 }

    fun getPromotionalOffers() = promotionalOffers

    // Uses the start date only while the resolved offer state is NOT_YET_OPEN. That state may come
    // from the first promotional offer. Otherwise it uses the end date, and with neither date
    // present it returns the current time.
    fun getRedeemDate(): Date =
        if (getOfferState() == StatusOfferState.NOT_YET_OPEN && redeemStartDate != null) {
            DateUtils.convertDate(Date(redeemStartDate))
        } else if (redeemEndDate != null) {
            DateUtils.convertDate(Date(redeemEndDate))
        } else {
            Date()
        }

    // Prefers the first promotional offer's offerId and falls back to its linkedOfferId.
    // Non-events always get null.
    fun getPromotionalOfferId(): String? = if (isEvent()) {
        this.promotionalOffers?.firstOrNull()?.let { it.offerId ?: it.linkedOfferId }
    } else {
        null
    }

    fun getSize() = size

    // Event SKUs merge the child offers of every promotional offer into one entry per size. When a
    // store is given, store stock is laid over those entries. Non-event SKUs map this offer's own
    // children one to one, with no de-duplication or sorting.
    @Suppress("ImplicitNullableNothingType")
    fun getSkus(storeId: String?): List<StatusCatalogOfferSKU>? =
        if (isEvent()) {
            // non-numeric sizes keep their order, numeric sizes are sorted by value
            val tmpChildOffer = ArrayList<StatusCatalogOffer>()
            this.promotionalOffers?.forEach {
                // Requires every promotional offer to have a non-null childOffers list, since the
                // !! throws otherwise.
                tmpChildOffer.addAll(it.childOffers!!)
            }

            // A single check on the first child's size decides the handling for the whole merged
            // list. distinctBy keeps the first child seen for each size. For example, sizes "10",
            // "9.5" and "10" become "10" and "9.5", and sorting gives 9.5 then 10. Null sizes sort
            // first, and any non-numeric size in the sorted branch makes toFloat throw.
            val promotionalChildOffer: List<StatusCatalogOffer>? = if (hasAvailableSize()) {
                tmpChildOffer.distinctBy {
                    it.size
                }.toList()
            } else {
                tmpChildOffer.distinctBy {
                    it.size
                }.sortedBy { it.size?.toFloat() }.toList()
            }
            val skuWithStock = ArrayList<StatusCatalogOfferSKU>()
            if (storeId != null) {
                // store the child offer of the store here
                val storeOffer = if (this.promotionalOffers != null && this.promotionalOffers!!.isNotEmpty()) {
                    // storeId must parse as an Int, or toInt throws. Parsing drops leading zeros,
                    // so "0042" is compared as "42".
                    this.promotionalOffers!!.find { it.locationNumber == storeId.toInt().toString() }?.childOffers
                } else {
                    null
                }
                // For each distinct size, looks for the store's child offer with the same size. A
                // size the store does not carry keeps the merged skuId and size but gets stock 0
                // and a null offerId.
                promotionalChildOffer?.forEach {
                    val privateOffer = storeOffer?.find { storeOffer ->
                        storeOffer.size == it.size
                    }
                    skuWithStock.add(
                        StatusCatalogOfferSKU(
                            skuId = privateOffer?.skuId ?: it.skuId,
                            size = privateOffer?.size ?: it.size,
                            stockLevel = privateOffer?.stockLevel ?: 0,
                            offerId = privateOffer?.offerId
                        )
                    )
                }
                skuWithStock
            } else {
                // Without a store, each size carries the stock and offerId of whichever
                // promotional offer listed it first. Null stock becomes 0.
                promotionalChildOffer?.forEach {
                    skuWithStock.add(
                        StatusCatalogOfferSKU(
                            skuId = it.skuId,
                            size = it.size,
                            stockLevel = it.stockLevel ?: 0,
                            offerId = it.offerId
                        )
                    )
                }
                skuWithStock
            }
        } else {
            // Here stockLevel passes through as-is and may be null. The result is null when
            // childOffers is null.
            this.childOffers?.map {
                StatusCatalogOfferSKU(
                    it.skuId,
                    it.size,
                    it.stockLevel,
                    it.offerId
                )
            }
        }

    // Reads this offer's own title, image, description, terms and points, without the event
    // fallbacks used by the getters. Product, style and colour come from the first child. Missing
    // strings become "", points become 0, and offerExpiryDate stays null when there is no end
    // date.
    fun toCheckoutOffer(): StatusCatalogOfferCheckOut = StatusCatalogOfferCheckOut(
        offerTitle = title.orEmpty(),
        offerId = offerId.orEmpty(),
        linkedOfferId = linkedOfferId.orEmpty(),
        productId = getChildProductId(),
        pointValue = _pointValue ?: 0,
        termsAndConditions = _termsAndConditions.orEmpty(),
        preOrderLaunchDate = getChildPreOrderLaunchDate(),
        offerExpiryDate = getRedeemEndDateTime(),
        imageUrl = _imageUrl.orEmpty(),
        styleAndColorId = getChildStyleAndColorId(),
        styleId = getChildStyleId(),
        colorId = getChildColorId(),
        colorDescription = getChildColorDescription(),
        description = _description.orEmpty()
    )
    // Promotional offers without a location number are dropped. The result is empty when there are
    // none.
    fun getLocationNumbers() =
        promotionalOffers?.map { it.locationNumber }?.filterNotNull().orEmpty()

    // Collects the location number of every child offer in any promotional offer that has this
    // skuId and positive stock. It reads the child's own locationNumber, not the parent
    // promotional offer's. Non-events always get an empty list, and the same store can appear more
    // than once.
    fun getStoresWithStock(skuId: String): List<String> {
        val stores = mutableListOf<String>()
        if (isEvent()) {
            promotionalOffers?.forEach { offer ->
                offer.childOffers?.forEach { childOffer ->
                    val stockLevel = childOffer.stockLevel ?: return@forEach
                    if (childOffer.skuId == skuId && stockLevel > 0) {
                        childOffer.locationNumber?.let { locationNumber ->
                            stores.add(locationNumber)
                        }
                    }
                }
            }
        }
        return stores
    }

    // Store matching is an exact string compare, with no toInt normalisation. The result is null
    // when either the store or the offer is not found.
    fun findChildOffer(offerId: String, storeId: String) =
        promotionalOffers?.find { it.locationNumber == storeId }
            ?.childOffers?.find { it.offerId == offerId }

    // Events take the start date from the first promotional offer's first child, not from this
    // offer's redeemStartDate. Non-events always get null.
    fun getRedeemStartDate(): Date? =
        if (isEvent()) {
            this.promotionalOffers?.firstOrNull()?.childOffers?.firstOrNull()?.redeemStartDate?.let {
                DateUtils.convertDate(Date(it))
            }
        } else {
            null
        }

    // For events, the first promotional offer's tags fully replace this offer's own tags, even
    // when they are null.
    fun getTags() = if (isEvent()) promotionalOffers?.firstOrNull()?._tags else _tags

    // Uses the same precedence as getDescription: own terms first, then the first promotional
    // offer's terms for events only.
    fun getTermsAndConditions() = _termsAndConditions ?: if (isEvent()) {
        promotionalOffers?.firstOrNull()?._termsAndConditions
    } else {
        null
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0

    // Arguments are read positionally in exactly the order writeToParcel writes them. Each
    // nullable number, Boolean, list, enum or nested object is preceded by an int flag, where 0
    // means null. Booleans are stored as int 1 or 0. Adding a field means inserting its write and
    // its read at matching positions.
    companion object CREATOR : Parcelable.Creator<StatusCatalogOffer> {
        override fun createFromParcel(parcel: Parcel): StatusCatalogOffer =
            StatusCatalogOffer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                if (parcel.readInt() == 0) null
                else parcel.readDouble(),
                if (parcel.readInt() == 0) null
                else parcel.readDouble(),
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                (if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { _ -> StatusCatalogOfferDetailTags.CREATOR.createFromParcel(parcel) } }),
                (if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { _ -> StatusCatalogOffer.CREATOR.createFromParcel(parcel) } }),
                if (parcel.readInt() == 0) null
                else StatusOfferState.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null
                else StatusOrderDetails.CREATOR.createFromParcel(parcel),
                (if (parcel.readInt() == 0) { null } else { List(parcel.readInt()) { _ -> StatusCatalogOffer.CREATOR.createFromParcel(parcel) } }),
                parcel.readString(),
                parcel.readString()
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<StatusCatalogOffer?> =
            arrayOfNulls(size)
    }

    // Writes fields in constructor order so that CREATOR can pass them straight back into the
    // constructor.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no presence flag, since writeString accepts null and readString returns it.
        dest.writeString(offerId)
        dest.writeString(linkedOfferId)
        dest.writeString(offerType)
        dest.writeString(_imageUrl)
        dest.writeString(title)
        dest.writeString(_description)
        dest.writeString(_termsAndConditions)
        // Writes the flag 1 followed by the value, or just 0 for null. The same pattern is used
        // for every nullable primitive below.
        if (redeemStartDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(redeemStartDate)
        }
        if (redeemEndDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(redeemEndDate)
        }
        if (releaseDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(releaseDate)
        }
        if (createdDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdDate)
        }
        if (viewStartDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(viewStartDate)
        }
        if (viewEndDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(viewEndDate)
        }
        if (comingSoon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean goes out as int 1 or 0 after its presence flag. CREATOR turns it back
            // with `!= 0`.
            dest.writeInt(if (comingSoon) 1 else 0)
        }
        if (requiredTier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requiredTier)
        }
        if (priorityOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priorityOrder)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        dest.writeString(activeImageUrl)
        dest.writeString(inactiveImageUrl)
        if (returnPointsIfLose == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (returnPointsIfLose) 1 else 0)
        }
        if (promotionalOffer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (promotionalOffer) 1 else 0)
        }
        if (featured == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (featured) 1 else 0)
        }
        if (inventoryAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (inventoryAvailable) 1 else 0)
        }
        if (giftOffer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (giftOffer) 1 else 0)
        }
        if (visible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (visible) 1 else 0)
        }
        if (_pointValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_pointValue)
        }
        if (redeemable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (redeemable) 1 else 0)
        }
        dest.writeString(productId)
        dest.writeString(styleId)
        dest.writeString(colorId)
        dest.writeString(colorDescription)
        dest.writeString(size)
        if (stockLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stockLevel)
        }
        dest.writeString(skuId)
        if (preOrderLaunchDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(preOrderLaunchDate)
        }
        if (salePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(salePrice)
        }
        if (listPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(listPrice)
        }
        if (botFreeOffer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (botFreeOffer) 1 else 0)
        }
        // A list is written as a flag, then its size, then each element inline. CREATOR reads back
        // that many elements.
        if (_tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_tags.size)
            _tags.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (childOffers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Child offers write themselves recursively, so the whole nested tree goes into this
            // one parcel.
            dest.writeInt(childOffers.size)
            childOffers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (_offerState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name and restored with valueOf. A name that does not match a
            // current constant makes reading throw.
            dest.writeString(_offerState.name)
        }
        if (orderDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the nested object inline, and StatusOrderDetails.CREATOR reads it from the
            // same position.
            orderDetails.writeToParcel(dest, flags)
        }
        if (promotionalOffers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promotionalOffers.size)
            promotionalOffers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // These last two strings must stay at the end, matching the final two reads in CREATOR.
        dest.writeString(offerSubType)
        dest.writeString(locationNumber)
    }
}
