/*
 * Pairs a list of addresses with a list of suggested alternatives and gives the pair value
 * equality, hashing and printing by hand.
 */
package com.vallario.core.model.address

class ValidateAddress(
    val addresses: List<ProfileAddress>,
    val suggestedAddresses: List<ProfileAddress>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateAddress) return false

        // List equality is order-sensitive and compares elements with ProfileAddress.equals, so it
        // inherits that method's choice of fields.
        if (addresses != other.addresses) return false
        if (suggestedAddresses != other.suggestedAddresses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addresses.hashCode()
        result = 31 * result + suggestedAddresses.hashCode()
        return result
    }

    override fun toString(): String =
        "ValidateAddress(addresses=$addresses, suggestedAddresses=$suggestedAddresses)"
}
