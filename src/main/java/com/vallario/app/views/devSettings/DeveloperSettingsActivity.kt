/*
 * Shows the developer settings screen by placing DeveloperSettingsFragment when the activity is
 * created; it keeps no other state and has no callbacks.
 */
package com.vallario.app.views.devSettings

import android.os.Bundle
import com.vallario.app.base.ActivityUtils
import devsettings.DeveloperSettingsFragment

class DeveloperSettingsActivity : ActivityUtils() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(DeveloperSettingsFragment.create())
    }
}
