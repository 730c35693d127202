package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.LoyaltyInfo
import com.vallario.core.model.address.Address

/**
 * The signed-in account as the commerce REST API returns it (Account, Account/Login and the
 * address book calls). Every field defaults to null, so Account() is the empty, signed-out account.
 */
data class Account(
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("addresses")
    val addresses: List<Address>? = null,
    @SerializedName("cart")
    val cart: Cart? = null,
    @SerializedName("summaryItems")
    val summaryItems: List<String>? = null,
    @SerializedName("loyaltyInfo")
    val loyaltyInfo: LoyaltyInfo? = null
)
