/*
 * Holds a store decoded from JSON by Gson and passed between Android components through Parcel.
 * Derived getters turn its fields into an Address, a CartAddress, a map query string and display
 * open and close times. Those times come from splitting todayOpenHours on TIME_DELIMITER, and
 * isStoreOpen checks the current time against the same two parts. The companion object is the
 * Parcelable creator and reads back the preferred store, which setPreferred saves as JSON under
 * PREF_STORE.
 */
package com.vallario.coreandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import k9.AppGraph
import k9.ResourceKeys
import o9.convertStringToTime
import y9.PreferenceStore

/**
 * The JSON key storeNumber fills storeId, and Gson also accepts storeType for type and storeHours
 * for todayOpenHours.
 */
data class Store(
    @SerializedName("name") val name: String?,
    @SerializedName("storeNumber") val storeId: String,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("currentDistance") val currentDistance: Double?,
    @SerializedName(value = "type", alternate = ["storeType"]) val type: StoreType? = StoreType.FINISH_LINE,
    @SerializedName("address1") val address1: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("zip") val zipCode: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName(value = "todayOpenHours", alternate = ["storeHours"]) val todayOpenHours: String?,
) : Parcelable {
    val address: Address
        get() = Address(name, "", address1, address2, city, state, zipCode, phoneNumber)

    val cartAddress: CartAddress
        get() = CartAddress(
            null, null, null, state, address1, address2, null, null, city, zipCode, null, null, null, null
        )

    /**
     * A missing coordinate prints as 0 and a missing name as empty parentheses, e.g.
     * "40.1,-75.2,(Main)" or "0,0,()".
     */
    val mapInfo: String
        get() = "${latitude ?: 0},${longitude ?: 0},(${name ?: ""})"

    val openHour: String
        get() {
            // For hours "A-B", A sits at OPEN_TIME_POSITION and B at CLOSE_TIME_POSITION. Each
            // part is converted from the small-time pattern to the display pattern, and a null
            // result becomes "".
            val hours = todayOpenHours?.split(TIME_DELIMITER)
            return if (hours != null && hours.isNotEmpty()) {
                hours[OPEN_TIME_POSITION].convertStringToTime(
                    AppGraph.getString(ResourceKeys.DATE_FORMAT_SMALL_TIME),
                    AppGraph.getString(ResourceKeys.DATE_FORMAT_DISPLAY_TIME)
                ) ?: ""
            } else {
                ""
            }
        }

    val closeHour: String
        get() {
            val hours = todayOpenHours?.split(TIME_DELIMITER)
            // Needs at least two parts, so hours without the delimiter give an empty close time.
            return if (hours != null && hours.size > 1) {
                hours[CLOSE_TIME_POSITION].convertStringToTime(
                    AppGraph.getString(ResourceKeys.DATE_FORMAT_SMALL_TIME),
                    AppGraph.getString(ResourceKeys.DATE_FORMAT_DISPLAY_TIME)
                ) ?: ""
            } else {
                ""
            }
        }

    val isStoreOpen: Boolean
        get() {
            val hours = todayOpenHours?.split(TIME_DELIMITER)
            var isOpen = false
            hours?.let {
                try {
                    val sdf = SimpleDateFormat(AppGraph.getString(ResourceKeys.DATE_FORMAT_SMALL_TIME), Locale.getDefault())
                    // Formatting now and parsing it back keeps only the fields in the small-time
                    // pattern, so now can be compared with the parsed open and close times.
                    val now = sdf.parse(sdf.format(Date()))
                    val openTime = sdf.parse(it.get(OPEN_TIME_POSITION).trim())
                    val closeTime = sdf.parse(it.get(CLOSE_TIME_POSITION).trim())
                    // Both bounds are strict, so the exact open or close time counts as closed.
                    isOpen = now.after(openTime) && now.before(closeTime)
                } catch (e: ParseException) {
                    // unparseable hours are treated as closed
                }
            }

            return isOpen
        }

    // region Parcelable

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        "${parcel.readString()}",
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        StoreType.valueOf("${parcel.readString()}"),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them. Changing one side alone
     * shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(storeId)
        writeValue(latitude)
        writeValue(longitude)
        writeString(city)
        writeString(state)
        writeValue(currentDistance)
        // A null type is written as FINISH_LINE, so the reader's StoreType.valueOf always gets a
        // constant name.
        writeString((type ?: StoreType.FINISH_LINE).name)
        writeString(address1)
        writeString(address2)
        writeString(zipCode)
        writeString(phoneNumber)
        writeString(todayOpenHours)
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        const val PREF_STORE: String = "pref_store"

        fun hasPreferredStore(): Boolean {
            return PreferenceStore.contains(PREF_STORE)
        }

        /**
         * Decodes the JSON that setPreferred stores under PREF_STORE, the same key
         * hasPreferredStore checks.
         */
        fun getPreferred(): Store {
            return Gson().fromJson(PreferenceStore.getString(PREF_STORE), Store::class.java)
        }

        override fun createFromParcel(p: Parcel): Store {
            return Store(p)
        }

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }

    // endregion
}
