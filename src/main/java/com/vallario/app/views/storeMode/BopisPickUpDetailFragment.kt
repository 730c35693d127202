/*
 * Shows the receipt for one pickup order, using the order number and optional pickup instructions
 * that newInstance writes into the fragment arguments. setupObservers turns them into a number
 * label, a barcode bitmap and an instructions panel. When an order number is present, it also
 * collects the view model's fetchOrderHistory flow: each state updates the loading indicator,
 * success fills the item list and summary, and an error shows a dialog whose OK button finishes
 * the host activity.
 */
package com.vallario.app.views.storeMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.BarcodeHelper
import app.adapters2.PurchaseItemAdapter
import com.vallario.app.base.showMessageDialog
import app.ui.configureActionBar
import app.util.ext.wrapFragment
import com.vallario.app.R
import com.vallario.app.databinding.FragmentStoreModeBopisPickUpDetailBinding
import com.vallario.core.model.order.temporal.PurchaseDetails
import kotlinx.coroutines.launch
import app.state.RedeemState

class BopisPickUpDetailFragment : StoreModeFragment() {

    var binding: FragmentStoreModeBopisPickUpDetailBinding by wrapFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreModeBopisPickUpDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupObservers(savedInstanceState: Bundle?) {
        // These keys must match the ones newInstance writes. A missing key, or a fragment built
        // without arguments, yields null, and each dependent block below then skips its step.
        val orderNumber = arguments?.getString("arg_bopis_order")
        val instructions = arguments?.getString("arg_pickup_instructions")

        orderNumber?.let {
            // The order number is placed into the formatted string resource, so order "12345"
            // appears inside that template's text.
            binding.labelThree.text = String.format(getString(R.string.orderHistory_orderNumber), it)
        }

        // The barcode is drawn only while a context is attached and an order number exists,
        // because the colours and pixel sizes for the bitmap come from that context's resources.
        context?.let { context ->
            orderNumber?.let {
                binding.imageView.setImageBitmap(
                    BarcodeHelper.generateCouponBarcode(
                        couponNumber = it,
                        backgroundColor = context.getColor(R.color.colorZ),
                        foregroundColor = context.getColor(R.color.colorY),
                        widthPixels = context.resources.getDimensionPixelSize(R.dimen.dimenM),
                        heightPixels = context.resources.getDimensionPixelSize(R.dimen.dimenK)
                    )
                )
            }
        }

        // Without instructions, the panel keeps whatever visibility the layout gives it.
        if (instructions != null) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.labelOne.text = instructions
        }
    
        if (orderNumber != null) {
            lifecycleScope.launch {
                // Both Error and Success call setLoading(false), so the indicator that Loading
                // switched on is cleared either way. Collection runs in the fragment's
                // lifecycleScope and stops when that scope is cancelled.
                viewModel.fetchOrderHistory(orderNumber).collect {
                    when (it) {
                        is RedeemState.Error -> {
                            setLoading(false)
                            showCancelDialog()
                        }
                        RedeemState.Loading -> {
                            setLoading(true)
                        }
                        is RedeemState.Success -> {
                            setLoading(false)
                            showPurchaseDetails(it.data)
                        }
                    }
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title is reset each time the menu is prepared, and the action bar is configured only
        // when the host is a StoreModeBaseActivity.
        activity?.title = getString(R.string.common_receipt)
        (activity as? StoreModeBaseActivity)?.configureActionBar()
    }

    private fun showPurchaseDetails(purchaseDetails: PurchaseDetails) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = PurchaseItemAdapter(purchaseDetails.items, true)
        }
        binding.receiptDetailsView.apply {
            visibility = View.VISIBLE
            // itemQuantity is the number of entries in purchaseDetails.items, so a list of 3 items
            // gives 3.
            updateSummary(
                itemQuantity = purchaseDetails.items.count(),
                subtotal = purchaseDetails.rawSubTotal,
                shippingCost = purchaseDetails.shippingCost,
                taxCost = purchaseDetails.tax,
                total = purchaseDetails.total,
                isStoreModePickUpPurchaseDetails = true
            )
        }
    }


    private fun showCancelDialog() {
        // Pressing OK finishes the host activity, so a failed lookup closes the whole screen
        // instead of leaving an empty receipt.
        showMessageDialog(
            title = getString(R.string.hint_cancelH),
            message = getString(R.string.error_errorInvalidMessage, getString(R.string.common_receipt)),
            positiveButtonText = getString(R.string.common_ok),
            positiveDismiss = false,
            positiveCallback = { activity?.finish() }
        )
    }

    companion object {
        /**
         * A null pickupInstructions is stored as a null entry, which setupObservers reads back as
         * null, so the instructions panel is left untouched.
         */
        fun newInstance(
            orderNumber: String,
            pickupInstructions: String?
        ): BopisPickUpDetailFragment {
            return BopisPickUpDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_bopis_order", orderNumber)
                    putString("arg_pickup_instructions", pickupInstructions)
                }
            }
        }
    }
}
