package ui

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vallario.app.R

/**
 * Replaces the fragment shown in the main container with [fragment]; the animations play when it
 * enters and when the one it replaces leaves, and again in reverse when it is popped.
 */
fun FragmentManager.replaceFragment(
    fragment: Fragment,
    enterAnim: Int = 0,
    exitAnim: Int = 0,
    addToBackStack: Boolean = false,
    reorderingAllowed: Boolean = false,
) {
    beginTransaction().apply {
        setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        setReorderingAllowed(reorderingAllowed)
        replace(R.id.main, fragment, fragment::class.java.simpleName)
        if (addToBackStack) addToBackStack(fragment::class.java.simpleName)
    }.commit()
}

/**
 * Has accessibility services announce this view as a button, for a tappable text.
 */
fun View.setButtonState() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
        }
    })
}

/**
 * Adds [fragment] to [containerId] on the back stack (tag and back-stack name default to its class
 * name); [removePreviousFragment] pops the top entry first, and [allowStateLoss] lets the commit run
 * after the state is saved.
 */
fun FragmentManager.commitFragment(
    fragment: Fragment,
    removePreviousFragment: Boolean = false,
    enterAnimRes: Int = 0,
    exitAnimRes: Int = 0,
    popEnterAnimRes: Int = 0,
    popExitAnimRes: Int = 0,
    tag: String? = null,
    containerId: Int = R.id.main,
    allowStateLoss: Boolean = false,
) {
    if (removePreviousFragment) popBackStack()
    val name = tag ?: fragment::class.java.simpleName
    val transaction = beginTransaction()
        .setCustomAnimations(enterAnimRes, exitAnimRes, popEnterAnimRes, popExitAnimRes)
        .add(containerId, fragment, name)
        .addToBackStack(name)
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/** Shows the view when [visible], else removes it from the layout. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
