/*
 * Two communication flags made Parcelable by hand. Each flag is written as an int (1 or 0) and
 * read back in the same order, so writeToParcel and the Parcel constructor must change together.
 */
package com.vallario.core.model.account

import android.os.Parcel
import android.os.Parcelable

data class MarketingPreferences(
    val communicationFinishLine: Boolean,
    val communicationVallaRio: Boolean
) : Parcelable {
    /**
     * Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (communicationFinishLine) 1 else 0)
        parcel.writeInt(if (communicationVallaRio) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator by the name CREATOR, so the companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<MarketingPreferences> {
        override fun createFromParcel(parcel: Parcel): MarketingPreferences {
            return MarketingPreferences(parcel)
        }

        override fun newArray(size: Int): Array<MarketingPreferences?> {
            return arrayOfNulls(size)
        }
    }
}
