/*
 * Holds one page of catalog offers as Gson reads it, with paging counters beside an offers list
 * that is null when the JSON omits it.
 */
package com.vallario.coreandroid.models.loyalty

import com.google.gson.annotations.SerializedName

data class StatusCatalogOfferPage(
    @SerializedName("offers")
    var offersList: List<StatusCatalogOffer>?,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("pageNumber")
    var pageNumber: Int,
    @SerializedName("paged")
    var paged: Boolean,
    @SerializedName("totalPages")
    var totalPages: Int,
    @SerializedName("totalElements")
    var totalElements: Int
)
