package app.ui

import com.vallario.app.views.storeMode.StoreModeBaseActivity

/**
 * A store-mode sub-screen's toolbar: the activity's title (as the screen's setActionBarTitle left
 * it) without the store's hours under it.
 */
fun StoreModeBaseActivity.configureActionBar() {
    setToolbarTitle(title)
    setStoreHours(null)
}
