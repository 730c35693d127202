/*
 * Supplies a LocationViewModel built with the App instance, as a no-argument function for
 * ViewModelFactory.
 */
package com.vallario.app.views.storeLocator

import com.vallario.app.App
import q9.LocationViewModel

internal object LocationViewModelFactory :
    () -> LocationViewModel {
    override operator fun invoke(): LocationViewModel {
        return LocationViewModel(
            App.instance()
        )
    }
}
