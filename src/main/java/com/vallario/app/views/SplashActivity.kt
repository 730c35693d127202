/*
 * Shows a warning dialog on Android 12 (API level S) and newer, and its only button resumes the
 * launch through continueLaunch. On older versions the activity finishes and returns no dialog.
 */
package com.vallario.app.views

import android.annotation.SuppressLint
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.res.StringResources

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashBaseActivity() {

    override fun showWarning(): AlertDialog? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val builder = MaterialAlertDialogBuilder(this).apply {
                setTitle(StringResources.splashDialogTitle)
                setMessage(StringResources.splashDialogMessage)
                // Back presses and outside taps are ignored, so the positive button is the only
                // way past the dialog.
                setCancelable(false)
                setPositiveButton(StringResources.dialogPositiveButton) { _, _ ->
                    continueLaunch()
                }
            }
            builder.create()
            // show() builds and displays a dialog and returns it, and that dialog becomes the
            // method's result.
            builder.show()
        } else {
            finish()
            null
        }
    }
}
