/*
 * Holds an optional callback that takes an Int; it is null by default.
 */
package com.melrifen.ui.utils

data class ReplacementListener(val onReplacementItemClick: ((Int) -> Unit)? = null)
