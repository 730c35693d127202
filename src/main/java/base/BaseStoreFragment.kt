package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.auth.BaseActivity2
import toolbar.ToolbarHost

/**
 * Base of the store-mode screens: the screen's title ([titleRes], set on the host's toolbar when
 * the view is created), the host's loading overlay, and [setupObservers] once the view exists.
 */
abstract class BaseStoreFragment : Fragment() {

    /** A string resource id; 0 leaves the title as it is. */
    var titleRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (titleRes != 0) {
            setActionBarTitle(getString(titleRes))
        }
        setupObservers(savedInstanceState)
    }

    /** Observes the screen's state; runs once its view has been created. */
    protected open fun setupObservers(savedInstanceState: Bundle?) {
    }

    open fun setLoading(show: Boolean) {
        (activity as? BaseActivity2)?.showLoading(show)
    }

    /** Whether the app holds an access token (a guest's or a member's); false when detached. */
    fun hasSession(): Boolean = (activity as? BaseActivity2)?.getAccessToken() != null

    /**
     * Runs [onValidToken] with the host's check token for [type] (see
     * BaseActivity2.performAuthenticated2), or [onInvalidToken] when the check fails.
     */
    fun showCustomAction(
        type: BaseActivity2.EntryPoint,
        onValidToken: (String) -> Unit,
        onInvalidToken: () -> Unit
    ) {
        (activity as? BaseActivity2)?.performAuthenticated2(type, onValidToken) { onInvalidToken() }
    }

    /** Sets [title] on the host's toolbar. */
    fun setActionBarTitle(title: CharSequence?) {
        (activity as? ToolbarHost<*>)?.setToolbarTitle(title)
    }

    /** A dialog with one button, which runs [onButton1Click] and closes it. */
    fun showAlertDialog(title: String, message: String?, buttonText: String, onButton1Click: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> onButton1Click() }
            .show()
    }
}
