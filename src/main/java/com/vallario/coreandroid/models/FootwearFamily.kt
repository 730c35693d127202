/*
 * Gson model of a footwear family entry with an optional label, state flag and link, all null by
 * default.
 */
package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

data class FootwearFamily(
    @SerializedName("label")
    val label: String? = null,

    @SerializedName("state")
    val state: Boolean? = null,

    @SerializedName("link")
    val link: String? = null,
)
