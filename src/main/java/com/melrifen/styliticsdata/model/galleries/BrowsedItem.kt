package com.melrifen.styliticsdata.model.galleries

import W6.c_2
import java.io.Serializable

/**
 * All three fields are nullable, so an absent value comes through as null.
 */
data class BrowsedItem(@c_2("id")
                         val id: Int?,
                         @c_2("name")
                         val name: String?,
                         @c_2("pairing_message")
                         val pairingMessage: String?): Serializable {
}
