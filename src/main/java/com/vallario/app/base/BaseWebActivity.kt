/*
 * Hosts a WebContentFragment for the URL passed in the launching intent, with slide-in and
 * slide-out transitions on open and close.
 */
package com.vallario.app.base

import android.os.Bundle
import com.WinnersCircle.R
import ui.BaseActivity
import web.WebContentFragment

class BaseWebActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_to_right)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_from_right, R.anim.stay_in_place)
        // Without extras or an "arg_url" string the activity finishes; a missing title falls back
        // to an empty string.
        intent?.extras?.let { bundle ->
            bundle.getString("arg_url")?.let {
                showFragment(WebContentFragment.newInstance(it))
            } ?: finish()

            setTitle( bundle.getString("arg_title") ?: "")

            setupToolbar()
        } ?: finish()
    }

    companion object
}
