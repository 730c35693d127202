/*
 * Models one drop product as parsed by Gson and passes it between Android components as a
 * Parcelable. Every raw field is nullable and is read through a getter that substitutes a default.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them, so the two
 * must change together. getReservationEvent works out a drop state and its display strings on each
 * call. It compares the current session's expiration date with the release date and, when there is
 * one, the reservation window, and it takes its strings from the App instance.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.di.ServiceLocator

import app.repository2.AppServices

import app.util.ext.DateUtils

import com.vallario.core.model.temporal.products.Image

import app.res.StringResources

import com.vallario.app.App

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Field names follow the JSON keys, and Gson can leave any key unset, so each field is nullable
 * and is meant to be read through the getters below rather than directly.
 */
class ShopDropProduct(
    @SerializedName("brand") private val _brand: String?,
    @SerializedName("productId") private val _productId: String?,
    @SerializedName("style") private val _style: String?,
    @SerializedName("color") private val _color: String?,
    @SerializedName("colorDescription") private val _colorDescription: String?,
    @SerializedName("displayName") private val _displayName: String?,
    @SerializedName("releaseDate") private val _releaseDate: Long?,
    @SerializedName("active") private val _active: Boolean?,
    @SerializedName("outOfStock") private val _outOfStock: Boolean?,
    @SerializedName("featured") private val _featured: Boolean?,
    @SerializedName("launchLocator") private val _launchLocator: Boolean?,
    @SerializedName("gender") private val _gender: String?,
    @SerializedName("thumbnailUrl") private val _thumbnailUrl: String?,
    @SerializedName("thumbnailZoomUrl") private val _thumbnailZoomUrl: String?,
    @SerializedName("brandThumbnailUrl") private val _brandThumbnailUrl: String?,
    @SerializedName("onModel") private val _onModel: Boolean?,
    @SerializedName("images") private val _images: List<Image>?,
    @SerializedName("boxArtUrl") private val _boxArtUrl: String?,
    @SerializedName("listPriceCents") private val _listPriceCents: Int?,
    @SerializedName("productDescription") private val _productDescription: String?,
    @SerializedName("productDescriptionHTML") private val _productDescriptionHTML: String?,
    @SerializedName("reservationEvent") private var reservationEvent: ReservationEvent?,
    @SerializedName("availableOnline") private val _availableOnline: Boolean?,
    @SerializedName("availableInStore") private val _availableInStore: Boolean?,
    @SerializedName("preOrder") private val _preOrder: Boolean?,
    @SerializedName("preOrderLinkOfferId") private val _preOrderLinkOfferId: String?,

) : Parcelable {

    // Reads values in the same order writeToParcel writes them. A null string becomes "" and a
    // missing image list becomes empty, but the two description strings and the reservation event
    // stay nullable.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(Image.CREATOR) ?: listOf(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ReservationEvent::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    )

    // Builds the drop state from the session date, the reservation window and the release date.
    private fun computeReservationEvent(): ReservationEvent {
        // This is resolved on every call, so each read of getReservationEvent needs App.instance
        // to be set.
        val checkoutService: AppServices = ServiceLocator.get(
            App.instance,
            AppServices::class.java,
        )

        // The session's expiration date serves as the reference moment for every comparison below.
        val session = checkoutService.authRepository.getSession()

        val localeUS: Locale = Locale.US
        // Locale.US keeps month names and AM/PM markers in English on any device; with this
        // pattern a date renders like "Mar 05 3PM PST".
        val smf: SimpleDateFormat = SimpleDateFormat("MMM dd ha z", localeUS)
        val smf2: SimpleDateFormat = SimpleDateFormat("ha z", localeUS)
        val smf3: SimpleDateFormat = SimpleDateFormat("MMMM d", localeUS)
        val smf4: SimpleDateFormat = SimpleDateFormat("MMM d", localeUS)
        val smf5: SimpleDateFormat = SimpleDateFormat("MMM d", localeUS)
        val monthFmt: SimpleDateFormat = SimpleDateFormat("MMM", localeUS)
        val dayFmt: SimpleDateFormat = SimpleDateFormat("d", localeUS)
        // Fixed-width year-month-day digits, so two formatted dates in the same century compare as
        // strings in date order, e.g. "240315" > "240301".
        val digitFmt: SimpleDateFormat = SimpleDateFormat("yyMMdd", localeUS)

        val expirationDate = session.expirationDate

        // The launch pair formats the full release timestamp and the display pair formats
        // localReleaseDate; each branch below picks one pair for its message.
        val launchMonth = monthFmt.format(releaseDateTime)
        val launchDay = dayFmt.format(releaseDateTime)
        val displayMonth = monthFmt.format(localReleaseDate)
        val displayDay = dayFmt.format(localReleaseDate)


        var isLaunchingToday = false

        // Set when the session expiration is at or after the exact release moment, not merely on
        // the same calendar day; several branches below use it to choose the NONE-style types.
        if (session.expirationDate >= releaseDateTime) {
            isLaunchingToday = true
        }

        // With a reservation present, its data is overwritten in place on every call, and the
        // same instance is returned.
        if (reservationEvent != null) {
            val startCalendar = Calendar.getInstance()
            // startMillis and endMillis are treated as seconds, so 1,700,000,000 becomes
            // 1,700,000,000,000 ms.
            startCalendar.timeInMillis = reservationEvent!!.startMillis * 1000
            val startTime = startCalendar.time

            val endCalendar = Calendar.getInstance()
            endCalendar.timeInMillis = reservationEvent!!.endMillis * 1000
            val endTime = endCalendar.time

            val orderTime = monthFmt.format(startTime)
            val orderDay = dayFmt.format(startTime)

            // The checks run in this order: before the window opens, then after it closes
            // (reservable first, then not), and otherwise inside it. The inside case includes an
            // expiration exactly at the start or end time, because before and after are strict.
            if (expirationDate.before(startTime)) {
                // When DateUtils.isSameDay holds, the window opens later on the session's day,
                // giving TODAY with only the hour from smf2. Otherwise it opens on a later day,
                // giving UPCOMING with month, day and hour from smf.
                if (DateUtils.isSameDay(expirationDate, startTime)) {
                    reservationEvent!!.data = ReservationEvent.ReservationEventData(
                        ReservationEvent.DropType.TODAY,
                        App.instance.getString(StringResources._ORDER_ON_TODAY),
                        App.instance.getString(StringResources._UNTIL_) + smf2.format(startTime),
                        smf5.format(endTime),
                        smf4.format(releaseDateTime),

                        )
                } else {
                    reservationEvent!!.data = ReservationEvent.ReservationEventData(
                        ReservationEvent.DropType.UPCOMING,
                        String.format(App.instance.getString(StringResources._ORDER_ON_MM_DD, orderTime, orderDay)),
                        smf.format(startTime),
                        smf5.format(endTime),
                        smf4.format(localReleaseDate),
                    )
                }
            } else if (expirationDate.after(endTime) && reservationEvent!!.isReservable) {
                // Reached once the window has ended while isReservable is set. The message names
                // the release day unless isLaunchingToday holds, and the third field is left
                // empty.
                reservationEvent!!.data = ReservationEvent.ReservationEventData(
                    if (isLaunchingToday) ReservationEvent.DropType.LAUNCHING_TODAY_OVER else ReservationEvent.DropType.OVER,
                    if (isLaunchingToday) App.instance.getString(StringResources._NON_RESERVABLE)
                    else String.format(
                        App.instance.getString(StringResources._NON_RESERVABLE_ON_MM_DD,
                            displayMonth,
                            displayDay
                        )),
                    "",
                    smf3.format(localReleaseDate),
                    smf4.format(releaseDateTime)
                )
            } else if (expirationDate.after(endTime)) {
                // After the window with isReservable unset, only a type and one message are
                // passed; both become NONE and "" once isLaunchingToday holds.
                reservationEvent!!.data = ReservationEvent.ReservationEventData(
                    if (isLaunchingToday) ReservationEvent.DropType.NONE else ReservationEvent.DropType.CLOSED,
                    if (isLaunchingToday) "" else  App.instance.getString(StringResources._CLOSED))
            } else {
                // The expiration falls within the window, inclusive at both ends, so the state is
                // OPEN and shows the closing date.
                reservationEvent!!.data = ReservationEvent.ReservationEventData(
                    ReservationEvent.DropType.OPEN,
                    App.instance.getString(StringResources._OPEN),
                    App.instance.getString(StringResources._OPEN_ON),
                    smf5.format(endTime),
                    smf4.format(localReleaseDate)
                )
            }

            // Returns the stored field itself, so a caller holding an earlier result sees its data
            // replaced by later calls.
            return reservationEvent as ReservationEvent

        } else {
            // Without a reservation, a new event is built on each call and is not stored, so
            // reservationEvent stays null and is parcelled as null.
            val r = ReservationEvent()


            // An equal yyMMdd string means the session date and localReleaseDate fall on the same
            // day in the default time zone; an active product then gets NONE with no message.
            if (digitFmt.format(expirationDate) == digitFmt.format(localReleaseDate)) {
                r.data = ReservationEvent.ReservationEventData(
                    if (isActive) ReservationEvent.DropType.NONE else ReservationEvent.DropType.LAUNCHING_TODAY,
                    if (isActive) "" else App.instance.getString(StringResources._NON_RESERVABLE))
            } else if (digitFmt.format(expirationDate) > digitFmt.format(releaseDateTime)) {
                // The session day is later than the release day. For example, "240316" against
                // "240315" lands here and shows the launch month and day unless isLaunchingToday
                // holds.
                r.data = ReservationEvent.ReservationEventData(
                    if (isLaunchingToday) ReservationEvent.DropType.NONE else ReservationEvent.DropType.CLOSED,
                    if (isLaunchingToday) "" else String.format(App.instance.getString(StringResources._NON_RESERVABLE_ON_MM_DD, launchMonth, launchDay)))
            } else {
                // The session day is before the release day, so the message names the day taken
                // from localReleaseDate.
                r.data = ReservationEvent.ReservationEventData(
                    if (isLaunchingToday) ReservationEvent.DropType.NONE else ReservationEvent.DropType.NON_RESERVABLE,
                    if (isLaunchingToday) "" else String.format(App.instance.getString(StringResources._NON_RESERVABLE_ON_MM_DD, displayMonth, displayDay)))
            }

            return r
        }
    }

    // Recomputes on every call and needs the service locator and App.instance each time. Nothing
    // is cached apart from the in-place update of an existing reservation.
    fun getReservationEvent(): ReservationEvent {
        return computeReservationEvent()
    }

    val brand: String
        get() {
            return this._brand ?: ""
        }

    val productId: String
        get() {
            return this._productId ?: ""
        }

    val style: String
        get() {
            return this._style ?: ""
        }

    val color: String
        get() {
            return this._color ?: ""
        }

    val colorDescription: String
        get(){
            return this._colorDescription ?: ""
        }


    val displayName: String
        get() {
            return this._displayName ?: ""
        }

    // Seconds since the epoch, judging by the * 1000 in the date getters; a missing value becomes
    // 0, the epoch itself.
    val releaseDate: Long
        get() {
            return this._releaseDate ?: 0
        }

    val isActive: Boolean
        get() {
            return this._active ?: false
        }

    val isOutOfStock: Boolean
        get() {
            // Unlike the other flags, a missing value counts as out of stock, and writeToParcel
            // then stores it as true.
            return this._outOfStock ?: true
        }

    val isFeatured: Boolean
        get() {
            return this._featured ?: false
        }

    val isLaunchLocator: Boolean
        get() {
            return this._launchLocator ?: false
        }

    val gender: String
        get() {
            return this._gender ?: ""
        }

    val thumbnailUrl: String
        get() {
            return this._thumbnailUrl ?: ""
        }

    val thumbnailZoomUrl: String
        get() {
            return this._thumbnailZoomUrl ?: ""
        }

    val brandThumbnailUrl: String
        get() {
            return this._brandThumbnailUrl ?: ""
        }

    val isOnModel: Boolean
        get() {
            return this._onModel ?: false
        }

    val images: List<Image>
        get() {
            return this._images ?: listOf()
        }

    // Empty when there are no images or when the first image lacks square details or a URL; later
    // images are never consulted.
    val imageUrl: String
        get() {
            var value = ""
            if (this.images.isNotEmpty()) {
                value = this.images.first().squareImageDetails?.url ?: ""
            }
            return value
        }

    val imageAltUrl: String
        get() {
            var value = ""
            if (this.images.isNotEmpty()) {
                value = this.images.first().squareImageDetails?.altUrl ?: ""
            }
            return value
        }

    val boxArtUrl: String
        get() {
            return this._boxArtUrl ?: ""
        }

    val listPriceCents: Int
        get() {
            return this._listPriceCents ?: 0
        }

    val productDescription: String
        get() {
            return this._productDescription ?: ""
        }

    val productDescriptionHtml: String
        get() {
            return this._productDescriptionHTML ?: ""
        }

    val availableOnline: Boolean
        get() {
            return _availableOnline ?: false
        }

    val availableInStore: Boolean
        get() {
            return _availableInStore ?: false
        }

    val preOrder: Boolean
        get() {
            return this._preOrder ?: false
        }

    val preOrderLinkOfferId: String
        get() {
            return this._preOrderLinkOfferId ?: ""
        }

    // Converts seconds to milliseconds through the default Calendar and passes the result through
    // DateUtils.withoutTime. It is used for display dates and for the yyMMdd day comparisons.
    val localReleaseDate: Date
        get() {
            val cal = Calendar.getInstance()
            cal.timeInMillis = this.releaseDate * 1000

            return DateUtils.withoutTime(cal.time)
        }

    // The same instant as localReleaseDate, without DateUtils.withoutTime applied; the
    // exact-moment comparisons use this one.
    val releaseDateTime: Date
        get() {
            val cal = Calendar.getInstance()
            cal.timeInMillis = this.releaseDate * 1000

            return cal.time
        }

    // Writes getter values, not raw fields, so after a round trip every null except
    // reservationEvent comes back as its default. This includes the descriptions, which the parcel
    // constructor would otherwise allow to be null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(productId)
        parcel.writeString(style)
        parcel.writeString(color)
        parcel.writeString(colorDescription)
        parcel.writeString(displayName)
        parcel.writeLong(releaseDate)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeByte(if (isOutOfStock) 1 else 0)
        parcel.writeByte(if (isFeatured) 1 else 0)
        parcel.writeByte(if (isLaunchLocator) 1 else 0)
        parcel.writeString(gender)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(thumbnailZoomUrl)
        parcel.writeString(brandThumbnailUrl)
        parcel.writeByte(if (isOnModel) 1 else 0)
        // Paired with createTypedArrayList(Image.CREATOR) in the parcel constructor.
        parcel.writeTypedList(images)
        parcel.writeString(boxArtUrl)
        parcel.writeInt(listPriceCents)
        parcel.writeString(productDescription)
        parcel.writeString(productDescriptionHtml)
        // Nullable; the parcel constructor reads it back with readParcelable using
        // ReservationEvent's class loader.
        parcel.writeParcelable(reservationEvent, flags)
        parcel.writeByte(if (availableOnline) 1 else 0)
        parcel.writeByte(if (availableInStore) 1 else 0)
        parcel.writeByte(if (preOrder) 1 else 0)
        parcel.writeString(preOrderLinkOfferId)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android unparcels through this companion; newArray only allocates a null-filled array.
    companion object CREATOR : Parcelable.Creator<ShopDropProduct> {
        override fun createFromParcel(parcel: Parcel): ShopDropProduct {
            return ShopDropProduct(parcel)
        }

        override fun newArray(size: Int): Array<ShopDropProduct?> {
            return arrayOfNulls(size)
        }
    }
}
