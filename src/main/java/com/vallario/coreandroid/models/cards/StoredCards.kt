package com.vallario.coreandroid.models.cards

import com.google.gson.annotations.SerializedName

/**
 * Reply of every stored-card call: the account's full card list, which may be missing.
 */
data class StoredCards(
    @SerializedName("cards")
    val cards: List<StoredCard>?
)
