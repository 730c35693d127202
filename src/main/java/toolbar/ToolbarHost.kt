package toolbar

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.auth.BaseActivity2

/**
 * An activity whose toolbar lives in its own binding [B]: fragments set its title through
 * [setToolbarTitle].
 */
interface ToolbarHost<B : ViewBinding> {

    fun setToolbarTitle(title: CharSequence?)

    /**
     * Makes [toolbar] the activity's action bar, with [navigationOnClickListener] on its navigation
     * icon; the title goes to [toolbarTitle] when there is one, else to the toolbar.
     */
    fun BaseActivity2.setupToolbar(
        viewBinding: B,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): B
}
