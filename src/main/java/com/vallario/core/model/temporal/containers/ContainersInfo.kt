package com.vallario.core.model.temporal.containers

import com.google.gson.annotations.SerializedName

/**
 * The home screen layout: its containers in display order.
 */
data class ContainersInfo(
    @SerializedName("containers")
    val containers: List<Container>?
) {
    /**
     * False when the reply holds no containers, null or empty, so there is nothing to show.
     */
    fun isValid(): Boolean = !containers.isNullOrEmpty()
}
