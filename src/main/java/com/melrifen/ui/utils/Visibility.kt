/*
 * Sets a view's visibility. gone and visible are infix, so they can be written as Visibility gone
 * view.
 */
package com.melrifen.ui.utils

import android.view.View

object Visibility {

    infix fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    infix fun visible(view: View) {
        view.visibility = View.VISIBLE
    }
}
