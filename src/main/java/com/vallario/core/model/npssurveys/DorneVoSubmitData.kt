package com.vallario.core.model.npssurveys

/**
 * What a submission sends: the fetched survey's id and name, and the answers.
 */
data class DorneVoSubmitData(
    val id: String,
    val name: String,
    val answers: List<NPSAnswer>
)
