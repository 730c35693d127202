/*
 * Returns the hosting activity's ViewModelStore, so models kept there outlive this fragment and
 * are shared with the activity.
 */
package com.vallario.app.views.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
