package com.vallario.app.views.storeMode

import android.os.Bundle
import app.account3.SearchRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.auth.BaseActivity2
import app.databinding.AppBarBinding
import com.vallario.app.databinding.ActivityStoreModeBinding
import toolbar.ToolbarHost

/**
 * The store-mode screens' base: a container ([containerHolder]) whose app bar the screen adds and
 * binds through [bindToolbarView], and whose fragments share one StoreModeViewModel.
 */
abstract class StoreModeBaseActivity : BaseActivity2(), ToolbarHost<AppBarBinding> {

    lateinit var containerHolder: ActivityStoreModeBinding

    /** Closes the screen: the navigation icon's default action. */
    private val closeOnClick = View.OnClickListener { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Store mode's fragments get the customer's orders repository as they attach, restored ones included.
        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, StoreModeEntryPoint::class.java)
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? StoreModeFragment)?.customerOrdersRepository = entryPoint.customerOrdersRepository()
        }
        super.onCreate(savedInstanceState)
        containerHolder = ActivityStoreModeBinding.inflate(layoutInflater)
        setContentView(containerHolder.root)
    }

    /**
     * Makes [toolbar] the action bar with [toolbarTitle] as its title; the navigation icon closes
     * the screen unless another listener is given.
     */
    abstract fun BaseActivity2.bindToolbarView(
        viewBinding: AppBarBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener = closeOnClick,
    ): AppBarBinding

    /** The app bar bound by [bindToolbarView]. */
    abstract fun getViewBinding(): AppBarBinding

    override fun BaseActivity2.setupToolbar(
        viewBinding: AppBarBinding,
        toolbar: Toolbar,
        toolbarTitle: TextView?,
        toolbarLogo: View?,
        navigationOnClickListener: View.OnClickListener
    ): AppBarBinding = bindToolbarView(viewBinding, toolbar, toolbarTitle, toolbarLogo, navigationOnClickListener)

    /** The store's name, as the screen's title. */
    fun setStoreTitle(title: CharSequence?) {
        setToolbarTitle(title)
    }

    /** Today's hours of the store, under the title. */
    fun setStoreHours(hours: CharSequence?) {
        getViewBinding().toolbar.subtitle = hours
    }

    /** A sub-screen's toolbar: its own title, without the store's hours under it. */
    fun updateToolbar() {
        setStoreHours(null)
    }

    /**
     * Follows the try-on request [tryOnId]: the product screen opens the try-on status screen
     * itself, which follows the store-mode state; the worker that asks for the request's status
     * (coreandroid/storeMode) is not in the build yet.
     */
    open fun startTryOn(tryOnId: String?) {
    }
}

/** The base under the name StoreModeActivity extends. */
typealias StoreModeActivityBase = StoreModeBaseActivity

/** Store mode's dependencies read from the application component (the component implements this interface). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StoreModeEntryPoint {
    fun customerOrdersRepository(): SearchRepository
}
