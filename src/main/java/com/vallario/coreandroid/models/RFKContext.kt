package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * The context sent with every Reflektion request.
 */
data class RFKContext(
    @SerializedName("browser")
    val browser: RFKContextBrowser,
    @SerializedName("user")
    val user: RFKContextUser,
    @SerializedName("page")
    val page: RFKContextPage?,
    @SerializedName("store")
    val store: RFKStore?
)
