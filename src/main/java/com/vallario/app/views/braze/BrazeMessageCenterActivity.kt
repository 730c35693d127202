/*
 * Hosts the message-center screen. It slides in from the bottom, inflates an image toolbar into
 * the base layout, and commits a BrazeMessageCenterFragment built from the "cid" intent extra.
 * Toolbar setup and title changes are forwarded to one ToolbarHostDelegate. finish plays the
 * matching slide-down exit, so the enter and leave animations pair up.
 */
package com.vallario.app.views.braze

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.auth.BaseActivity2
import com.vallario.app.R
import app.databinding.ToolbarImageBinding
import toolbar.ToolbarHostDelegate
import toolbar.ToolbarHost
import ui.commitFragment

class BrazeMessageCenterActivity : BrazeMessageCenterBaseActivity(), ToolbarHost<ToolbarImageBinding> {

    /**
     * A single delegate instance is shared by setupToolbar and setToolbarTitle.
     */
    private val toolbarHelper = ToolbarHostDelegate<ToolbarImageBinding>()
    override fun setToolbarTitle(title: CharSequence?) = toolbarHelper.setToolbarTitle(title)

    override fun BaseActivity2.setupToolbar(
        viewBinding: ToolbarImageBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): ToolbarImageBinding = with(toolbarHelper) {
        this@setupToolbar.setupToolbar(viewBinding, toolbar, toolbarTitle, toolbarLogo, navigationOnClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The slide-up enter animation is paired with the slide-down exit set in finish.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        super.onCreate(savedInstanceState)

        val toolbarBinding = ToolbarImageBinding.inflate(layoutInflater, baseBinding.root, true)
        // Up navigation calls onBackPressed, and the listener is set again on the returned
        // binding's toolbar after the delegate's setup.
        setupToolbar(toolbarBinding, toolbarBinding.toolbar, null, toolbarBinding.image, ::onNavigateUp).apply {
            toolbar.setNavigationOnClickListener(::onNavigateUp)
        }

        // Null when the extra is absent; it is passed unchanged to newInstance.
        val cid = intent.getStringExtra("cid")
        supportFragmentManager.commitFragment(BrazeMessageCenterFragment.newInstance(cid))
    }

    private fun onNavigateUp(@Suppress("UNUSED_PARAMETER") v: View) = onBackPressed()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options, menu)
        return true
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the slide-down exit applies to this closing activity.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }
}
