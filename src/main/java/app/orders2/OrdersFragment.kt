/*
 * Shows a paged list of orders with pull-to-refresh, a trailing retry button and dividers between
 * rows. setupWebView wires the list and collects the view model's paging data while the view is
 * resumed. The paging adapter's load states decide whether the retry button stays appended,
 * whether the progress bar shows and whether an error alert appears. A refresh discards the
 * adapter, builds a new one, resets the view model's paging and collects again, while tapping an
 * order opens a details screen on the back stack.
 */
package app.orders2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapters2.OrderPagingAdapter
import app.adapters2.SingleButtonAdapter
import app.orders.viewmodel.OrdersViewModel
import app.ui.configureStatusToolbar
import app.ui.configureToolbar
import app.util.ext.wrapFragment
import app.databinding.ListRefreshBinding
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.core.model.order.Order
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OrdersFragment : AddressFormFragment() {

    private var binding by wrapFragment<ListRefreshBinding>()

    companion object {
        fun create() = OrdersFragment()
    }

    private val viewModel by viewModels<OrdersViewModel>()

    /**
     * A var because onRefresh swaps in a fresh adapter; the first one is built with the fragment,
     * before any view exists.
     */
    private var orderAdapter = buildOrderAdapter()
    /**
     * Kept across refreshes, so the same retry button is reused by every rebuilt ConcatAdapter.
     */
    private val loadMoreAdapter = SingleButtonAdapter(::onRetryClick)

    private fun buildOrderAdapter() = OrderPagingAdapter(object : OrderConsumer {
        override fun onOrderReceived(order: Order) {
            // Uses the parent fragment's own manager; with no parent fragment the transaction is
            // null and the tap does nothing.
            val transaction = parentFragment?.parentFragmentManager?.beginTransaction()
            transaction?.setCustomAnimations(
                R.anim.message_slide_in,
                R.anim.message_fade_out,
                R.anim.message_fade_out,
                R.anim.message_slide_out
            )
            transaction?.replace(R.id.main, OrderDetailsFragment.newInstance(order.id, false))
            // Back returns from the details screen to this list.
            transaction?.addToBackStack(null)
            transaction?.commit()
        }
    })

    private fun setupList(
        orderAdapter: OrderPagingAdapter,
        loadMoreAdapter: SingleButtonAdapter
    ) {
        // The RecyclerView does not restore its saved scroll position until this adapter has
        // items.
        orderAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Order rows come first and the retry button sits after the last one.
        val concatAdapter = ConcatAdapter(orderAdapter, loadMoreAdapter)

        binding.recyclerView.run {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Handles load states only while resumed; collectLatest drops work for a state that a
        // newer one has replaced.
        lifecycleScope.launch {
            orderAdapter.loadStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { loadState ->
                    if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached)
                        // Loading is settled and no pages remain, so the retry button is removed.
                        concatAdapter.removeAdapter(loadMoreAdapter)
                    else if (loadState.append.endOfPaginationReached.not() &&
                        concatAdapter.adapters.size == 1
                    )
                        // A size of 1 means only the order adapter is present, so the button is
                        // re-added once and never duplicated.
                        concatAdapter.addAdapter(loadMoreAdapter)

                    // Show progressbar during initial load or refresh.
                    binding.progressIndicator.visibility =
                        if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.INVISIBLE

                    // Show an error if initial load or refresh fails.
                    if (loadState.refresh is LoadState.Error) {
                        // Shown for each emitted state whose refresh is an error.
                        val error = getString(R.string.error_title)
                        displayErrorAlert(error, getString(R.string.error_message))
                    }
                }
        }
    }

    /**
     * The view argument is unused; the signature matches the button adapter's callback.
     */
    private fun onRetryClick(view: View) {
        lifecycleScope.launch {
            viewModel.reload()
        }
    }


    private fun onRefresh() {
        lifecycleScope.launch {
            // Stops the swipe spinner at once; the progress indicator covers the reload instead.
            binding.refreshLayout.isRefreshing = false
            binding.recyclerView.adapter = null

            orderAdapter = buildOrderAdapter()

            setupList(orderAdapter, loadMoreAdapter)

            // Reset comes before collecting so the new adapter receives data from the first page.
            viewModel.resetPaging()
            viewModel.pagingData().collect { pagingData: PagingData<Order> ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    orderAdapter.submitData(pagingData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as? AccountActivity)?.configureToolbar()
        (activity as? StatusTabActivity)?.configureStatusToolbar()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        setTitleRes(R.string.orders_title)

        context?.let {binding.recyclerView.addItemDecoration(
            ListDividerDecoration(it)
        )}

        setupList(orderAdapter, loadMoreAdapter)

        binding.refreshLayout.setOnRefreshListener(::onRefresh)

        // repeatOnLifecycle restarts collection each time the view resumes and cancels it when the
        // view drops below resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pagingData().collect { pagingData: PagingData<Order> ->
                    orderAdapter.submitData(pagingData)
                }
            }
        }
    }

    /**
     * Draws the theme's list divider along the bottom edge of each visible row except the last.
     */
    inner class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val rect = Rect()

        private val attrs = intArrayOf(
            android.R.attr.listDivider
        )

        private var divider: Drawable? = null

        /**
         * The divider stays null if the theme defines none, and onDraw then draws nothing; recycle
         * releases the styled attributes.
         */
        init {
            with(context.obtainStyledAttributes(attrs)) {
                divider = getDrawable(0)
                recycle()
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

            val divider = this.divider ?: return

            if (parent.layoutManager == null) {
                return
            }

            // Saving and restoring keeps the padding clip from affecting later drawing on this
            // canvas.
            canvas.save()

            val left: Int
            val right: Int

            // With clipping to padding, a width of 1080 and padding of 16 on each side gives left
            // 16 and right 1064.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }

            val childCount = parent.childCount
            // Stops before the last child, so with zero or one visible child no divider is drawn.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, rect)
                // Follows rows while they animate: bottom 200 with translationY 10.4 gives 210,
                // and a 2-pixel divider then spans 208 to 210.
                val bottom = rect.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
            canvas.restore()

        }
    }
}
