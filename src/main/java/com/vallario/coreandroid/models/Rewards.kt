package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Store-mode rewards (Account/WCRewards parsed as Rewards). items is a var so expired rewards can
 * be filtered out before display. points is the balance shown to non-members.
 */
data class Rewards(
    @SerializedName("items")
    var items: List<Reward>,
    @SerializedName("points")
    val points: Int?
)
