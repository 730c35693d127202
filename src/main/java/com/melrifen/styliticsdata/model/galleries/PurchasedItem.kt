/*
 * Holds a purchased item read by Gson from the keys id, name and pairing_message, with the same
 * shape as BrowsedItem.
 */
package com.melrifen.styliticsdata.model.galleries

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PurchasedItem(@SerializedName("id")
                         val id: Int?,
                         @SerializedName("name")
                         val name: String?,
                         @SerializedName("pairing_message")
                         val pairingMessage: String?):Serializable {
}
