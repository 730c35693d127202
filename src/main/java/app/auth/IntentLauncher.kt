/*
 * Wraps an AndroidX activity-result launcher so each result is delivered to a suspend callback,
 * run in a coroutine on the main thread within the activity's lifecycle scope.
 */
package app.auth

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KSuspendFunction2

class IntentLauncher(activity: ComponentActivity, callback: KSuspendFunction2<ActivityResult, Int, Unit>) {
    /**
     * registerForActivityResult must be called before the activity is started, so construct this
     * during activity initialization.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        this.handleResult(activity, callback, result)
    }

    private fun handleResult(
        activity: ComponentActivity,
        callback: KSuspendFunction2<ActivityResult, Int, Unit>,
        result: ActivityResult
    ) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            callback(result, result.resultCode)
        }
    }

    fun launch(intent: Intent) {
        launcher.launch(intent)
    }
}
