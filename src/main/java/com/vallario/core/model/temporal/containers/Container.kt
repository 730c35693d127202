package com.vallario.core.model.temporal.containers

import com.google.gson.annotations.SerializedName

/**
 * One section of the home screen: its kind, its title and its items. A type the app does not know
 * reads as null.
 */
data class Container(
    @SerializedName("type")
    val type: ContainerType?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val items: List<ContainerData>?
)
