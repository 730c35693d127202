package common

import androidx.fragment.app.Fragment
import com.vallario.app.base.addFragment
import com.vallario.app.base.showMessageDialog

/** Lets the screen put its title on the toolbar when the options menu is prepared. */
fun Fragment.configureFragment() {
    setHasOptionsMenu(true)
}

/** A message with one button, which closes it and then runs [onPrimaryAction]. */
fun Fragment.displayDialog(
    title: String,
    message: String?,
    primaryButtonText: String,
    onPrimaryAction: (() -> Unit)? = null
) {
    showMessageDialog(title, message, primaryButtonText, true, onPrimaryAction)
}

/** An error message with an OK button. */
fun Fragment.showErrorDialog(title: String, message: String?) {
    showMessageDialog(title, message, getString(android.R.string.ok))
}

/** Shows [fragment] over this screen, with [enter] and [exit] as its animations. */
fun Fragment.loadFragment(fragment: Fragment, enter: Int = 0, exit: Int = 0) {
    addFragment(fragment, enterAnim = enter, exitAnim = exit)
}
