/*
 * Hosts the location opt-in screen. onCreate slides the activity in and shows
 * LocationServicesOptInFragment full-screen. The listener callbacks then decide how the screen
 * closes. Skip, continue without location and permissions granted all end in finishWithResult,
 * which returns RESULT_OK and plays the slide-out animation. Learn more opens a WebFragment over
 * the content instead of leaving.
 */
package com.vallario.app.views.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.vallario.app.App
import app.auth.WebFragment
import app.monitor.GimbalManagerMonitor
import app.res.AttrIds
import app.res.ResourceIds
import app.res.StringResources
import app.settings.AppConstant

class LocationServicesOptInActivity : ProfileBaseActivity(), LocationServicesOptInFragment.LocationServicesOptInListener {

    /**
     * constants used to look up the url of the hosted learn-more page
     */
    lateinit var appConstant: AppConstant

    /**
     * monitor that is started once the location permissions have been granted
     */
    lateinit var gimbalManagerMonitor: GimbalManagerMonitor

    /**
     * Shows the hosted learn-more page in a WebFragment over the whole content area, sliding in
     * and out, with the opt-in screen still underneath.
     */
    override fun onLearnMore() {
        showFragment(
            WebFragment.newInstance(
                appConstant.locationServicesUrl,
                getString(StringResources.location_services_learn_more_title)
            ),
            enterAnim = AttrIds.slide_in,
            exitAnim = AttrIds.slide_out,
            containerId = android.R.id.content
        )
    }

    override fun onContinueWithoutLocation() {
        val coreSettings = App.instance.coreSettings
        // The dismissal is recorded in core settings before finishing; onSkip finishes without
        // recording anything.
        coreSettings.setLocationPermissionDismissed()
        finishWithResult()
    }

    override fun onSkip() {
        finishWithResult()
    }

    override fun onLocationPermissionsGranted() {
        finishWithResult()

        // Start the monitor only once both location permissions are granted.
        val permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Example: if coarse is granted but fine is denied, the all check fails, so the screen
        // closes without starting the monitor.
        if (permissions.all { permission ->
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            }) {
            this.gimbalManagerMonitor.start(this)
        }

    }

    private fun finishWithResult() {
        val result = Intent()
        // The caller gets RESULT_OK with this flag set to true on every exit, whether or not
        // permission was granted.
        result.putExtra("arg_called_from_guest_flow", true)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun finish() {
        super.finish()
        // The transition is applied after super.finish, so each close holds the previous screen
        // while this one slides out.
        overridePendingTransition(AttrIds.hold, AttrIds.slide_out)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(AttrIds.slide_in, AttrIds.hold)

        // The action bar is checked again after each back-stack change, such as when the
        // learn-more page is pushed or popped.
        supportFragmentManager.addOnBackStackChangedListener { updateActionBar(this) }

        val fragment = LocationServicesOptInFragment.newInstance()
        showFragment(fragment, containerId = android.R.id.content)
    }

    companion object {

        private fun updateActionBar(activity: LocationServicesOptInActivity) {
            // Hide the action bar while the opt-in fragment is shown
            val currentFragment = activity.supportFragmentManager.findFragmentById(ResourceIds.fragment_container)
            // If no fragment is in ResourceIds.fragment_container, the action bar is left as it
            // is.
            currentFragment?.let {
                if (currentFragment is LocationServicesOptInFragment) {
                    activity.supportActionBar?.hide()
                } else {
                    activity.supportActionBar?.show()
                }
            }
        }
    }
}
