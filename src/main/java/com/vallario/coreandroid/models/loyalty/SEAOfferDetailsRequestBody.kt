package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Request body of sea/GetSEAProductDetails: the offer whose details are asked for.
 */
data class SEAOfferDetailsRequestBody(
    @SerializedName("offerId") var offerId: String?
)
