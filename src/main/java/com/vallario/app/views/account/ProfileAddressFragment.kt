/*
 * Shows the user's saved addresses in a list and opens an add or edit form over the whole content
 * area. The base class calls setupWebView, which wires the add button and the recycler, then
 * starts collecting the view model's address flow and passes each emitted list to the adapter. Row
 * taps arrive as AddressAction values and open the form. A fragment result keyed "arg_get_address"
 * with a true flag starts the collection again.
 */
package com.vallario.app.views.account

import app.address.ui2.ProfileAddressAdapter
import app.account.StoreAddressViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseAddressFragment
import com.vallario.app.customViews.DrawableDividerDecoration
import com.vallario.core.model.address.AddressAction
import com.vallario.core.model.address.ProfileAddress
import databinding.FragmentProfileAddressBinding
import app.util.ext.wrapFragment
import app.ui.configureToolbar
import app.ui.hideFragmentKeyboard
import kotlinx.coroutines.launch
import app.res.AttrIds
import app.res.DimenIds
import app.res.IconIds
import app.res.StringResources

class ProfileAddressFragment : BaseAddressFragment() {

    private var binding by wrapFragment<FragmentProfileAddressBinding>()

    /**
     * Built with the fragment instance rather than the view, so the same adapter is attached again
     * in setupRecycler whenever the view is recreated.
     */
    private val addressAdapter =
        ProfileAddressAdapter(
            { action ->
                onAddressAction(action)
            },
            true
        )

    private val viewModel by viewModels<StoreAddressViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listen for address request result
        setFragmentResultListener("arg_get_address") { _, bundle ->
            if (bundle.getBoolean("arg_get_address")) {
                // Reached only when the bundle holds true under the same key. getBoolean returns
                // false for a missing key, so any other result leaves the list as it is.
                observeAddresses()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title is set again each time the menu is prepared. The toolbar is configured only
        // when the host is an AccountActivity and is skipped for any other host.
        setTitle(getString(StringResources.addressesTitle))
        (activity as? AccountActivity)?.configureToolbar()
    }

    /**
     * The listeners and the recycler are wired before collection starts, so the first emitted list
     * goes to an adapter that is already on screen.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        setupListeners()
        setupRecycler()
        // Observe addresses
        observeAddresses()
    }

    fun onAddressAction(action: AddressAction) {
        when (action) {
            is AddressAction.Add -> {
                showAddressForm(action.address)
            }

            is AddressAction.Edit -> {
                // The make-primary button is offered only for a non-primary address. For example,
                // primary = true passes false and hides it.
                showAddressForm(action.address, !action.address.primary)
            }
        }
    }

    private fun setupListeners() {
        binding.button.setOnClickListener {
            // Add Address
            showAddressForm(null, false)
        }
    }

    private fun observeAddresses() {
        hideFragmentKeyboard()
        lifecycleScope.launch {
            // Collection runs while the fragment's lifecycle is at least CREATED and ends on
            // destroy. Updates therefore still reach the adapter while the fragment is stopped
            // under the form.
            viewModel.addressState.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.CREATED
            ).collect { addresses ->
                submitAddresses(addresses)
            }
        }
    }

    private fun submitAddresses(addresses: List<ProfileAddress>) {
        addressAdapter.submitAddresses(addresses)
    }

    private fun setupRecycler() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = addressAdapter

            // Apply item divider
            val dimenSpacing = context.resources
                .getDimensionPixelSize(DimenIds.dividerSpacing)
            // addDecoration runs with DrawableDividerDecoration as receiver inside the recycler's
            // apply block. The same pixel spacing is passed for both spacing arguments.
            with(DrawableDividerDecoration) {
                addDecoration(
                    IconIds.dividerDrawable,
                    dimenSpacing, dimenSpacing
                )
            }
        }
    }

    private fun showAddressForm(address: ProfileAddress?, showMakeItPrimaryButton: Boolean = true) {
        val fragment = AddEditAddressFragment.newInstance(
            address,
            showMakePrimaryButton = showMakeItPrimaryButton,
            saveButtonMessage = getString(StringResources.addressFormTitle)
        )
        // The animations are given in enter, exit, pop-enter, pop-exit order. The form replaces
        // android.R.id.content, covering the activity's content, and the back stack entry lets
        // back return here.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            AttrIds.enterAnimation,
            AttrIds.holdAnimation,
            AttrIds.holdAnimation,
            AttrIds.exitAnimation
        ).replace(
            android.R.id.content,
            fragment
        ).addToBackStack(null).commit()
    }
}
