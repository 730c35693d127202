/*
 * Shows the AfterPay terms of use as a modal that slides up from the bottom. onCreate places
 * TermsOfUseFragment, which calls back through its Listener either to push a web page holding the
 * terms or to go back. Back handling closes the whole activity when at most one back-stack entry
 * remains, and otherwise pops one level.
 */
package com.vallario.app.views.afterpay

import android.os.Bundle
import com.WinnersCircle.R
import com.vallario.app.base.ActivityUtils
import di.AppGraph
import fragments.WebContentFragment
import afterpay.TermsOfUseFragment

class AfterPayModalActivity : ActivityUtils(), TermsOfUseFragment.Listener {

    override fun showTermsOfUse() {

        replaceFragment(
            fragment = WebContentFragment.create(AppGraph.get().getTermsOfUseUrl()),
            enterAnim = R.anim.slide_from_bottom,
            exitAnim = R.anim.slide_to_bottom
        )
        title = getString(R.string.terms_of_use)
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun onBackPressed() {

        // Flushes queued fragment transactions first, so backStackEntryCount reflects any replace
        // that was just requested before the close-or-pop decision is made.
        supportFragmentManager.executePendingTransactions()
        // With one entry or none, popping would leave an empty screen, so the modal is finished
        // with a slide-down animation instead.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
        } else {
            super.onBackPressed()
            // Returning to the terms fragment clears the title that showTermsOfUse set for the web
            // page.
            if (currentFragment() is TermsOfUseFragment) {
                title = ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)
        replaceFragment(
            fragment = TermsOfUseFragment.create()
        )

        setupToolbar(true, navigationText = getString(R.string.close))
    }
}
