package com.vallario.core.model.npssurveys

/**
 * One answer to send: the question's id, the value given and the label of the matching choice.
 */
data class NPSAnswer(
    val question: String,
    val selection: String,
    val label: String?
)
