/*
 * Shows the account's saved addresses in a list and lets the user pick, edit or add one, and it
 * behaves differently when opened from checkout. onCreate reads the checkout flag from the
 * arguments. setupWebView builds the adapter and, while the view is resumed, refills it from the
 * list view model whenever the addresses in accountFlow change. In checkout, picking an address
 * passes it to the activity-scoped checkout view model, reports it to the host through
 * AddressSelectedListener and pops the back stack. Outside checkout, a pick opens the edit form. A
 * new address posted back as a fragment result counts as a pick only in checkout.
 */
package app.address.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.LoyaltyViewModel
import app.address.ui2.AddressListAdapter
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory as ViewModelFactory2
import app.databinding.RecyclerScreenBinding
import app.res.AttrIds
import app.res.DimenIds
import app.res.IconIds
import app.res.ResourceIds
import app.res.StringResources
import app.ui.configureAccountToolbar
import app.ui.configureCheckoutToolbar
import app.util.ext.wrapFragment
import checkout.CheckoutViewModel
import com.vallario.app.App
import com.vallario.app.customViews.DrawableDividerDecoration
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.core.model.address.Address
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import androidx.appcompat.content.res.AppCompatResources

class AddressFragment : BaseFragment(), AddressListAdapter.AddressActionListener {

    private var binding by wrapFragment<RecyclerScreenBinding>()

    /**
     * Implemented by the host context. onAttach keeps the host only if it implements this
     * interface, so with any other host, picks are not reported.
     */
    interface AddressSelectedListener {
        fun onAddressResult(address: Address)
    }

    private var listener: AddressSelectedListener? = null

    companion object {
        /**
         * Both flags go into the arguments bundle, so they are kept when the fragment is
         * recreated. onCreate reads only the checkout flag; onAddressEdit reads the billing flag
         * later.
         */
        fun newInstance(
            isFromCheckout: Boolean = false,
            isFromBillingAddressSection: Boolean = false,
        ): AddressFragment {
            return AddressFragment().apply {
                arguments =
                    Bundle().apply {
                        putBoolean("is_from_checkout_extra", isFromCheckout)
                        putBoolean("is_from_billing_address_section", isFromBillingAddressSection)
                    }
            }
        }

        /**
         * Called only from the factory in createListViewModel, so ViewModelProvider builds it the
         * first time and reuses the stored instance after that.
         */
        private fun createAppListViewModel(): LoyaltyViewModel {
            val app = App.instance
            return LoyaltyViewModel(app, app.coreSettings.accountModule)
        }
    }

    /**
     * Stays false when no arguments are set. It decides whether the list is editable, which
     * toolbar buttons show, what a pick does and which form mode is used.
     */
    private var isFromCheckout = false
    /**
     * Lazy, so the view model is first built when setupWebView reads it, after the fragment is
     * attached.
     */
    private val listViewModelLazy = lazy { createListViewModel() }
    /**
     * Scoped to the activity, so the checkout state is shared with the activity and its other
     * fragments.
     */
    private val checkoutViewModelLazy = activityViewModels<CheckoutViewModel>()

    private val addressListViewModel: LoyaltyViewModel by listViewModelLazy
    private val checkoutViewModel: CheckoutViewModel by checkoutViewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddressSelectedListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a host it has left.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        arguments?.let {
            this.isFromCheckout = it.getBoolean("is_from_checkout_extra", false)
        }

        // Registered in onCreate so a result posted under this key is delivered once this fragment
        // is started again; handleNewAddressResult reads the address from it.
        setFragmentResultListener(
            "address_fragment_new_address_request",
            ::handleNewAddressResult,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // Done and edit both flip the adapter's edit mode. This happens only inside
            // CheckoutActivity; in other hosts nothing changes, but the item still counts as
            // handled.
            ResourceIds.done, ResourceIds.edit -> {
                (activity as? CheckoutActivity)?.viewBinding?.toolbar?.apply {
                    val addressAdapter = binding.recyclerView.adapter as AddressListAdapter
                    val isEditMode = addressAdapter.isEditable()
                    addressAdapter.setEditable(!isEditMode)

                    if (isFromCheckout) {
                        // isEditMode holds the state from before the toggle, and the buttons
                        // change only in checkout.
                        menu.findItem(ResourceIds.done)?.isVisible = isEditMode
                        menu.findItem(ResourceIds.edit)?.isVisible = !isEditMode
                    }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    protected override fun setupWebView(savedInstanceState: Bundle?) {
        // The list starts empty and can be edited only outside checkout. The collector below fills
        // it.
        val adapter = AddressListAdapter(emptyList<Address>(), this, !isFromCheckout)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter

            val dividerHeight = context.resources.getDimensionPixelSize(DimenIds.divider_inset)
            with(DrawableDividerDecoration) { addDecoration(
                IconIds.drawable_divider,
                dividerHeight,
                dividerHeight,
            ) }
        }

        // Collection starts each time the view reaches RESUMED and stops when it drops below that
        // state. It is tied to the view lifecycle, so it ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Emissions whose addresses equal the previous ones are skipped, so other account
                // changes do not redraw the list. Each restart begins a new collection, so the
                // first emission after resuming is always applied. The adapter reads
                // addressListViewModel.account rather than the emitted value.
                addressListViewModel.accountFlow.distinctUntilChangedBy { it.addresses }.collect {
                    adapter.setAddresses(addressListViewModel.account)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        binding.button.setOnClickListener(::onAddAddressClicked)
    }

    /**
     * In CheckoutActivity, the adapter keeps its current edit mode, and the toolbar shows edit or
     * done to match it. Outside checkout both are hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(StringResources.ADDRESS_MODE))

        (activity as? AccountActivity)?.configureAccountToolbar()

        (activity as? CheckoutActivity)?.apply {
            val addressAdapter = binding.recyclerView.adapter as AddressListAdapter
            val isEditMode = addressAdapter.isEditable()
            addressAdapter.setEditable(isEditMode)
            configureCheckoutToolbar(
                icon = AppCompatResources.getDrawable(requireContext(), IconIds.toolbar_icon),
                showEdit = isFromCheckout && !isEditMode,
                showDone = isFromCheckout && isEditMode,
            )
        }
    }

    private fun onAddAddressClicked(view: View) {
        openNewAddressForm()
    }

    /**
     * In checkout with the payment section active, the payment is submitted with this address, and
     * the loading view shows only if billing info is already present. Otherwise the selection is
     * cleared and the address updated, with loading shown. Both paths then report and pop. Outside
     * checkout, a tap opens the edit form.
     */
    override fun onAddressSelected(address: Address) {
        if (isFromCheckout) {
            if (checkoutViewModel.isPaymentSectionActive()) {
                if (checkoutViewModel.getBillingInfoLiveData().value != null) {
                    setLoading(true)
                }
                checkoutViewModel.submitPaymentWithAddress(address)
            } else {
                setLoading(true)
                checkoutViewModel.clearSelection()
                checkoutViewModel.updateAddress(address)
            }
            notifyAddressSelected(address)
        } else {
            onAddressEdit(address)
        }
    }

    override fun onAddressEdit(address: Address) {
        // Example: from checkout with the billing flag true, the mode is
        // ADDRESS_MODE_CHECKOUT_BILLING; from checkout without it, SHIPPING; outside checkout,
        // ADDRESS_MODE.
        val mode = if (isFromCheckout) {
            if (arguments?.getBoolean("is_from_billing_address_section", false) == true) {
                StringResources.ADDRESS_MODE_CHECKOUT_BILLING
            } else {
                StringResources.ADDRESS_MODE_CHECKOUT_SHIPPING
            }
        } else {
            StringResources.ADDRESS_MODE
        }
        val fragment = AddEditAddressFragment.newInstance(
            address,
            saveButtonMessage = "",
            validateAddress = true,
            addAddressMode = mode,
        )

        // The form is added over android.R.id.content rather than replacing this list, so the list
        // stays underneath and comes back when the entry is popped.
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .setCustomAnimations(
                AttrIds.attrs_slide_in_right,
                AttrIds.attrs_hold,
                AttrIds.attrs_hold,
                AttrIds.attrs_pop_exit_edit,
            )
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun openNewAddressForm() {
        val isFromCheckout = this.isFromCheckout
        // A mode of 0 means no mode for the new address form
        val (message, mode) = if (isFromCheckout) {
            StringResources.ADDRESS_TITLE_CHECKOUT to StringResources.ADDRESS_MODE_CHECKOUT
        } else {
            StringResources.ADDRESS_TITLE_NEW to 0
        }
        val fragment = AddEditAddressFragment.newInstance(
            reportFragmentApi = !isFromCheckout,
            saveButtonMessage = getString(message),
            validateAddress = true,
            addAddressMode = mode,
        )

        // Same transaction as in onAddressEdit, except for the exit animation on pop.
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .setCustomAnimations(
                AttrIds.attrs_slide_in_right,
                AttrIds.attrs_hold,
                AttrIds.attrs_hold,
                AttrIds.attrs_slide_out_right,
            )
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun handleNewAddressResult(requestKey: String, result: Bundle) {
        // A missing key gives null, and the result is ignored.
        val address = result.getParcelable<Address>("arg_address_extra")

        // Outside checkout the returned address is not used here.
        if (address != null && isFromCheckout) {
            onAddressSelected(address)
        }
    }

    /**
     * The host hears about the pick first; then the parent manager's back stack is popped.
     */
    private fun notifyAddressSelected(address: Address) {
        listener?.onAddressResult(address)
        parentFragmentManager.popBackStack()
    }

    /**
     * Keyed on this fragment, so the view model lasts as long as the fragment's store and is not
     * shared with the activity, unlike checkoutViewModel.
     */
    private fun createListViewModel(): LoyaltyViewModel {
        val factory = ViewModelFactory2 { createAppListViewModel() }
        return ViewModelProvider(this, factory)[LoyaltyViewModel::class.java]
    }
}
