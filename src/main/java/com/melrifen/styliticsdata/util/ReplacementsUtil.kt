/*
 * Converts a network response carrying a map of replacement lists into one carrying
 * ReplacementItems, then hands it to the callback. Error cases keep their headers, error body or
 * throwable as they are. Success wraps the body and keeps the headers.
 */
package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.model.ReplacementItem
import com.melrifen.styliticsdata.model.ReplacementItems
import com.melrifen.styliticsdata.network.NetworkResponse

class ReplacementsUtil {
    companion object {

        fun replacements(
            replacements: NetworkResponse<Map<String, List<ReplacementItem>>>,
            response: (NetworkResponse<ReplacementItems>) -> Unit,
        ) {
            // Each handled case calls response once, directly, before this function returns.
            when (replacements) {
                is NetworkResponse.ApiError -> response(
                    NetworkResponse.ApiError(
                        replacements.headers,
                        replacements.error
                    )
                )
                is NetworkResponse.NetworkError -> response(
                    NetworkResponse.NetworkError(
                        replacements.throwable
                    )
                )
                is NetworkResponse.Success -> {
                    response(
                        NetworkResponse.Success(
                            ReplacementItems(replacements.body),
                            replacements.headers
                        )
                    )
                }
            }
        }
    }
}
