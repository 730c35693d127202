/*
 * Hosts the basket as a tab screen: the title is read lazily from resources on first use, tab
 * creation adds a fresh BasketFragment without a back-stack entry, and initTabs marks the basket
 * item as selected in the bottom navigation bar.
 */
package com.vallario.app.views.basket

import android.os.Bundle
import extensions.addFragment as addScreenFragment
import app.ui.selectMenuItem
import com.vallario.app.R

class BasketTabActivity : BasketTabBaseActivity() {

    private val titleLazy = lazy { readTitle(this) }

    private fun readTitle(activity: BasketTabActivity): String =
        activity.getString(R.string.basket_title)

    override val screenTitle: String get() = titleLazy.value

    override fun onTabCreated(savedInstanceState: Bundle?) {
        super.onTabCreated(savedInstanceState)
        supportFragmentManager.addScreenFragment(
            fragment = BasketFragment.createInstance(),
            isAddingToBackStack = false,
        )
    }

    override fun initTabs() {
        bottomNavBar.selectMenuItem(R.id.basket_tab)
    }
}
