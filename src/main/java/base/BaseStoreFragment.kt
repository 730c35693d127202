package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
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
            (activity as? ToolbarHost<*>)?.setToolbarTitle(getString(titleRes))
        }
        setupObservers(savedInstanceState)
    }

    /** Observes the screen's state; runs once its view has been created. */
    protected open fun setupObservers(savedInstanceState: Bundle?) {
    }

    open fun setLoading(show: Boolean) {
        (activity as? BaseActivity2)?.showLoading(show)
    }
}
