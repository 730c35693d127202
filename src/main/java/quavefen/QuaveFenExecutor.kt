package quavefen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.quavefen.QuaveFenFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Call
import retrofit2.Callback

/**
 * Collects the virtual-queue events of the commerce calls; [events] holds the latest one, null
 * until the first call has finished. A call answered 206 waits in the queue with its callback:
 * while any call waits, [mode] is true and the queue screen (QuaveFenFragment) covers the resumed
 * activity. [retry] sends the waiting calls again; once a call gets through, its reply goes to its
 * callback as usual, and when none waits any more the mode turns off and the screen closes itself.
 */
class QuaveFenExecutor(application: Application) {
    private val state = MutableStateFlow<QuaveFenEvent?>(null)
    val events: StateFlow<QuaveFenEvent?> = state

    private val modeState = MutableStateFlow(false)
    val mode: StateFlow<Boolean> = modeState

    private val waiting = LinkedHashMap<Call<Any?>, Callback<Any?>>()
    private val main = Handler(Looper.getMainLooper())
    private var resumed = WeakReference<Activity>(null)

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumed = WeakReference(activity)
                showQueue()
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumed.get() === activity) resumed = WeakReference(null)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    fun cartPost(event: QuaveFenEvent) {
        state.value = event
        synchronized(waiting) {
            if (event.active && event.callback != null) waiting[event.call] = event.callback else waiting.remove(event.call)
            modeState.value = waiting.isNotEmpty()
        }
        if (event.active) main.post { showQueue() }
    }

    /** Sends each waiting call again (a copy of it); its reply comes back through its callback. */
    fun retry() {
        val calls = synchronized(waiting) {
            waiting.entries.map { (call, callback) -> call.clone() to callback }.also { again ->
                waiting.clear()
                again.forEach { (call, callback) -> waiting[call] = callback }
            }
        }
        calls.forEach { (call, callback) -> call.enqueue(callback) }
    }

    /** Shows the queue screen over the resumed activity while calls wait, once. */
    private fun showQueue() {
        val activity = resumed.get() as? FragmentActivity ?: return
        if (!modeState.value || activity.isFinishing) return
        val fragments = activity.supportFragmentManager
        if (fragments.findFragmentByTag(TAG) != null || fragments.isStateSaved) return
        fragments.beginTransaction()
            .add(android.R.id.content, QuaveFenFragment.newInstance(), TAG)
            .addToBackStack(TAG)
            .commit()
    }

    private companion object {
        const val TAG = "QuaveFenFragment"
    }
}
