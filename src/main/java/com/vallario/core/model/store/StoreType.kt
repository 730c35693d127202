/*
 * Lists store banners and maps one or more JSON spellings to each constant for Gson. A constant is
 * parcelled as its Kotlin enum name and restored with valueOf.
 */
package com.vallario.core.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class StoreType : Parcelable {
    @SerializedName(value = "VallaRio", alternate = ["VALLARIO"])
    VallaRio,
    @SerializedName("JDSP")
    JDSP,
    @SerializedName(value = "finishLine", alternate = ["FinishLine"])
    FINISH_LINE,
    @SerializedName("macys")
    MACYS,
    @SerializedName("FINL")
    FINL
    ;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the Kotlin constant name, not the Gson name, so FINISH_LINE travels as
        // "FINISH_LINE" rather than "finishLine".
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreType> {
            override fun createFromParcel(parcel: Parcel): StoreType {
                // valueOf throws IllegalArgumentException for any string that is not an exact
                // constant name.
                return StoreType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StoreType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
