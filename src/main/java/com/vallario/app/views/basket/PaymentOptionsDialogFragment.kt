/*
 * Shows a bottom sheet of up to five payment buttons and reports which one was tapped to the
 * caller as a fragment result. Their visibility depends on two things: the current auth state and
 * two boolean arguments. newInstance writes both flags into the arguments, and onViewCreated reads
 * them once. The auth-state flow is collected while the fragment is at least started, and each
 * emission re-applies the auth-dependent visibility. Any tap sends an integer action under the
 * "payments_request" request key on the parent fragment manager and dismisses the sheet, so the
 * caller must listen there for that key.
 */
package com.vallario.app.views.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthRepository
import com.vallario.app.databinding.FragmentPaymentOptionsDialogBinding
import app.util.ext.wrapFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class PaymentOptionsDialogFragment : HiltBottomSheetFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private var binding: FragmentPaymentOptionsDialogBinding by wrapFragment()
    @Inject lateinit var authStateManager: AuthRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle stops collecting below STARTED and resubscribes on return, so the
        // visibility below is applied again after every restart.
        lifecycleScope.launch {
            authStateManager.getAuthStateFlow()
                .flowWithLifecycle(lifecycle)
                .collect {
                    // With an access token only the third option is shown, otherwise the others
                    val (thirdVisibility, otherVisibility) = if (it?.accessToken != null) {
                        View.VISIBLE to View.GONE
                    } else {
                        View.GONE to View.VISIBLE
                    }
                    // The first and second buttons are left untouched here, so only the argument
                    // checks below decide their visibility.
                    binding.apply {
                        fourthButton.visibility = otherVisibility
                        dividerView.visibility = otherVisibility
                        messageText.visibility = otherVisibility
                        footerText.visibility = otherVisibility
                        fifthButton.visibility = otherVisibility
                        thirdButton.visibility = thirdVisibility
                    }
                }
        }
        // The mapping is not in button order: fifth sends 0, fourth 1, third 2, first 3, second 4.
        // Reordering these lines changes what each action code means to the receiver.
        binding.fifthButton.setOnClickListener(::onOption0Clicked)
        binding.fourthButton.setOnClickListener(::onOption1Clicked)
        binding.thirdButton.setOnClickListener(::onOption2Clicked)
        binding.firstButton.setOnClickListener(::onOption3Clicked)
        binding.secondButton.setOnClickListener(::onOption4Clicked)

        // Arguments that are missing or lack a key default to false, which hides the second and
        // first buttons.
        val isExpanded = arguments?.getBoolean(ARG_IS_EXPANDED) ?: false
        val isAfterpay = arguments?.getBoolean(ARG_IS_AFTERPAY) ?: false
        if (!isExpanded) {
            binding.secondButton.visibility = View.GONE
        }
        if (!isAfterpay) {
            binding.firstButton.visibility = View.GONE
        }
    }

    private fun onOption0Clicked(@Suppress("UNUSED_PARAMETER")v: View) = dispatchActionResult(0)
    private fun onOption1Clicked(@Suppress("UNUSED_PARAMETER")v: View) = dispatchActionResult(1)
    private fun onOption2Clicked(@Suppress("UNUSED_PARAMETER")v: View) = dispatchActionResult(2)
    private fun onOption3Clicked(@Suppress("UNUSED_PARAMETER")v: View) = dispatchActionResult(3)
    private fun onOption4Clicked(@Suppress("UNUSED_PARAMETER")v: View) = dispatchActionResult(4)

    /**
     * The action code travels in a bundle under the "action" key, and the sheet is closed right
     * after posting.
     */
    private fun dispatchActionResult(action: Int) {
        setFragmentResult("payments_request", bundleOf("action" to action))
        dismiss()
    }

    companion object Factory {
        private const val ARG_IS_EXPANDED = "is_expanded"
        private const val ARG_IS_AFTERPAY = "is_afterpay"
        /**
         * Both flags are always written here, so the false fallbacks in onViewCreated only apply
         * to instances created some other way.
         */
        fun newInstance(isExpanded: Boolean, isAfterpay: Boolean): PaymentOptionsDialogFragment {
            val dialogFragment = PaymentOptionsDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_EXPANDED, isExpanded)
            bundle.putBoolean(ARG_IS_AFTERPAY, isAfterpay)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
