package com.vallario.app.views.checkout

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import app.auth.BaseActivity2
import com.vallario.app.R

/**
 * Hilt base of [CheckoutActivity]: injects it through [CheckoutActivityInjector] once a context is
 * available, in place of the plain [BaseActivity2] injection. Its content is the checkout's fragment
 * container, to which the activity adds its app bar.
 */
abstract class CheckoutBaseActivity : BaseActivity2() {

    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CheckoutActivityInjector).injectCheckoutActivity(this as CheckoutActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
    }

    /** The screen's content: the app bar goes above its fragment container. */
    fun contentBinding(): ContentBinding = ContentBinding(requireViewById(R.id.checkout_content))

    /** The binding of the checkout's layout. */
    class ContentBinding(private val root: CoordinatorLayout) : ViewBinding {
        override fun getRoot(): CoordinatorLayout = root
    }
}
