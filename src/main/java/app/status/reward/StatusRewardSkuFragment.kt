/*
 * Puts one reward SKU in the bag from a panel built in code. newInstance packs the product id and
 * SKU into arguments and onCreate unpacks them, so the fragment must be made through newInstance.
 * The add button hands the request to AddToBasketViewModel, which reports back to this fragment as
 * its listener, and both callbacks leave through closeWithResult.
 */
package app.status.reward

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory
import app.network2.ErrorResponse
import app.product.AddToBasketViewModel
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferSKU
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The size picked on a reward's page (StatusRewardPdpFragment), put in the bag: "Add to bag" adds
 * that SKU of the reward's product, one unit, and closes with the result the page listens to
 * ("checkout_modal_confirmation_key", "bundle_response" true); closing reports false.
 */
class StatusRewardSkuFragment : BaseFragment(), AddToBasketViewModel.AddToBasketListener {

    /**
     * Stays empty when the argument is missing or null; newInstance accepts a null productId,
     * which is stored as null and read back as "".
     */
    private var productId: String = ""
    private lateinit var sku: StatusCatalogOfferSKU

    /**
     * Built on the first tap of the add button; the factory passes this fragment to the view model
     * as its listener.
     */
    private val viewModel: AddToBasketViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            App.instance.let { AddToBasketViewModel(it, it.coreSettings.cartModule, this) }
        })[AddToBasketViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productId = arguments?.getString(ARG_PRODUCT_ID).orEmpty()
        // Throws when ARG_SKU is absent, as it is for a fragment made with the bare constructor.
        sku = arguments?.getParcelable(ARG_SKU)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(android.graphics.Color.WHITE)
            // A clickable root consumes taps on its empty area, so they do not reach views beneath
            // this panel.
            isClickable = true
            // setPadding takes pixels, so the 48 is not scaled for screen density.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { id = R.id.title; text = getString(R.string.pdp_add_to_bag) })
            addView(TextView(context).apply { id = R.id.size_text; text = getString(R.string.size_format, sku.size.orEmpty()) })
            addView(Button(context).apply {
                id = R.id.add_to_bag_button
                text = getString(R.string.pdp_add_to_bag)
                setOnClickListener {
                    // The button is not re-enabled, so repeated taps cannot send a second add
                    // while one runs.
                    isEnabled = false
                    setLoading(true)
                    // A null skuId is sent as an empty string rather than stopping the call.
                    viewModel.addToBasket(productId, sku.skuId ?: "", null, false, null, 1, "", null, null, null, false)
                }
            })
            addView(Button(context).apply {
                text = getString(R.string.close)
                setOnClickListener { closeWithResult(false) }
            })
        }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
    }

    override fun onAddedToBasket() {
        // Whatever thread the view model calls back on, the UI work runs on Main, and
        // lifecycleScope drops it if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            setLoading(false)
            closeWithResult(true)
        }
    }

    override fun onResult(error: ErrorResponse) {
        lifecycleScope.launch(Dispatchers.Main) {
            setLoading(false)
            // Uses the generic message when the error has none; the alert's callback then reports
            // false.
            displayErrorAlert(getString(R.string.error_title), error.message ?: getString(R.string.error_message)) { closeWithResult(false) }
        }
    }

    private fun closeWithResult(result: Boolean) {
        // The result is set before the pop so that a listener registered under this key on the
        // same FragmentManager receives it.
        setFragmentResult("checkout_modal_confirmation_key", bundleOf("bundle_response" to result))
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_PRODUCT_ID = "arg_product_id"
        private const val ARG_SKU = "arg_sku"

        fun newInstance(productId: String?, sku: StatusCatalogOfferSKU): StatusRewardSkuFragment =
            StatusRewardSkuFragment().apply {
                arguments = bundleOf(ARG_PRODUCT_ID to productId, ARG_SKU to sku)
            }
    }
}
