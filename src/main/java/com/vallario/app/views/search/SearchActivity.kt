/*
 * Shows the search screen with a fade for entering and leaving that leaves out the search view and
 * the system bars, and opens a search fragment with the location text passed in by the caller.
 */
package com.vallario.app.views.search

import android.os.Bundle
import android.transition.Fade
import android.view.Window
import base.BaseToolbarActivity
import app.res.ResourceIds

/**
 * Hosts the search screen. The search view and the system bars are kept out of the fade transition.
 */
class SearchActivity: BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this and the
        // transition setup come before super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val fade = Fade()
        fade.excludeTarget(ResourceIds.searchView, true)
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        fade.excludeTarget(android.R.id.navigationBarBackground, true)
        window.enterTransition = fade
        window.exitTransition = fade
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so it is only added on a fresh
        // start.
        if (savedInstanceState == null) {
            val search = intent?.extras?.getString("arg_search_location") ?: ""
            loadFragment(SearchFragment.newInstance(search))
        }
    }

}
