/*
 * Starts an activity for a result and passes that result, with the MutableLiveData given at
 * launch, to a suspend callback run on the main thread in the activity's lifecycle scope.
 */
package app.auth

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import app.network2.ApiResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KSuspendFunction2

class LiveResultLauncher(activity: ComponentActivity, callback: KSuspendFunction2<ActivityResult, MutableLiveData<ApiResult<*>>, Unit>) {
    /**
     * Holds one pending target: a second launch before the first result replaces it, and a result
     * with no pending target skips the callback.
     */
    private var resultLiveData: MutableLiveData<ApiResult<*>>? = null
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        this.handleResult(activity, callback, result)
    }

    private fun handleResult(
        activity: ComponentActivity,
        callback: KSuspendFunction2<ActivityResult, MutableLiveData<ApiResult<*>>, Unit>,
        result: ActivityResult
    ) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            resultLiveData?.also { callback(result, it) }
            // Cleared after delivery so a later result cannot reach a stale target.
            resultLiveData = null
        }
    }

    fun launch(intent: Intent, resultLiveData: MutableLiveData<ApiResult<*>>) {
        this.resultLiveData = resultLiveData
        launcher.launch(intent)
    }
}
