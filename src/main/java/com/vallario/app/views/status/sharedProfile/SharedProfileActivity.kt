/*
 * Shows one account section, picked by a mode string in the launching intent, and submits profile
 * changes through a StatusViewModel. onCreate shows the matching fragment and then builds the view
 * model. The fragments call back through the two listener interfaces to open further screens or to
 * submit. A submit shows the loader and observes the view model's result, and any result closes
 * the screen.
 */
package com.vallario.app.views.status.sharedProfile

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.vallario.app.base.ActivityUtils
import f9.AccountSectionFragment
import f9.ProfileDetailFragment
import f9.ProfileFragment
import f9.ProfileSectionFragment
import k9.AppGraph
import o7.WebContentFragment
import v7.ViewModelFactory
import w7.StatusViewModel
import java.util.Locale

class SharedProfileActivity : ActivityUtils(),
    ProfileFragment.Listener,
    ProfileSectionFragment.Listener {

    companion object {
        /**
         * Intent extra holding the mode string; without it the activity finishes at once.
         */
        const val ARG_WELCOME_FLOW_SEQUENCE = "arg_welcome_flow_sequence"
    }

    /**
     * A and AC open the account section fragment, and B and BC open the profile detail fragment.
     */
    enum class SharedProfileMode(val value: String) {
        A("A"),
        B("B"),
        AC("AC"),
        BC("BC"),
        NONE("NONE");

        companion object {
            // Unknown values fall back to NONE
            fun fromValue(value: String): SharedProfileMode {
                return try {
                    // Matching ignores case, so "bc" becomes BC; a value like "x" makes valueOf
                    // throw and yields NONE.
                    SharedProfileMode.valueOf(value.uppercase(Locale.getDefault()))
                } catch (e: Exception) {
                    SharedProfileMode.NONE
                }
            }
        }
    }

    private lateinit var accountViewModel: StatusViewModel

    // region Data binding
    private fun onProfileUpdated(status: Boolean?) {
        // The submitted status is ignored: null, false and true all hide the loader and close the
        // screen.
        showLoading(false)
        finish()
    }

    // endregion

    // region Additional functions
    private fun navigateToSection(sectionId: SharedProfileMode?) {
        // NONE and null show no fragment, so only the title is shown.
        when (sectionId) {
            SharedProfileMode.A, SharedProfileMode.AC -> {
                showFragment(
                    AccountSectionFragment.forMode(sectionId)
                )
            }
            SharedProfileMode.B, SharedProfileMode.BC -> {
                showFragment(
                    ProfileDetailFragment.forMode(sectionId)
                )
            }
            else -> {}
        }
    }

    // endregion

    // region BaseActivityStatic
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = intent?.extras
        val section: String? = arguments?.getString(ARG_WELCOME_FLOW_SEQUENCE)
        if (section != null) {
            title = getString(R.string.account)
            navigateToSection(SharedProfileMode.fromValue(section))
        } else {
            // The view model is still assigned below after finish(), so onDestroy can read the
            // lateinit field.
            finish()
        }

        // ViewModel
        accountViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                AccountViewModelFactory
            )
        )
            .get(StatusViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the observers that onProfileSubmitted registered with this activity as owner.
        accountViewModel.profileSubmitResult().removeObservers(this)
    }

    override fun onBackPressed() {
        // Lowers the flag raised in onWebContentRequested before the default back handling runs.
        setChildScreenShown(false)
        super.onBackPressed()
    }
    // endregion

    //  region ProfileFragmentListener
    override fun onProfileSectionRequested(fragment: ProfileFragment) {
        showFragment(
            fragment = ProfileSectionFragment.create(),
            enterAnimId = R.anim.slide_from_right,
            exitAnimId = R.anim.slide_to_right
        )
    }
    //  endregion

    //  region ProfileSectionFragmentListener
    override fun onWebContentRequested() {
        showFragment(
            fragment = WebContentFragment.create(AppGraph.component().profileWebContent()),
            enterAnimId = R.anim.slide_from_right,
            exitAnimId = R.anim.slide_to_right
        )
        // Raised only after the web fragment is shown; onBackPressed lowers it again.
        setChildScreenShown(true)
    }

    override fun onProfileSubmitted() {
        showLoading(true)
        accountViewModel.submitProfile()

        // Result ViewModel observation
        accountViewModel.profileSubmitResult().observe(this, Observer {
            onProfileUpdated(it)
        })
    }
    //  endregion

}
