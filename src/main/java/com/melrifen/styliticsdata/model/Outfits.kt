package com.melrifen.styliticsdata.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @property list List of Melrifen `Outfit` models.
 * @property isMixAndMatchEnabled Indicates if Mix and Match is enabled.
 * @property localizationVersion The version of localization messages.
 * @property accountId The id of the account.
 */
data class Outfits(
    @Expose
    @SerializedName("outfits")
    val list: List<Outfit>,
    var isMixAndMatchEnabled: Boolean = false,
    @SerializedName("localization_version")
    val localizationVersion: String? = null,
    @SerializedName("account_id")
    val accountId: Int? = null
) : Serializable
