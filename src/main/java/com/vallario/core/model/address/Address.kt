package com.vallario.core.model.address

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A shipping or billing address of the commerce REST API (account address book, checkout, gift
 * cards). The GraphQL profile uses [ProfileAddress] instead. Gson may leave the strings null.
 */
@Parcelize
data class Address(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("address1")
    val address1: String?,
    @SerializedName("address2")
    val address2: String?,
    @SerializedName("address3")
    val address3: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("isDefault")
    val isDefault: Boolean,
    @SerializedName("sameAsBilling")
    val sameAsBilling: Boolean,
    @SerializedName("isResidential")
    val isResidential: Boolean,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("district")
    val district: String? = null,
    /** Set when the customer keeps the address as entered, so the server skips its validation. */
    @SerializedName("ignoreValidation")
    var ignoreValidation: Boolean = false
) : Parcelable, IAddress {

    override fun getFullName() = listOf(firstName, lastName).filter { !it.isNullOrEmpty() }.joinToString(" ")

    /** The street lines that are present, joined by spaces. */
    override fun getStreetAddress() = listOf(address1, address2, address3).filter { !it.isNullOrEmpty() }.joinToString(" ")

    override val cityLine get() = "${city.orEmpty()}, ${state.orEmpty()} ${postalCode.orEmpty()}"

    companion object {
        fun create(
            firstName: String,
            lastName: String,
            address1: String,
            address2: String,
            address3: String,
            city: String,
            state: String,
            postalCode: String,
            phoneNumber: String,
            email: String,
            nickName: String,
            isDefault: Boolean,
            sameAsBilling: Boolean,
            isResidential: Boolean
        ): Address = Address(
            firstName, lastName, address1, address2, address3, city, state, postalCode,
            phoneNumber, email, nickName, isDefault, sameAsBilling, isResidential
        )

        /**
         * A store or other single-name address: the name goes in firstName, and lastName, address3,
         * email and nickName are empty.
         */
        fun create(
            name: String,
            address1: String,
            address2: String,
            city: String,
            state: String,
            postalCode: String,
            phoneNumber: String,
            isDefault: Boolean,
            sameAsBilling: Boolean,
            isResidential: Boolean
        ): Address = Address(
            name, "", address1, address2, "", city, state, postalCode,
            phoneNumber, "", "", isDefault, sameAsBilling, isResidential
        )

        /** Every text field empty and every flag false. */
        fun empty(): Address = create("", "", "", "", "", "", "", "", "", "", "", false, false, false)
    }
}
