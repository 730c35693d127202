/*
 * Holds a browsed item read by Gson from the keys id, name and pairing_message; any key absent
 * from the JSON leaves its field null.
 */
package com.melrifen.styliticsdata.model.galleries

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrowsedItem(@SerializedName("id")
                         val id: Int?,
                         @SerializedName("name")
                         val name: String?,
                         @SerializedName("pairing_message")
                         val pairingMessage: String?): Serializable {
}
