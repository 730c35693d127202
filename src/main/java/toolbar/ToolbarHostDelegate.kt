package toolbar

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.auth.BaseActivity2

/**
 * The shared implementation of [ToolbarHost]: activities hand their calls to one of these.
 */
class ToolbarHostDelegate<B : ViewBinding> : ToolbarHost<B> {

    private var binding: B? = null
    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    /** The binding given to [setupToolbar]; it must have been called first. */
    val viewBinding: B
        get() = checkNotNull(binding) { "setupToolbar has not been called" }

    override fun setToolbarTitle(title: CharSequence?) {
        val titleView = toolbarTitle
        if (titleView != null) {
            titleView.text = title
        } else {
            toolbar?.title = title
        }
    }

    override fun BaseActivity2.setupToolbar(
        viewBinding: B,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): B {
        binding = viewBinding
        this@ToolbarHostDelegate.toolbar = toolbar
        this@ToolbarHostDelegate.toolbarTitle = toolbarTitle
        setSupportActionBar(toolbar)
        // A separate title view (or a logo) replaces the action bar's own title.
        supportActionBar?.setDisplayShowTitleEnabled(toolbarTitle == null && toolbarLogo == null)
        toolbar.setNavigationOnClickListener(navigationOnClickListener)
        toolbarTitle?.text = title
        return viewBinding
    }

    /** [setupToolbar] for [activity]. */
    fun bindToolbar(
        activity: BaseActivity2,
        viewBinding: B,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): B = activity.setupToolbar(viewBinding, toolbar, toolbarTitle, toolbarLogo, navigationOnClickListener)

    /** The binding given to [setupToolbar]. */
    fun getBinding(): B = viewBinding
}

/** The delegate for any binding, under the name the store-mode screen uses. */
typealias ToolbarDelegate = ToolbarHostDelegate<ViewBinding>
