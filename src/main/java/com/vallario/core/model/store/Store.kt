/*
 * Holds one store's location, contact and hours data, mapped from JSON through Gson field names
 * that accept alternate keys, and carried across Android Parcels by hand-written code.
 * writeToParcel emits the fields in a fixed order and puts an int flag before each nullable
 * Double. CREATOR reads them back in exactly that order, so the two must always change together.
 * Helper members build display strings and an Address, and fromPreference creates a Store from a
 * StoreLocationPreference.
 */
package com.vallario.core.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address
import kotlinx.serialization.Serializable

@Serializable
data class Store(
    @SerializedName("name")
    val name: String?,
    @SerializedName(value = "storeNumber", alternate = ["storeLocationNumber"])
    val storeId: String = "",
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("currentDistance")
    val currentDistance: Double?,
    @SerializedName(value = "storeType", alternate = ["type"])
    val type: StoreType,
    @SerializedName( "address1")
    val address1: String?,
    @SerializedName( "address2")
    val address2: String?,
    @SerializedName(value = "zip", alternate = ["zipCode"])
    val zipCode: String?,
    @SerializedName( "phoneNumber")
    val phoneNumber: String?,
    @SerializedName(value = "todayOpenHours", alternate = ["storeHours"])
    val todayOpenHours: String?,

) : Parcelable {

    /**
     * Empty unless city, state and zip are all non-empty; for example, Springfield, IL and 62701
     * become "Springfield, IL, 62701".
     */
    val cityStateZip
        get() = if (city.isNullOrEmpty() || state.isNullOrEmpty() || zipCode.isNullOrEmpty()) {
            ""
        } else {
            "$city$SEPARATOR$state${SEPARATOR}$zipCode"
        }

    /**
     * Null fields become empty strings before being passed to Address.create, so the resulting
     * Address never receives null text.
     */
    fun toAddress(): Address =
        Address.create(
            name.orEmpty(),
            address1.orEmpty(),
            address2.orEmpty(),
            city.orEmpty(),
            state.orEmpty(),
            zipCode.orEmpty(),
            phoneNumber.orEmpty(),
            false,
            false,
            false,
        )

    /**
     * Missing coordinates print as 0, so latitude 40.5 with a null longitude and a null name gives
     * "40.5,0,()".
     */
    fun toLocationString() = "${latitude ?: 0},${longitude ?: 0},(${name.orEmpty()})"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(storeId)
        // A 1 means a Double follows and a 0 means the value is null; createFromParcel reads the
        // same flag to choose between null and readDouble.
        if(latitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if(longitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(city)
        dest.writeString(state)
        if(currentDistance == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(currentDistance)
        }
        // StoreType writes itself inline at this position, and CREATOR reads it back with
        // StoreType.CREATOR at the same point in the sequence.
        type.writeToParcel(dest, flags)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(zipCode)
        dest.writeString(phoneNumber)
        dest.writeString(todayOpenHours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Joins city, state and zip in cityStateZip.
         */
        const val SEPARATOR = ", "
        const val TIME_DELIMITER = "-"
        const val OPEN_TIME_POSITION = 0
        const val CLOSE_TIME_POSITION = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<Store> {
            // Arguments are positional and must match writeToParcel's order. storeId uses !!
            // because it is a non-null String and so is never written as null.
            override fun createFromParcel(parcel: Parcel) = Store(
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                StoreType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the name, location number, banner and address come from the preference. Coordinates
         * and distance are set to 0.0, and phone and hours to empty strings.
         */
        fun fromPreference(storePreference: StoreLocationPreference) =
            Store(
                name = storePreference.storeName,
                storeId = storePreference.storeLocationNumber,
                latitude = 0.0,
                longitude = 0.0,
                city = storePreference.address.city,
                state = storePreference.address.stateProvince,
                currentDistance = 0.0,
                type = storePreference.banner,
                address1 = storePreference.address.streetAddress1,
                address2 = storePreference.address.streetAddress2,
                zipCode = storePreference.address.postalCode,
                phoneNumber = "",
                todayOpenHours = ""
            )
    }
}
