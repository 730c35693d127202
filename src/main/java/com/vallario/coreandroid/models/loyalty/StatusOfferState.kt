/*
 * Names the states an offer can be in. Each constant maps to the identical JSON string, and Gson
 * gives null for any string not listed here.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

enum class StatusOfferState {
    @SerializedName("ELIGIBLE")
    ELIGIBLE,
    @SerializedName("ALREADY_REDEEMED")
    ALREADY_REDEEMED,
    @SerializedName("NOT_ENOUGH_POINTS")
    NOT_ENOUGH_POINTS,
    @SerializedName("SOLD_OUT")
    SOLD_OUT,
    @SerializedName("NOT_YET_OPEN")
    NOT_YET_OPEN,
    @SerializedName("CLOSED")
    CLOSED,
    @SerializedName("OTHER")
    OTHER
}
