package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.temporal.reflektion.RFKSearchModule
import com.vallario.core.model.temporal.reflektion.RFKSearchType

/**
 * A text suggestion of the search screen: a keyphrase, a trending category or a recent search.
 * searchType and autocomplete are not read from the reply; the app sets them afterwards.
 */
data class RFKSearchKeyPhraseList(
    @SerializedName("keyPhrase")
    val keyPhrase: String?,
    @SerializedName("keyPhraseId")
    val keyPhraseId: String?,
    @SerializedName("type")
    val type: RFKSearchType?
) : RFKSearchModule {

    var searchType: RFKSearchType? = null

    var autocomplete: String? = null
}
