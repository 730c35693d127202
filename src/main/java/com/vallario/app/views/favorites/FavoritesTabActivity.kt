/*
 * Hosts the favourites tab: it puts a fresh FavoritesFragment in place when the tab is created,
 * marks the favourites item in the bottom bar, and sends the account toggle to sign-out or
 * sign-in.
 */
package com.vallario.app.views.favorites

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.network2.ApiResult
import app.res.ResourceIds
import app.res.StringResources
import ui.replaceFragment
import app.ui.selectMenuItem
import com.vallario.app.App
import com.vallario.core.common.data.auth.AuthorizationState
import itembag.ItemBagListener
import kotlinx.coroutines.launch

class FavoritesTabActivity : FavoritesTabBaseActivity(), ItemBagListener {
    /**
     * Lazy, so the string is read only on first use of screenTitle, once the activity has a
     * context to resolve it.
     */
    private val title: String by lazy { getString(StringResources.favoritesTitle) }

    override val screenTitle: String get() = title

    override fun onTabCreated(savedInstanceState: Bundle?) {
        super.onTabCreated(savedInstanceState)
        supportFragmentManager.replaceFragment(FavoritesFragment.newInstance())
    }

    override fun initTabs() {
        bottomNavBar.selectMenuItem(ResourceIds.favoritesMenuItem)
    }

    /** The toggle of a signed-in user signs out; the favourites list follows the auth state. */
    override fun onSignedInAction() {
        lifecycleScope.launch {
            App.instance.coreSettings.accountModule.logout()
            // Runs only after logout returns, so the refreshed state reflects the signed-out
            // account; the coroutine is cancelled along with the activity's lifecycle.
            refreshAuthState(forLogout = true)
        }
    }

    /** The toggle of a signed-out user opens sign-in on its create-account page. */
    override fun onSignedOutAction() {
        requestSignIn(createAccount = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun pendingAuthResult(): LiveData<ApiResult<AuthorizationState>> =
        requestSignIn() as LiveData<ApiResult<AuthorizationState>>
}
