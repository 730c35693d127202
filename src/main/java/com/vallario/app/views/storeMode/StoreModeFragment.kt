package com.vallario.app.views.storeMode

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.account3.SearchRepository
import app.contentcards.ViewModelFactory2
import base.BaseStoreFragment
import com.vallario.app.App
import storemode.StoreModeViewModel

abstract class StoreModeFragment : BaseStoreFragment() {

    /**
     * Must be assigned before viewModel first creates a StoreModeViewModel, because the factory
     * reads it at that point.
     */
    lateinit var customerOrdersRepository: SearchRepository

    /**
     * Lazy, and scoped to the StoreModeBaseActivity when hosted there, so fragments in that
     * activity share one instance.
     */
    protected val viewModel by lazy {
        val functory = ViewModelFactory2 {
            val coreSettingsSettings = App.instance.coreSettings
            StoreModeViewModel(
                coreSettingsSettings.accountModule,
                coreSettingsSettings.storeModeModule,
                coreSettingsSettings.rewardsModule,
                customerOrdersRepository,
            )
        }
        // Share the view model with the hosting store mode activity when there is one
        if (activity is StoreModeBaseActivity) {
            ViewModelProvider(activity as StoreModeBaseActivity, functory).get<StoreModeViewModel>()
        } else {
            ViewModelProvider(this, functory).get<StoreModeViewModel>()
        }
    }

    /** The view model shared with the host, under the name the sub-screens read. */
    protected val activityViewModel get() = viewModel

    /**
     * Does nothing outside a StoreModeBaseActivity.
     */
    fun openTryOn(tryOnId: String?) {
        if (activity is StoreModeBaseActivity) {
            (activity as StoreModeBaseActivity).startTryOn(tryOnId)
        }
    }
}
