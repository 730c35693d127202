package com.vallario.core.model.loyalty

/** One row of the points history table, as display strings. */
data class History(
    val date: String,
    val activity: String?,
    val points: String,
    val amount: String,
    val sourceType: HistorySourceType
)
