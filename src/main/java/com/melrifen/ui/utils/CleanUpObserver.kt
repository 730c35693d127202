/*
 * Callback contract for clearing data tied to one request id.
 */
package com.melrifen.ui.utils

internal interface CleanUpObserver {
    fun clearData(requestId: String)
}
