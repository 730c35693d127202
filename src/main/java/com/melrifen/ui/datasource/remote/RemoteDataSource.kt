/*
 * The default remote source asks MelrifenData for replacements on an IO coroutine and sends the
 * ids and request id as query options.
 */
package com.melrifen.ui.datasource.remote

import com.melrifen.styliticsdata.MelrifenData
import com.melrifen.styliticsdata.model.ReplacementItems
import com.melrifen.styliticsdata.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteDataSource : IRemoteDataSource {
    override fun replacements(
        uniqueOutfitItemIds: String,
        requestId: String,
        response: (NetworkResponse<ReplacementItems>) -> Unit,
    ) {
        // The method returns at once, and the callback goes to MelrifenData, which decides when
        // and where it runs.
        CoroutineScope(Dispatchers.IO).launch {
            // The ids go through as one unchanged string under the key ids.
            val query =
                mapOf(
                    "ids" to uniqueOutfitItemIds,
                    "request_id" to requestId,
                )

            MelrifenData.replacements(
                optionsInfo = query,
                response = response,
            )
        }
    }
}
