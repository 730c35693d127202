/*
 * Supplies the hosting activity's default view model factory, read fresh on each call, so the
 * fragment must already be attached.
 */
package com.vallario.app.views.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
