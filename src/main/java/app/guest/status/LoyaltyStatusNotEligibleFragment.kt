/*
 * Shows a not-eligible status screen with a close button and two buttons that each open a web page
 * in a WebFragment. Close reports result code 10020 to the host activity and finishes it. Each of
 * the other buttons pushes a WebFragment built from a value from AppConstantsViewModel and a
 * string resource, using enter and exit animations. The view binding is created in onCreateView
 * and read by setupWebView to wire up the buttons.
 */
package app.guest.status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.vallario.app.R
import com.vallario.app.databinding.FragmentLoyaltyStatusNotEligibleBinding
import com.vallario.app.views.status.StatusTabActivity
import app.util.ext.wrapFragment
import androidx.appcompat.content.res.AppCompatResources
import app.ui.configureToolbarWithIcon
import app.ui.setBoldTypeface
import app.loyalty.viewmodel.AppConstantsViewModel
import app.auth.WebFragment

class LoyaltyStatusNotEligibleFragment : HiltLoyaltyStatusNotEligibleFragment() {

    /**
     * Set in onCreateView, and read by setupWebView, so the binding must be created before the
     * listeners are attached.
     */
    private var binding: FragmentLoyaltyStatusNotEligibleBinding by wrapFragment()

    /**
     * The viewModels() delegate scopes this view model to the fragment and creates it only when
     * first read.
     */
    private val viewModel: AppConstantsViewModel by viewModels()

    companion object {
        fun create() = LoyaltyStatusNotEligibleFragment()
    }

    // Reports result code 10020 to the host activity and closes it.
    private fun finishWithResult() {
        activity
            ?.setResult(10020, Intent())
        // setResult runs before finish so the result is set when the activity closes.
        activity?.finish()
    }

    private fun showFirstDialog() {
        // The first page is built from viewModel.getApiKey() and the gdpr_v3 string.
        loadFragment(
            WebFragment.Companion.newInstance(viewModel.getApiKey(), getString(R.string.gdpr_v3), false),
            enter = R.anim.enter,
            exit = R.anim.exit
        )
    }

    private fun showSecondDialog() {
        // The second page uses viewModel.getBaseUrl() and the gdpr_v4 string.
        loadFragment(
            WebFragment.Companion.newInstance(viewModel.getBaseUrl(), getString(R.string.gdpr_v4), false),
            enter = R.anim.enter,
            exit = R.anim.exit
        )
    }

    private fun onCloseClicked(view: View) {
        finishWithResult()
    }

    private fun onFirstButtonClicked(view: View) {
        showFirstDialog()
    }

    private fun onSecondButtonClicked(view: View) {
        showSecondDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setActionBarTitle(getString(R.string.gdpr_v2))
        (activity as? StatusTabActivity)?.configureToolbarWithIcon(
            AppCompatResources.getDrawable(requireContext(), R.drawable.iconidp)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root view to the fragment manager.
        this.binding = FragmentLoyaltyStatusNotEligibleBinding.inflate(inflater, container, false)

        return this.binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
        binding.firstButton.run {
            setBoldTypeface()
            setOnClickListener {
                onFirstButtonClicked(it)
            }
        }
        binding.secondButton.run {
            setBoldTypeface()
            setOnClickListener {
                onSecondButtonClicked(it)
            }
        }
    }


}
