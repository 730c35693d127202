/*
 * Lets the user pick one of the suggested addresses or the validated address and returns that
 * choice to the fragment that opened this one. newInstance packs the entered address and the
 * suggestions into the arguments. The view model supplies the list, the name, the summary and the
 * formatted text on screen. A suggestion tap and the select button both end in selectAddress,
 * which posts a fragment result under "arg_select_address_request" and pops the back stack.
 */
package com.vallario.app.views.account

import app.address.ui2.SavedAddressAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseValidateAddressFragment
import com.vallario.core.model.address.ProfileAddress
import app.databinding.FragmentValidateAddressBinding
import app.util.ext.wrapFragment
import app.ui.setUnderline
import app.contentcards.AddressValidationViewModel

class ValidateAddressFragment : BaseValidateAddressFragment() {

    private var binding by wrapFragment<FragmentValidateAddressBinding>()

    companion object {

        fun newInstance(
            formAddress: ProfileAddress,
            suggestedAddressList: Array<ProfileAddress>
        ): ValidateAddressFragment {
            return ValidateAddressFragment().apply {
                val bundle = Bundle()
                // These keys are stored in the argument Bundle, so they must match the keys the
                // reading side uses.
                bundle.putParcelable("arg_validate_address", formAddress)
                bundle.putParcelableArray(
                    "arg_suggested_address",
                    suggestedAddressList
                )
                arguments = bundle
            }
        }
    }

    private val viewModel by viewModels<AddressValidationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValidateAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // Each suggestion tap passes its address through onAddressSelected into selectAddress.
        val adapter = SavedAddressAdapter { address ->
            onAddressSelected(address)
        }
        val allAddresses = viewModel.getSuggestedAddresses()
        // Check if there is addresses
        if (allAddresses.isNotEmpty()) {
            binding.recycler.apply {
                layoutManager = LinearLayoutManager(this@ValidateAddressFragment.context)
                this.adapter = adapter
            }
            adapter.submitAddresses(allAddresses)
        } else {
            binding.recycler.visibility = View.GONE
            // Show empty state
            binding.emptyState.visibility = View.VISIBLE
        }

        binding.fullName.text = viewModel.getFullName()
        binding.addressSummary.text = viewModel.getAddressSummary()
        binding.formattedAddress.text = viewModel.getFormattedAddress()
        // Setup listeners
        binding.selectButton.setUnderline()
        binding.selectButton.setOnClickListener {
            // Select this address
            val address = viewModel.getValidateAddress()
            // If the view model has no validated address, the tap does nothing and no result is
            // posted.
            if (address != null)
                useValidatedAddress(address)
        }
        // The back arrow pops without posting a result, so the requester receives nothing.
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun setLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the indicator takes no space while hidden.
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onAddressSelected(address: ProfileAddress) {
        selectAddress(address)
    }

    private fun useValidatedAddress(address: ProfileAddress) {
        selectAddress(address)
    }

    private fun selectAddress(address: ProfileAddress) {
        // The listener must read the address under "arg_address_extra". The result is set before
        // popping, so the FragmentManager holds it for the requester's listener.
        val result = bundleOf("arg_address_extra" to address)
        setFragmentResult("arg_select_address_request", result)
        parentFragmentManager.popBackStack()
    }
}
