package com.vallario.coreandroid.models.cards

import com.google.gson.annotations.SerializedName

/**
 * Request body for editing a stored card: the card with its changed fields.
 */
data class EditStoredCardBody(
    @SerializedName("storedCard")
    val storedCard: StoredCard
)
