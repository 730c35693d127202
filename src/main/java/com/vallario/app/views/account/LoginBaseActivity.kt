package com.vallario.app.views.account

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.auth.BaseActivity2
import app.databinding.LinearRootBinding
import app.res.ResourceIds
import com.vallario.app.R

/**
 * The sign-in screens' activity base: a vertical content root that the activity fills first (with
 * its app bar), followed by the container its steps are added to. The flow ends by being skipped
 * or finished, with a result for the caller.
 */
abstract class LoginBaseActivity : BaseActivity2() {

    private lateinit var contentBinding: LinearRootBinding

    private var injected = false

    fun getContentBinding(): LinearRootBinding = contentBinding

    protected abstract fun onSkipSelected()

    protected abstract fun onLoginFinished()

    protected abstract fun finishWithResult()

    /** Injects [LoginActivity] once, as a generated Hilt base does. */
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as LoginActivityInjector).injectLoginActivity(this as LoginActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding = LinearRootBinding.bind(layoutInflater.inflate(R.layout.linear_root, null))
        setContentView(contentBinding.root)
    }

    /**
     * Restored steps get their views when the activity starts, so the container is in place by
     * then, below whatever the subclass added in onCreate.
     */
    override fun onStart() {
        ensureContainer()
        super.onStart()
    }

    private fun ensureContainer() {
        val root = contentBinding.root
        if (root.findViewById<FrameLayout>(ResourceIds.container) == null) {
            root.addView(
                FrameLayout(this).apply { id = ResourceIds.container },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            )
        }
    }

    /**
     * Adds [fragment] over the current step, in the steps' container unless [contentId] names
     * another view.
     */
    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        enterAnimation: Int = 0,
        exitAnimation: Int = 0,
        contentId: Int = ResourceIds.container
    ) {
        ensureContainer()
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
            add(contentId, fragment, fragment::class.java.simpleName)
            if (addToBackStack) addToBackStack(fragment::class.java.simpleName)
        }.commit()
    }
}
