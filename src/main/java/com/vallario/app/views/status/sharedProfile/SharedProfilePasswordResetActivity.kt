/*
 * Shows the password reset fragment in a screen that slides up from the bottom, with a title and a
 * close label on the left of the toolbar.
 */
package com.vallario.app.views.status.sharedProfile

import android.os.Bundle
import com.WinnersCircle.R
import com.vallario.app.base.ActivityUtils
import f9.PasswordResetFragment

// Activity for resetting the password
class SharedProfilePasswordResetActivity : ActivityUtils() {

    // region BaseActivityStatic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)

        // Fragment
        showFragment(
            PasswordResetFragment.create()
        )

        // Title
        title = getString(R.string.password_reset)

        // Toolbar
        setupToolbar(
            leftText = getString(R.string.close)
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing transition slides the screen back down.
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_to_bottom)
    }
    // endregion

}
