package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallario.app.R

/**
 * Shows [fragment] as the screen's content, in place of the one shown; with [addToBackStack]
 * Back returns to that one. Safe to call from any thread: the transaction runs on the main thread.
 */
fun commitFragment(activity: FragmentActivity, fragment: Fragment, addToBackStack: Boolean = false) {
    activity.runOnUiThread {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved) return@runOnUiThread
        val name = fragment::class.java.simpleName
        fragmentManager.beginTransaction().apply {
            replace(R.id.main, fragment, name)
            if (addToBackStack) addToBackStack(name)
        }.commit()
    }
}
