package com.melrifen.styliticsdata.model.galleries

import W6.c_2
import java.io.Serializable

/**
 * Same shape as BrowsedItem, kept as a distinct type. Every field may be null.
 */
data class PurchasedItem(@c_2("id")
                         val id: Int?,
                         @c_2("name")
                         val name: String?,
                         @c_2("pairing_message")
                         val pairingMessage: String?):Serializable {
}
