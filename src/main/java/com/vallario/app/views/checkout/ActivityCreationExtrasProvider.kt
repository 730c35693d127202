/*
 * Resolves the CreationExtras for a view model request: the optional producer's result is used
 * when it yields one, otherwise the hosting activity's defaults apply.
 */
package com.vallario.app.views.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given producer's extras when present, otherwise the activity's defaults.
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke this only after attachment.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
