/*
 * Holds one address as a Parcelable value, with three companion factories that fill the
 * constructor positionally and leave any remaining parameters at their defaults. The IAddress
 * overrides build display strings for the name, street and city lines from the stored fields.
 * Equality, hashing and matchesAddress each look at a different set of fields. Two instances can
 * be equal while differing in email or flags, and matchesAddress can hold where equals does not.
 */
package com.vallario.core.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileAddress(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val address3: String? = "",
    val city: String,
    val state: String,
    val postalCode: String,
    val phoneNumber: String,
    var emailAddress: String,
    var nickName: String?,
    var primary: Boolean,
    var sameAsBilling: Boolean,
    val isResidential: Boolean? = false,
    val commercial: Boolean? = false,
    val standardized: Boolean? = false,
    val associatedCardIds: List<String>,
    val addressId: String?,
    val countryCode: String = "US"
) : Parcelable, IAddress {

    companion object {
        /**
         * Every string field, including nickName and addressId, is empty. All flags are false
         * except standardized, which is true, the card list is empty and countryCode falls back to
         * its US default.
         */
        fun createEmpty(): ProfileAddress {
            return ProfileAddress(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                false,
                false,
                false,
                true,
                listOf(),
                ""
            )
        }

        /**
         * Sets commercial to false, an empty card list and an empty addressId, while countryCode
         * stays at its US default.
         */
        fun createBasic(
            firstName: String,
            lastName: String,
            address1: String,
            address2: String,
            address3: String,
            city: String,
            state: String,
            postalCode: String,
            phoneNumber: String,
            emailAddress: String,
            nickName: String?,
            primary: Boolean,
            sameAsBilling: Boolean,
            isResidential: Boolean?,
            standardized: Boolean?,
        ): ProfileAddress {
            return ProfileAddress(
                firstName,
                lastName,
                address1,
                address2,
                address3,
                city,
                state,
                postalCode,
                phoneNumber,
                emailAddress,
                nickName,
                primary,
                sameAsBilling,
                isResidential,
                false,
                standardized,
                listOf(),
                ""
            )
        }

        /**
         * Passes every argument through to the constructor except address3, which is always set to
         * an empty string.
         */
        fun createFull(
            firstName: String,
            lastName: String,
            address1: String,
            address2: String,
            city: String,
            state: String,
            postalCode: String,
            phoneNumber: String,
            emailAddress: String,
            nickName: String?,
            primary: Boolean,
            sameAsBilling: Boolean,
            isResidential: Boolean?,
            commercial: Boolean?,
            standardized: Boolean?,
            addressId: String?,
            associatedCardIds: List<String>,
            countryCode: String
        ): ProfileAddress {
            return ProfileAddress(
                firstName,
                lastName,
                address1,
                address2,
                "",
                city,
                state,
                postalCode,
                phoneNumber,
                emailAddress,
                nickName,
                primary,
                sameAsBilling,
                isResidential,
                commercial,
                standardized,
                associatedCardIds,
                addressId,
                countryCode
            )
        }
    }

    /**
     * Always joins with one space, so an empty first or last name leaves a leading or trailing
     * space.
     */
    override fun getFullName() = "$firstName $lastName"

    /**
     * Appends address2 and address3 only when non-empty, each after one space. For example,
     * address1 "1 Main St", address2 "Apt 4" and an empty address3 give "1 Main St Apt 4".
     */
    override fun getStreetAddress() = "$address1${if (address2.isNullOrEmpty()) "" else " $address2"}${if (address3.isNullOrEmpty()) "" else " ${address3}"}"

    /**
     * Formats as city, comma, state, space, postal code, for example "Austin, TX 78701".
     */
    override val cityLine get() = "$city, $state $postalCode"

    // Two empty address2 values count as equal; email, address3 and the flags other than primary are not compared.
    override fun equals(other: Any?): Boolean {
        return when {
            other !is ProfileAddress -> false
            // The String? equals extension treats two null nickNames as equal and a null against a
            // value as different.
            !nickName.equals(other.nickName) || firstName != other.firstName || lastName != other.lastName || address1 != other.address1 -> false
            (!address2.isNullOrEmpty() || !other.address2.isNullOrEmpty()) && address2 != other.address2 -> false
            // primary is the only boolean flag that takes part in the comparison.
            city != other.city || state != other.state || postalCode != other.postalCode || phoneNumber != other.phoneNumber || primary != other.primary -> false
            else -> true
        }
    }

    /**
     * Folds fields in with the multiply-by-31 pattern, and null nullable fields add 0. It mixes in
     * emailAddress, address3, sameAsBilling and isResidential, and leaves out commercial,
     * standardized, associatedCardIds, addressId and countryCode.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + (address3?.hashCode() ?: 0)
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + primary.hashCode()
        result = 31 * result + sameAsBilling.hashCode()
        result = 31 * result + (isResidential?.hashCode() ?: 0)
        return result
    }

    /**
     * True only when both names are empty. The infix and evaluates both sides rather than
     * short-circuiting.
     */
    fun isNameEmpty() = firstName.isNullOrEmpty() and lastName.isNullOrEmpty()

    /**
     * Runs the same field checks as equals without nickName and primary. Two records for one place
     * that differ only in nickname or primary status still match.
     */
    fun matchesAddress(other: ProfileAddress): Boolean =
        when {
            firstName != other.firstName || lastName != other.lastName || address1 != other.address1 -> false
            (!address2.isNullOrEmpty() || !other.address2.isNullOrEmpty()) && address2 != other.address2 -> false
            city != other.city || state != other.state || postalCode != other.postalCode || phoneNumber != other.phoneNumber -> false
            else -> true
        }
}
