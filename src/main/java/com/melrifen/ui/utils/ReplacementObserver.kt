/*
 * Callback interface that receives an Int position when notified.
 */
package com.melrifen.ui.utils

interface ReplacementObserver {
    fun replacement(position:Int)
}
