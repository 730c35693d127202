package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/**
 * A customer review of a product. [submittedAt] is in seconds; [recommended] is null when the
 * reviewer gave no recommendation.
 */
data class Review(
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("submittedAt")
    val submittedAt: Long,
    @SerializedName("submittedBy")
    val submittedBy: String,
    @SerializedName("recommended")
    val recommended: Boolean?,
    @SerializedName("syndicated")
    val isSyndicated: Boolean,
    @SerializedName("syndicationImageUrl")
    val syndicationImageUrl: String?,
    @SerializedName("syndicationSource")
    val syndicationSource: String?,
    /** The review's id; the review list tells its rows apart by it. */
    @SerializedName("id")
    val id: String? = null
) {
    val isRecommended: Boolean
        get() = recommended == true

    fun hasRecommendation(): Boolean = recommended != null
}
