/*
 * Shows the pickup pass for the ReleaseProduct passed as "arg_release_product" and finishes at
 * once when that extra is absent. When the product is present, it titles the screen, restyles the
 * toolbar if a toolbar container exists, and shows PickUpPassFragment for that product. The
 * fragment reports back through the Listener; its FAQ request opens a web activity with the FAQ
 * address from the app graph.
 */
package com.vallario.app.views.reservations

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.vallario.app.base.BaseWebActivity
import com.vallario.coreandroid.models.ReleaseProduct
import viewmodels.ReservationsViewModel
import ids.ViewIds
import di.AppGraph
import activities.BaseActivity
import factories.ViewModelFactory
import fragments.PickUpPassFragment

class PickUpPassActivity : BaseActivity(), PickUpPassFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check for product, release pickup pass fragment if so
        intent?.extras?.getParcelable<ReleaseProduct>("arg_release_product")
            ?.let { releaseProduct ->
                // Set title
                setTitle(getString(R.string.pick_up_pass_title))

                // Restyle the toolbar container
                toolbarContainer?.let { toolbarContainer ->
                    toolbarContainer.setBackgroundColor(getColor(R.color.color_tab_indicator))
                    // Zero elevation and the disabled shadow below give the recoloured toolbar a
                    // flat look.
                    toolbarContainer.elevation = 0f
                    findViewById<AppCompatTextView>(ViewIds.toolbarTitle)
                        .setTextColor(getColor(R.color.color_pick_up_toolbar_text))
                    setupToolbarBackButton(
                        withTintColor = getColor(R.color.white),
                        title = getString(R.string.close)
                    )
                    setShowToolbarShadow(show = false)
                }

                showFragment(PickUpPassFragment.newInstance(releaseProduct))
                ViewModelProvider(
                    this,
                    ViewModelFactory(PickUpPassViewModelFactory)
                )[ReservationsViewModel::class.java]
            } ?: run {
            // Reached only when the intent has no product, so nothing is shown.
            finish()
        }
    }

    /**
     * Passes the URL and title as "arg_url" and "arg_title" extras, which BaseWebActivity reads.
     */
    override fun onFaqClicked() {
        startActivity(
            Intent(
                this,
                BaseWebActivity::class.java
            ).putExtra(
                "arg_url",
                AppGraph.component().faqUrl()
            ).putExtra(
                "arg_title",
                getString(R.string.faq)
            )
        )
    }
}
