package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName
import com.vallario.core.model.store.Store

/**
 * Reply of the store search calls. A null list means no stores were found.
 */
data class Stores(
    @SerializedName("stores")
    val stores: List<Store>?
)
