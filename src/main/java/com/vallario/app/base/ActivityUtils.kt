package com.vallario.app.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the plain activities: each shows one screen (a fragment) at a time in its content.
 */
abstract class ActivityUtils : AppCompatActivity() {

    /** Shows [fragment] in place of the screen shown before, without a back-stack entry. */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }
}
