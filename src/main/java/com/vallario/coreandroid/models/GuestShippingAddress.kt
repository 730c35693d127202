/*
 * Carries a guest checkout's shipping address, contact details and shipping method as one
 * Gson-serialized object whose JSON keys are fixed by the SerializedName annotations. It is built
 * either directly from eleven strings or from an Address plus an email and a method name. It
 * compares, hashes and prints by value over every field.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address

class GuestShippingAddress(
    @SerializedName("firstName")
    private val firstName: String,

    @SerializedName("lastName")
    private val lastName: String,

    @SerializedName("address1")
    private val address1: String,

    @SerializedName("address2")
    private val address2: String,

    @SerializedName("shippingMethod")
    private val shippingMethod: String,

    @SerializedName("city")
    private val city: String,

    @SerializedName("state")
    private val state: String,

    @SerializedName("postalCode")
    private val postalCode: String,

    @SerializedName("phoneNumber")
    private val phoneNumber: String,

    @SerializedName("email")
    private val email: String,

    @SerializedName("country")
    private val country: String?
) {
    /**
     * Maps an Address onto the non-null primary fields: each null Address field becomes an empty
     * string, while email and shippingMethodName pass through unchanged. Country is always "US" on
     * this path, so a null country can only come through the primary constructor.
     */
    constructor(address: Address, email: String, shippingMethodName: String): this(
        address.firstName ?: "",
        address.lastName ?: "",
        address.address1 ?: "",
        address.address2 ?: "",
        shippingMethodName,
        address.city ?: "",
        address.state ?: "",
        address.postalCode ?: "",
        address.phoneNumber ?: "",
        email,
        "US"
    )

    /**
     * Equal only when all eleven fields match, so the same address with a different shipping
     * method or email is a different object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestShippingAddress) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (shippingMethod != other.shippingMethod) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (postalCode != other.postalCode) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Folds the same eleven fields as equals with the 31 multiplier, so equal objects hash alike;
     * a null country contributes 0.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + shippingMethod.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GuestShippingAddress(firstName=$firstName, lastName=$lastName, address1=$address1, address2=$address2, shippingMethod=$shippingMethod, city=$city, state=$state, postalCode=$postalCode, phoneNumber=$phoneNumber, email=$email, country=$country)"
    }
}
