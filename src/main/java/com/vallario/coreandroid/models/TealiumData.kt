package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Values sent with every Tealium event and view. The analytics module fills them just before a
 * dispatch; the serialized names are the Tealium keys.
 */
open class TealiumData {
    @SerializedName("user_agent")
    private var userAgent: String? = null

    @SerializedName("token_expiry_date")
    private var tokenExpiryDate: String? = null

    @SerializedName("customer_id")
    private var customerId: String? = null

    @SerializedName("enrolled")
    private var enrolled: Boolean? = null

    @SerializedName("customer_state")
    private var customerState: String? = null

    @SerializedName("app_version")
    private var version: String? = null

    fun setUserAgent(userAgent: String) {
        this.userAgent = userAgent
    }

    fun setTokenExpiryDate(tokenExpiryDate: String) {
        this.tokenExpiryDate = tokenExpiryDate
    }

    fun setCustomerId(customerId: String?) {
        this.customerId = customerId
    }

    fun setEnrolled(enrolled: Boolean) {
        this.enrolled = enrolled
    }

    fun setCustomerState(customerState: String) {
        this.customerState = customerState
    }

    fun setVersion(version: String) {
        this.version = version
    }
}
