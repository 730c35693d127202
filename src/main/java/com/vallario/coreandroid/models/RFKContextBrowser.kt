/*
 * The browser part of the Reflektion request context: the client platform.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class RFKContextBrowser(
    @SerializedName("platform")
    val platform: String
)
