package com.vallario.app.views

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.vallario.app.views.shop.HomeTabActivity

/**
 * The launcher screen. A start from the launcher on top of a task that is already running (the
 * launcher icon tapped while the app's task is open, for example after the app was opened from the
 * store) is not a fresh start: [showWarning] decides what happens then. Any other start continues
 * to the home tab at once.
 */
abstract class SplashBaseActivity : AppCompatActivity() {

    /**
     * Handed on to the home tab under the extra it reads, "arg_should_show_logout"; false unless
     * this screen was started with it.
     */
    private val shouldLogout: Boolean
        get() = intent.getBooleanExtra("arg_should_show_logout", false)

    private var warning: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launcherStart = intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        if (!isTaskRoot && launcherStart) {
            warning = showWarning()
        } else {
            continueLaunch()
        }
    }

    /**
     * Shown for a launcher start on top of a running task. Returns the dialog it shows, if any; a
     * subclass that shows none is expected to finish or to call [continueLaunch].
     */
    abstract fun showWarning(): AlertDialog?

    /**
     * Opens the home tab and closes this screen.
     */
    fun continueLaunch() {
        startActivity(HomeTabActivity.createIntent(this, shouldLogout))
        finish()
    }

    override fun onDestroy() {
        // A dialog still showing would leak this activity's window.
        warning?.dismiss()
        super.onDestroy()
    }
}
