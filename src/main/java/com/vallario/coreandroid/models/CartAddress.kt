package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.address.Address
import com.vallario.core.model.store.Store

/**
 * Address attached to a cart shipping or payment group.
 */
data class CartAddress(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("address1")
    val address1: String?,
    @SerializedName("address2")
    val address2: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("country")
    val country: String? = null
)

/**
 * The cart's shipping address as a checkout Address. The cart leaves out the postal code, so it
 * is taken from the store when the cart ships to one, and left empty otherwise.
 */
fun CartAddress.toCheckoutAddress(store: Store?): Address = Address.create(
    firstName ?: "",
    lastName ?: "",
    address1 ?: "",
    address2 ?: "",
    "",
    city ?: "",
    state ?: "",
    postalCode ?: store?.zipCode ?: "",
    phoneNumber ?: "",
    email ?: "",
    "",
    false,
    false,
    store == null
)
