/*
 * Shows the orders of the account whose id the app's account module holds, in a list with pull to
 * refresh, and opens a details screen when an order is tapped. The view model comes from a factory
 * built with the assisted factory and that account id, and supplies a flow of loading, error and
 * success states. loadOrders collects that flow through OrdersStateCollector, which toggles the
 * progress indicator, shows an error alert or hands the list to the adapter. Collection runs while
 * the view is resumed and again on each refresh. assistedFactory must be assigned before the view
 * model is first read.
 */
package app.orders2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.OrderListAdapter
import app.databinding.ListRefreshBinding
import app.orders.viewmodel.PreOrderAssistedFactory
import app.orders.viewmodel.PreOrderViewModel
import app.state.RedeemState
import app.res.AttrIds
import app.res.ResourceIds
import app.res.StringResources
import app.util.ext.wrapFragment
import com.vallario.app.App
import com.vallario.core.model.order.Order
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OrdersFragment2 : PaymentSection() {

    private var binding: ListRefreshBinding by wrapFragment(this)

    companion object {
        fun newInstance(): OrdersFragment2 {
            return OrdersFragment2()
        }
    }

    /*******************
     * ViewModel
     ******************/
    lateinit var assistedFactory: PreOrderAssistedFactory
    /**
     * The fragment is its own store owner, so the view model is scoped to the fragment rather than
     * to its view, and the default creation extras come from the fragment.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * This is created on first access with the factory from createViewModelFactory. Reading it
     * before assistedFactory is assigned throws, because the factory reads that lateinit property.
     */
    private val viewModel: PreOrderViewModel by createViewModelLazy(
        PreOrderViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { createViewModelFactory() })

    /*******************
     * Adapter
     ******************/
    private val ordersAdapter = OrderListAdapter(OrderConsumer { order ->
        parentFragment?.parentFragmentManager?.commit {
            // The transaction runs on the manager that holds this fragment's parent, so the
            // details screen replaces the whole tab host in the main container. If there is no
            // parent fragment, a tap does nothing.
            setCustomAnimations(
                AttrIds.enterAnim, AttrIds.exitAnim, AttrIds.exitAnim, AttrIds.popExitAnim
            )
            replace(
                app.R.id.main,
                OrderDetailsFragment.newInstance(order.id, true),
                null
            )
            // Back pops this transaction and returns to the tabbed list.
            addToBackStack(null)
        }
    })

    /**
     * States that arrive while the fragment is below RESUMED are dropped without any UI change, so
     * a result emitted just after the user leaves is ignored.
     */
    private class OrdersStateCollector(private val fragment: OrdersFragment2) :
        FlowCollector<RedeemState<List<Order>>> {
        override suspend fun emit(value: RedeemState<List<Order>>) {
            if (!fragment.lifecycle
                    .currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) return
            when (value) {
                is RedeemState.Loading -> fragment.setLoading(true)
                is RedeemState.Error -> {
                    fragment.setLoading(false)
                    fragment.displayErrorAlert(
                        fragment.getString(StringResources.errorTitle),
                        fragment.getString(StringResources.errorMessage)
                    )
                }

                is RedeemState.Success -> {
                    fragment.setLoading(false)
                    fragment.ordersAdapter.submitList(value.data)
                }
            }
        }
    }

    override fun setLoading(show: Boolean) {
        // INVISIBLE keeps the indicator's space in the layout, so toggling loading does not shift
        // the list.
        binding.progressIndicator.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The RecyclerView waits until the adapter has items before it restores its scroll
        // position, because the orders arrive later from the flow.
        ordersAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding.recyclerView.apply {
            adapter = ordersAdapter
            layoutManager = LinearLayoutManager(context)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state, so coming back to the page fetches the orders again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadOrders()
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            refreshOrders()
        }
    }

    private fun createViewModelFactory(): PreOrderViewModel.Factory {
        // A null account id is passed on as an empty string.
        return PreOrderViewModel.Factory(
            assistedFactory,
            App.instance.coreSettings.accountModule.account.accountId ?: ""
        )
    }

    private fun refreshOrders() {
        lifecycleScope.launch {
            // The swipe spinner is cleared at once. The progress indicator driven by the collector
            // shows loading instead.
            binding.refreshLayout.isRefreshing = false
            loadOrders()
        }
    }

    private suspend fun loadOrders() {
        // This suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.fetchCustomerOrders().collect(
            OrdersStateCollector(this)
        )
    }
}
