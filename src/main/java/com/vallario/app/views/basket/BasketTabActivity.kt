package com.vallario.app.views.basket

import android.os.Bundle
import extensions.addFragment
import extensions.selectTab
import res.Ids
import res.Strings

class BasketTabActivity : BasketTabBaseActivity() {

    /**
     * Deferred until getScreenTitle is first called, because getString needs the activity's
     * context to be attached.
     */
    private val titleLazy = lazy { readTitle(this) }

    private fun readTitle(activity: BasketTabActivity): String =
        activity.getString(Strings.basketTitle)

    override fun getScreenTitle(): String = titleLazy.value

    override fun onTabCreated(savedInstanceState: Bundle?) {
        super.onTabCreated(savedInstanceState)
        supportFragmentManager.addFragment(
            BasketFragment.createInstance(),
        )
    }

    override fun initTabs() {
        tabBinding().bottomNavBar.selectTab(Ids.basketTab)
    }
}
