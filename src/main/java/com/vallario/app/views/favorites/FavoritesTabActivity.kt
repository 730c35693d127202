package com.vallario.app.views.favorites

import android.os.Bundle
import app.res.ResourceIds
import app.res.StringResources
import ui.replaceFragment
import app.ui.selectMenuItem

class FavoritesTabActivity : FavoritesTabBaseActivity() {
    /**
     * Lazy because resources cannot be read until the activity is attached to its context; reading
     * them during construction would throw.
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
}
