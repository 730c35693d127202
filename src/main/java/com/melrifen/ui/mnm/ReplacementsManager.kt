/*
 * Forwards a replacement lookup for comma-separated outfit item ids to the remote data source and
 * hands its response unchanged to the caller's callback.
 */
package com.melrifen.ui.mnm

import com.melrifen.styliticsdata.model.ReplacementItems
import com.melrifen.styliticsdata.network.NetworkResponse
import com.melrifen.ui.datasource.remote.DataSource

object ReplacementsManager {
    fun fetch(uniqueOutfitItemIds: String, requestId: String, response: (NetworkResponse<ReplacementItems>) -> Unit) {
        DataSource().remote.replacements(uniqueOutfitItemIds, requestId) {
            response.invoke(it)
        }
    }
}
