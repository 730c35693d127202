package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vallario.app.R

/**
 * Adds [fragment] over the screen's main container, on the back stack unless
 * [isAddingToBackStack] is false; tag and back-stack name are its class name.
 */
fun FragmentManager.addFragment(
    fragment: Fragment,
    enterAnimation: Int = 0,
    exitAnimation: Int = 0,
    popEnter: Int = 0,
    popExit: Int = 0,
    isAddingToBackStack: Boolean = true,
    containerId: Int = R.id.main,
) {
    val name = fragment::class.java.simpleName
    beginTransaction().apply {
        setCustomAnimations(enterAnimation, exitAnimation, popEnter, popExit)
        add(containerId, fragment, name)
        if (isAddingToBackStack) addToBackStack(name)
    }.commit()
}
