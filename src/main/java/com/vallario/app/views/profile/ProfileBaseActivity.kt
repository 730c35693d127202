package com.vallario.app.views.profile

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.auth.BaseActivity2
import app.di.LocationServicesComponent
import app.res.ResourceIds

/**
 * The location opt-in's activity base, as a generated Hilt base: it injects
 * [LocationServicesOptInActivity] once, shows its screens, and hands the answer to the location
 * permission request on: all granted to [onLocationPermissionsGranted], otherwise to
 * [onContinueWithoutLocation].
 */
abstract class ProfileBaseActivity : BaseActivity2() {

    private var injected = false

    abstract fun onContinueWithoutLocation()

    abstract fun onLocationPermissionsGranted()

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as LocationServicesComponent).injectLocationServices(this as LocationServicesOptInActivity)
        }
    }

    /**
     * Shows [fragment] in [containerId]; over a screen already there it goes on the back stack, so
     * back returns to that screen.
     */
    fun showFragment(fragment: Fragment, enterAnim: Int = 0, exitAnim: Int = 0, containerId: Int = ResourceIds.fragment_container) {
        val over = supportFragmentManager.findFragmentById(containerId) != null
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
            replace(containerId, fragment)
            if (over) addToBackStack(null)
        }.commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSIONS_REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onLocationPermissionsGranted()
        } else {
            onContinueWithoutLocation()
        }
    }
}
