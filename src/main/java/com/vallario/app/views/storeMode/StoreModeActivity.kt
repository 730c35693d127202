/*
 * Hosts the store mode screens under a toolbar whose binding is held by a ToolbarDelegate.
 * onCreate inflates the app bar into the container, hands it to the delegate, wires the back
 * action and shows the first fragment. setOrderNumber and setPickupInstructions later read that
 * binding through getViewBinding, so they depend on onCreate having bound it first. Transition
 * animations are set both when the activity opens and in finish.
 */
package com.vallario.app.views.storeMode

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.auth.BaseActivity2
import app.res.AttrIds
import app.databinding.AppBarBinding
import com.vallario.core.model.temporal.store.StoreConfig
import toolbar.ToolbarDelegate
import toolbar.ToolbarHost

class StoreModeActivity : StoreModeActivityBase(), ToolbarHost<AppBarBinding> {
    private val toolbarDelegate = ToolbarDelegate()
    private var orderNumber: String? = null
    private var pickupInstructions: Spanned? = null

    override fun setToolbarTitle(title: CharSequence?) {
        toolbarDelegate.setToolbarTitle(title)
    }

    override fun BaseActivity2.bindToolbarView(
        viewBinding: AppBarBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener,
    ): AppBarBinding =
        toolbarDelegate.bindToolbar(
            this,
            viewBinding,
            toolbar,
            toolbarTitle,
            toolbarLogo,
            navigationOnClickListener,
        ) as AppBarBinding

    /**
     * The delegate's binding is cast back to AppBarBinding, which matches because onCreate binds
     * an AppBarBinding.
     */
    override fun getViewBinding(): AppBarBinding = toolbarDelegate.getBinding() as AppBarBinding

    fun setOrderNumber(number: String?) {
        // A null number hides secondText, and any other value shows it with that text;
        // setPickupInstructions follows the same rule for thirdText.
        orderNumber = number
        getViewBinding().secondText.isVisible = number != null
        getViewBinding().secondText.text = number
    }

    fun setPickupInstructions(instructions: Spanned?) {
        pickupInstructions = instructions
        getViewBinding().thirdText.isVisible = instructions != null
        getViewBinding().thirdText.text = instructions
    }

    companion object {}

    override fun finish() {
        super.finish()
        // The exit transition is set right after super.finish, as the animation for leaving this
        // activity.
        overridePendingTransition(AttrIds.attrId8, AttrIds.attrId6)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(AttrIds.attrId4, AttrIds.attrId8)
        super.onCreate(savedInstanceState)

        // attachToRoot is true, so the app bar is added to containerHolder.root immediately.
        val bindingAppBar = AppBarBinding.inflate(layoutInflater, containerHolder.root, true)
        val toolbar = bindingAppBar.toolbar

        // The navigation listener is left to the interface's default value
        bindToolbarView(
            bindingAppBar,
            toolbar,
            bindingAppBar.fourthText,
            bindingAppBar.imageView,
        ).firstText.setOnClickListener { onBackPressed() }

        // getParcelableExtra yields null when the extra is absent, and that null is passed on to
        // the first fragment unchanged.
        val storeConfig = intent.getParcelableExtra<StoreConfig>("extra_store_config")
        // Only a fresh start adds the first fragment. After recreation, the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(StoreModeFragment2.newInstance(storeConfig))
        }
    }
}
