/*
 * Groups replacement items into lists, each stored under a string key.
 */
package com.melrifen.styliticsdata.model

import com.google.gson.annotations.Expose

data class ReplacementItems(
    @field:Expose
    val items: Map<String, List<ReplacementItem>>
)
