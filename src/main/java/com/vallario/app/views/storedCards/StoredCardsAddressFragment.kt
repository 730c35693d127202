/*
 * Lists the stored addresses from LoyaltyViewModel so one can be picked while entering or editing
 * a card, and forwards the choice to the host activity. setupWebView builds the adapter from
 * viewModel.addresses and, while the view is resumed, refreshes it whenever the addresses in
 * viewModel.flow change. Tapping a row reports onAddressChosen, and the button asks for
 * addNewAddress with no address. The host must implement the listener, or onAttach throws.
 */
package com.vallario.app.views.storedCards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallario.app.App
import com.vallario.app.customViews.DrawableDividerDecoration
import com.vallario.core.model.address.Address
import app.databinding.RecyclerScreenBinding
import app.account.LoyaltyViewModel
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory
import app.address.ui2.AddressListAdapter
import res.R
import app.util.ext.wrapFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class StoredCardsAddressFragment : BaseFragment(), AddressListAdapter.AddressActionListener, View.OnClickListener {

    /**
     * ViewModelProvider scopes the model to this fragment, so the factory runs only when no
     * instance exists yet for this owner.
     */
    private val viewModel: LoyaltyViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { createViewModel() }
        )[LoyaltyViewModel::class.java]
    }

    private fun createViewModel(): LoyaltyViewModel {
        val coreSettings = App.instance.coreSettings
        return LoyaltyViewModel(
            App.instance, coreSettings.accountModule
        )
    }

    private var binding by wrapFragment<RecyclerScreenBinding>()
    private var listener: StoredCardsAddressFragmentListener? = null

    interface StoredCardsAddressFragmentListener {
        fun addNewAddress(address: Address? = null)
        fun onAddressChosen(address: Address)
    }

    companion object {
        fun newInstance() = StoredCardsAddressFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(R.string.my_addresses))
        // Each host type gets its own menu setup. Any other host only gets the title.
        if (activity is EnterCreditCardActivity) {
            (activity as? EnterCreditCardActivity)?.setupSectionMenu()
        }
        if (activity is EditCreditCardActivity) {
            (activity as? EditCreditCardActivity)?.setupDefaultMenu()
        }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The adapter starts with the model's current addresses, and the collector below replaces
        // them later.
        val adapter = AddressListAdapter(
            viewModel.addresses,
            this,
            false
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // The 1dp dimension, converted to pixels, is passed as both size arguments of the
            // divider.
            context.resources.getDimensionPixelSize(R.dimen.dimen_1dp).let {
                with(DrawableDividerDecoration) { addDecoration(R.drawable.divider_5px, it, it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below RESUMED and restarts on the next
            // resume, tied to the view lifecycle rather than the fragment's.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Emissions whose addresses equal the previous ones are dropped. On a change, the
                // list is re-read from viewModel.addresses and fully redrawn.
                viewModel.flow
                    .distinctUntilChangedBy { it.addresses }
                    .collect {
                        adapter.setAddresses(viewModel.addresses)
                        adapter.notifyDataSetChanged()
                    }
            }

        }
        binding.button.setOnClickListener(this)
    }

    override fun onAddressSelected(address: Address) {
        listener?.onAddressChosen(address)
    }

    /**
     * Editing is intentionally a no-op on this screen.
     */
    override fun onAddressEdit(address: Address) {
        // Not used on this screen
    }

    override fun onClick(view: View?) {
        // Only the button id triggers an action. Clicks from any other view are ignored.
        when (view?.id) {
            R.id.button -> {
                listener?.addNewAddress()
            }

            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails fast, and the exception is rethrown with a message naming the host
        // context.
        try {
            listener = context as StoredCardsAddressFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement StoredCardsAddressFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so selections made after detach go nowhere.
        listener = null
    }
}
