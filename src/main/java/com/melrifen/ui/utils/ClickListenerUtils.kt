package com.melrifen.ui.utils

import android.view.View

object ClickListenerUtils {
// If you want to capture multiple clicks on the same screen, you can adjust the timer here according to your needs
    infix fun preventMultipleClick(view: View) {
        // While disabled, the view ignores further clicks until it is re-enabled 500 ms later.
        view.isEnabled = false
        view.postDelayed({
            view.isEnabled = true
        }, 500)
    }
}
