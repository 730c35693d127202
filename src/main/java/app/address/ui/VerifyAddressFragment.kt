/*
 * Shows an entered address with its validation candidates and sends the address the user settles
 * on back to the previous screen as a fragment result. newInstance packs the validate flag and the
 * UPS validation result into the arguments, and onCreate reads them back. setupWebView gives the
 * entered address to the view model and fills the summary texts and the suggestion list.
 * Confirming either sends the stored address straight back or first runs validateZipStateAddress;
 * tapping a suggestion returns it directly. Each result is posted under one request key, after
 * which the back stack is popped.
 */
package app.address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AddressViewModel
import adapter.AddressAdapter
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory as ViewModelFactory2
import app.databinding.VerifyAddressBinding
import app.res.StringResources
import app.ui.setBoldTypeface
import app.util.ext.wrapFragment
import com.vallario.app.App
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.UPSAddressValidation
import com.vallario.coreandroid.models.toAddressList
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class VerifyAddressFragment : BaseFragment(), AddressAdapter.AddressListener {

    private var binding by wrapFragment<VerifyAddressBinding>()

    /**
     * Set from the arguments in onCreate and false when the argument is missing.
     */
    private var validateAddress: Boolean = false
    /**
     * Stays null if the argument is missing.
     */
    private var addressValidation: UPSAddressValidation? = null

    companion object {
        fun newInstance(
            validateAddress: Boolean,
            addressValidation: UPSAddressValidation,
        ): VerifyAddressFragment {
            return VerifyAddressFragment().apply {
                arguments =
                    Bundle().apply {
                        putBoolean("arg_validate_address", validateAddress)
                        putParcelable(
                            "arg_ups_adddress_validation",
                            addressValidation,
                        )
                    }
            }
        }
    }

    /**
     * Lazy, so the view model is built on first use in setupWebView.
     */
    private val verifyViewModelLazy = lazy { createVerifyViewModel() }
    private val viewModel by verifyViewModelLazy

    private fun createVerifyViewModel(): AddressViewModel {
        val factory = ViewModelFactory2 { createVerifyViewModelFromApp() }
        return ViewModelProvider(this, factory)[AddressViewModel::class.java]
    }

    private fun createVerifyViewModelFromApp(): AddressViewModel {
        val accountModule = App.instance.coreSettings.accountModule
        return AddressViewModel(accountModule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            validateAddress = it.getBoolean("arg_validate_address", false)
            // This key must match the one written in newInstance exactly, spelling included.
            addressValidation = it.getParcelable("arg_ups_adddress_validation")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = VerifyAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    protected override fun setupWebView(savedInstanceState: Bundle?) {
        binding.apply {
            // Confirm submits viewModel.address, so nothing happens on confirm while it is null.
            viewModel.setAddress(addressValidation?.addressResult?.address)

            // With null or empty candidates, the list gets no adapter; it is hidden and the
            // no-suggestions text is shown.
            if (addressValidation?.candidates.isNullOrEmpty()) {
                suggestionsList.visibility = View.GONE
                noSuggestionsText.visibility = View.VISIBLE
            } else {
                suggestionsList.apply {
                    layoutManager = LinearLayoutManager(this@VerifyAddressFragment.context)
                    this.adapter = AddressAdapter(
                        addressValidation?.let { toAddressList(it) } ?: emptyList<Address>(),
                        this@VerifyAddressFragment,
                    )
                }
            }

            labelText.text = viewModel.getAddressLabel()
            summaryText.text = viewModel.getAddressSummary()
            detailsText.text = viewModel.getAddressDetails()

            confirmButton.apply {
                setBoldTypeface()
                setOnClickListener(::onConfirmClicked)
            }

            toolbar.setNavigationOnClickListener(::onBackClicked)
        }
    }

    private fun submitAddress(address: Address) {
        if (validateAddress) {
            setLoading(true)
            // The flag marks the next result as the answer to this confirm; onValidationResult
            // checks it and clears it.
            viewModel.setValidated(true)

            // Observed with the view's lifecycle, so updates stop once the view is destroyed.
            viewModel.validateZipStateAddress(address).observe(getViewLifecycleOwner()) {
                onValidationResult(it)
            }
        } else {
            onAddressSelected(address)
        }
    }

    /**
     * Only this screen's own loading view is shown or hidden.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.loadingView.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A result that is not a UPSAddressValidation, null included, sends back a null address. A UPS
     * result is used only while the validated flag is set, and the flag is cleared at once, so
     * later emissions are ignored. A valid result returns the stored address; an invalid one shows
     * a dialog and keeps the user on this screen.
     */
    protected fun onValidationResult(result: Any?) {
        setLoading(false)

        if (result is UPSAddressValidation) {
            if (viewModel.isValidated()) {
                viewModel.setValidated(false)

                if (result.addressResult.isValid) {
                    // The address sent back is the view model's stored address, not one taken from
                    // the result.
                    returnAddressResult(viewModel.address)
                } else {
                    context?.let {
                        MaterialAlertDialogBuilder(it)
                            .apply {
                                setTitle(StringResources.VALIDATION_FAILED_TITLE)
                                setMessage(StringResources.VALIDATION_FAILED_MESSAGE)
                                setPositiveButton(StringResources.OK_LABEL, null)
                            }
                            .show()
                    }
                }
            }
        } else {
            returnAddressResult(null)
        }
    }

    private fun onConfirmClicked(view: View) {
        // Does nothing while the view model holds no address.
        viewModel.address?.let { submitAddress(it) }
    }

    private fun onBackClicked(view: View) {
        // Leaves without posting any result.
        parentFragmentManager.popBackStack()
    }

    override fun onAddressSelected(address: Address) {
        returnAddressResult(address)
    }

    /**
     * A null address is still posted under the key, so the receiver must handle a missing value.
     */
    private fun returnAddressResult(address: Address?) {
        setFragmentResult(
            "add_edit_fragment_address_request",
            bundleOf("arg_address_extra" to address),
        )
        // Popped only after the result is set, so the previous screen gets the result when it is
        // started again.
        parentFragmentManager.popBackStack()
    }
}
