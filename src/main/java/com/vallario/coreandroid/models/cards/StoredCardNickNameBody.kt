package com.vallario.coreandroid.models.cards

import com.google.gson.annotations.SerializedName

/**
 * Request body naming one stored card by its nickname (delete, set primary, rename).
 */
data class StoredCardNickNameBody(
    @SerializedName("nickName")
    val nickName: String
)
