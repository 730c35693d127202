/*
 * Shows the receipt for one order: its number, status, date, addresses, line items and cost
 * summary. onCreate passes the order id from the arguments to OrderViewModel unless the legacy
 * flag is set. When the view is set up, the fragment either observes the view model's live data or
 * collects loadPreOrder(orderId) while the view is at least STARTED. Both sources feed
 * renderState, which turns Loading, Error and Success into the loading indicator, an alert, or one
 * of three bind functions chosen by the flag and isPreOrder. The bind functions share two address
 * helpers, and each makes detailsLayout visible as its last step.
 */
package app.orders2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.PurchaseItemAdapter
import ui.replaceFragment
import app.orders.OrderLinesAdapter
import app.orders.viewmodel.OrderViewModel
import app.res.AttrIds
import app.res.IconIds
import app.res.StringResources
import androidx.appcompat.content.res.AppCompatResources
import app.state.RedeemState
import app.ui.configureToolbar
import app.ui.configureToolbarWithIcon
import app.util.ext.formatTimestamp
import app.util.ext.wrapFragment
import app.databinding.ReceiptScrollBinding
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.core.model.address.IAddress
import com.vallario.core.model.order.OrderDetail
import com.vallario.core.model.order.OrderStatus
import com.vallario.core.model.order.PreOrderStatus
import com.vallario.core.model.order.temporal.PurchaseDetails
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaInstant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Displays full details for a single order.
 * Observes the order state from [OrderViewModel].
 *
 * Supports an `arg_force_legacy` argument: when true, loads and binds
 * [PurchaseDetails] instead of [OrderDetail].
 */
class OrderDetailsFragment : HiltBaseFragmentO() {

    /**
     * Assigned in onCreateView and read by every bind function, so rendering can only happen once
     * the view has been inflated.
     */
    private var binding: ReceiptScrollBinding by wrapFragment()

    /**
     * Scoped to this fragment, so the order number set in onCreate reaches the same instance whose
     * live data is observed later.
     */
    private val viewModel: OrderViewModel by viewModels()

    companion object {
        // The zone is captured once, when the companion is initialised. An instant just after
        // midnight UTC shows the previous weekday and day on a device whose zone is behind UTC.
        private val dateFormat: DateTimeFormatter =
            DateTimeFormatter.ofPattern("EEE MM/dd").withZone(ZoneId.systemDefault())

        /**
         * @param orderId order number to load
         * @param forceLegacy when true, loads details through [OrderViewModel.loadPreOrder]
         */
        fun newInstance(orderId: String, forceLegacy: Boolean): OrderDetailsFragment {
            // These argument keys must match the strings read in onCreate, setupWebView and
            // isForceLegacy.
            return OrderDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_order_id", orderId)
                    putBoolean("arg_force_legacy", forceLegacy)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached to the container here; only its root is returned.
        binding = ReceiptScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears an indicator that setupWebView or a Loading state turned on, in case the view is
        // destroyed before a result arrives.
        setLoading(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // load the order with the passed orderId (unless forced legacy)
        arguments?.getString("arg_order_id")?.let { orderId ->
            if (!isForceLegacy()) {
                // Only the canonical path registers the id here; the legacy path passes it to
                // loadPreOrder later. If arg_order_id is missing, nothing is registered.
                viewModel.setOrderNumber(orderId)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Each as? cast yields null for other hosts, which skips that host's toolbar setup; a host
        // of neither type gets no toolbar change.
        val accountActivity = activity as? AccountActivity
        accountActivity?.configureToolbar()

        val statusTabActivity = activity as? StatusTabActivity
        statusTabActivity?.configureToolbarWithIcon(
            leadingIconDrawable = AppCompatResources.getDrawable(requireContext(), IconIds.statusToolbarIcon)
        )
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        setTitleRes(StringResources.orderDetailsTitle)
        // Loading stays visible until renderState handles an Error or Success state.
        setLoading(true)

        binding.itemsList.layoutManager = LinearLayoutManager(context)

        if ( !isForceLegacy()) {
            // ── canonical OrderDetail from the view model's live data ────────
            viewModel.orderLiveData.observe(viewLifecycleOwner) { state ->
                renderState(state)
            }
        } else {
            // ── forced legacy path: raw PurchaseDetails ───────────────────────
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection restarts each time the view reaches STARTED and is cancelled below
                // it, so loadPreOrder is called again on every restart, for example after
                // returning from the background.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                    // A missing argument sends an empty id to loadPreOrder.
                    val orderId = arguments?.getString("arg_order_id") ?: ""
                    viewModel.loadPreOrder(orderId).collect { state ->
                        renderState(state)
                    }
                }
            }
        }
    }


    /**
     * A missing argument or bundle reads as false, which selects the canonical path.
     */
    private fun isForceLegacy(): Boolean = arguments?.getBoolean("arg_force_legacy") ?: false

    // ── state binding ─────────────────────────────────────────────────────

    private fun renderState(state: RedeemState<*>) {
        when (state) {
            is RedeemState.Loading -> setLoading(true)
            is RedeemState.Error -> {
                setLoading(false)
                displayCustomAlert(getString(StringResources.errorTitle), getString(StringResources.orderDetailsError))
            }
            is RedeemState.Success -> {
                setLoading(false)
                // The casts rely on the flag matching the data source. A mismatched payload, or
                // any other binding exception, ends in the empty catch with loading already off.
                // In that case detailsLayout stays hidden unless the failure comes after it is
                // made visible.
                try {
                    if (isForceLegacy()) {
                        // the state data holds the raw legacy payload
                        val details = state.data as PurchaseDetails
                        // isPreOrder picks the pre-order layout, with expiry and cancellation
                        // handling, over the plain purchase receipt.
                        if (details.isPreOrder) {
                            bindLegacyDetails(legacyDetails = state.data as PurchaseDetails)
                        } else {
                            bindPurchaseDetail(purchaseDetails = details)
                        }
                    } else {
                        // canonical OrderDetail path
                        bindOrderDetail(orderDetail = state.data as OrderDetail)
                    }
                } catch (e: Exception) {
                    // binding failures are ignored
                }
            }
        }
    }

    // ── canonical OrderDetail binding ─────────────────────────────────────

    private fun bindOrderDetail(orderDetail: OrderDetail) {
        binding.labelSeven.text = String.format(getString(StringResources.orderNumberFormat), orderDetail.orderNumber
        )

        // SHIPPED and NONE show the same processing text as PROCESSING.
        binding.footerLabel.text = getString(
            when (orderDetail.status) {
                OrderStatus.PROCESSING -> StringResources.statusProcessing
                OrderStatus.COMPLETE -> StringResources.statusComplete
                OrderStatus.CANCELLED -> StringResources.statusCancelled
                OrderStatus.PRELAUNCH -> StringResources.statusPrelaunch
                OrderStatus.PREORDER -> StringResources.statusPreOrder
                OrderStatus.SHIPPED, OrderStatus.NONE -> StringResources.statusProcessing
            }
        )
        binding.labelEight.text =
            dateFormat.format(
                orderDetail.createdAt.toJavaInstant()
            )

        // The canonical model has no delivery info, so both delivery rows are hidden and the text
        // is cleared.
        binding.labelSix.visibility = View.GONE
        binding.labelFive.visibility = View.GONE
        binding.labelSix.text = ""

        // The label changes only for pickup orders; otherwise amountOne keeps its existing text.
        if (orderDetail.isPickup) {
            binding.amountOne.text = getString(StringResources.alternateAmountLabel)
        }

        bindShippingAddress(shippingAddress = orderDetail.shippingAddress)
        bindBillingAddress(billingAddress = orderDetail.billingAddress)

        binding.itemsList.adapter = OrderLinesAdapter(orderDetail.items,  false)

        // itemQuantity is the number of entries in items.
        binding.receiptDetails.updateSummary(
            itemQuantity = orderDetail.items.size,
            shippingCost = orderDetail.charges,
            taxCost = orderDetail.taxes,
            subtotal = orderDetail.subtotal,
            total = orderDetail.total,
            isBopis = orderDetail.isPickup
        )

        // This is shown last, so the layout appears only after every field above has been bound
        // without throwing.
        binding.detailsLayout.visibility = View.VISIBLE
    }

    // ── legacy PurchaseDetails binding ───────────────────────────────────

    private fun bindPurchaseDetail(purchaseDetails: PurchaseDetails) {
        binding.labelSeven.text = String.format(
            getString(StringResources.orderNumberFormat), purchaseDetails.orderId
        )
        // The legacy status string is shown as received, with no mapping to string resources.
        binding.footerLabel.text = purchaseDetails.rolledUpOrderStatus
        binding.labelEight.text = purchaseDetails.orderDate.formatTimestamp(getString(StringResources.purchaseDatePattern))


        // Both rows are hidden for null or blank text such as "  ", and shown otherwise.
        if(!purchaseDetails.deliveryInfo.isNullOrBlank()){
            binding.labelSix.visibility = View.VISIBLE
            binding.labelFive.visibility = View.VISIBLE
        }else {
            binding.labelSix.visibility = View.GONE
            binding.labelFive.visibility = View.GONE
        }

        binding.labelSix.text = purchaseDetails.deliveryInfo

        if (purchaseDetails.isBopisPurchase) {
            binding.amountOne.text = getString(StringResources.alternateAmountLabel)
        }

        bindShippingAddress(purchaseDetails.shippingAddress)
        bindBillingAddress(billingAddress = purchaseDetails.billingAddress)

        // This replaces the layout manager already set in setupWebView.
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = PurchaseItemAdapter(purchaseDetails.items, false)

        // isPreorder is always false here, because renderState only calls this function when
        // isPreOrder is false.
        binding.receiptDetails.updateSummary(
            itemQuantity = purchaseDetails.items.size,
            shippingCost = purchaseDetails.shippingCost,
            taxCost = purchaseDetails.tax,
            subtotal = purchaseDetails.rawSubTotal,
            total = purchaseDetails.total,
            isBopis = purchaseDetails.isBopisPurchase,
            isPreorder = purchaseDetails.isPreOrder
        )

        binding.detailsLayout.visibility = View.VISIBLE
    }

    // ── legacy pre-order binding
    private fun bindLegacyDetails(legacyDetails: PurchaseDetails) {
        binding.labelSeven.text = String.format(
            getString(StringResources.orderNumberFormat), legacyDetails.orderId
        )
        // PREORDER uses a string resource. Any other status comes from its enum name, lowercased
        // with the first letter capitalised, so ABC_DEF would show as Abc_def.
        binding.footerLabel.text = when (legacyDetails.preOrderStatus) {
            PreOrderStatus.PREORDER -> getString(StringResources.statusPreOrder)
            else -> legacyDetails.preOrderStatus.name.lowercase().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        // The pattern here is a literal, while bindPurchaseDetail reads its pattern from
        // resources.
        binding.labelEight.text = legacyDetails.orderDate.formatTimestamp("EEE MM/dd")

        // The containers are only ever made visible here, never hidden.
        if (legacyDetails.showsExpiryDate()) {
            binding.frameContainer.visibility = View.VISIBLE
            binding.linearContainer.visibility = View.VISIBLE
        }

        bindShippingAddress(shippingAddress = legacyDetails.shippingAddress)
        bindBillingAddress(billingAddress = legacyDetails.billingAddress)

        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = PurchaseItemAdapter(legacyDetails)

        binding.receiptDetails.apply {
            // redeemEndDate is converted with toLong and used as epoch milliseconds. Cancellation
            // info shows only while the current time is before it, and is false when redeemEndDate
            // is null. A value that cannot be converted throws and is caught in renderState.
            displayCancellationInfo = legacyDetails.redeemEndDate?.let {
                Date().before(Date(it.toLong()))
            } ?: false
            if (displayCancellationInfo) {
                // The cancel link gets a listener only when cancellation is still allowed.
                setCancelLinkClickListener {
                    val cancelFragment = CancelOrderFragment.newInstance(legacyDetails.orderId)
                    // The cancel screen replaces this one and is added to the back stack, so Back
                    // returns to this receipt.
                    parentFragmentManager.replaceFragment(
                        cancelFragment,
                        enterAnim = AttrIds.fragmentTransition,
                        exitAnim = AttrIds.fragmentTransition,
                        addToBackStack = true
                    )
                }
            }
            // isPreOrder is true on this path, because renderState only calls this function for
            // pre-orders.
            setCheckOutView(legacyDetails.isPreOrder)
            updateSummary(
                itemQuantity = legacyDetails.items.size,
                shippingCost = legacyDetails.shippingCost,
                taxCost = legacyDetails.tax,
                subtotal = legacyDetails.rawSubTotal,
                total = legacyDetails.total,
                isBopis = legacyDetails.isBopisPurchase,
                cancellationDate = legacyDetails.redeemEndDate
            )
        }

        binding.detailsLayout.visibility = View.VISIBLE
    }

    // ── shared helpers ──────────────────────────────────────────────────────

    private fun bindShippingAddress(shippingAddress: IAddress?) {
        // A null address leaves the shipping fields with their current text.
        shippingAddress?.let {
            binding.totalOne.text = it.getFullName()
            binding.totalTwo.text = it.getStreetAddress()
            binding.totalThree.text = it.cityLine
        }
    }

    /**
     * The billing address fills labelOne to labelThree; a null address leaves them unchanged.
     */
    private fun bindBillingAddress(billingAddress: IAddress?) {
        billingAddress?.let {
            binding.labelOne.text = it.getFullName()
            binding.labelTwo.text = it.getStreetAddress()
            binding.labelThree.text = it.cityLine
        }
    }
}
