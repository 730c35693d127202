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
