/*
 * Reads an address and its suggested alternatives from navigation arguments once at construction.
 * It formats that address into display strings. Any missing field becomes an empty string instead
 * of null.
 */
package com.vallario.app.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.vallario.core.model.address.ProfileAddress

class SuggestionAddressesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val address: ProfileAddress? = savedStateHandle.get(ARG_VALIDATE_ADDRESS)
    /**
     * A missing argument gives an empty list rather than null.
     */
    private val suggestions: List<ProfileAddress> = savedStateHandle.get<Array<ProfileAddress>>(ARG_SUGGESTED_ADDRESS)
        ?.toList()
        ?: emptyList()

    fun getSuggestions(): List<ProfileAddress> {
        return suggestions
    }

    fun getAddress(): ProfileAddress? {
        return address
    }

    fun getFullName(): String {
        val firstName = address?.firstName ?: EMPTY
        val lastName = address?.lastName ?: EMPTY
        // The space is always kept, so a missing last name leaves a trailing space.
        return "$firstName $lastName"
    }

    fun getAddressLines(): String {
        val addressLine1 = address?.address1 ?: EMPTY
        // Lines two and three get a ", " prefix only when they are non-empty. For example, "1 Main
        // St", a null line two and "Apt 4" give "1 Main St, Apt 4".
        val addressLine2 = if (address?.address2.isNullOrEmpty()) EMPTY
        else ", ${address?.address2}"
        val addressLine3 = if (address?.address3.isNullOrEmpty()) EMPTY
        else ", ${address?.address3}"

        return "$addressLine1$addressLine2$addressLine3"
    }

    fun getSingleLineAddress(): String {
        val addressLine1 = address?.city ?: EMPTY
        val addressLine2 = address?.state ?: EMPTY
        val addressLine3 = address?.postalCode ?: EMPTY

        // Separators are always kept, e.g. "Chicago", an empty state, "60614" gives "Chicago, , 60614".
        return "$addressLine1, $addressLine2, $addressLine3"
    }

    companion object {
        private const val ARG_VALIDATE_ADDRESS = "arg_validate_address"
        private const val ARG_SUGGESTED_ADDRESS = "arg_suggested_address"
        private const val EMPTY = ""
    }
}
