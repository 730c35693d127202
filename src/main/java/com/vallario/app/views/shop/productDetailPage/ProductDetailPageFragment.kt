package com.vallario.app.views.shop.productDetailPage

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.auth.BaseFragment
import app.di.ServiceLocator
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.product.AddToBasketViewModel
import app.repository2.AppServices
import app.ui.formatCurrency
import app.contentcards.ViewModelFactory
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vallario.app.R
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.products.isOnSale
import com.vallario.core.model.temporal.products.priceCents
import com.vallario.coreandroid.models.ProductDetail
import com.vallario.coreandroid.models.ProductDetailColorWay
import com.vallario.coreandroid.models.Sku
import kotlinx.coroutines.launch

/**
 * Product detail page: loads the product (REST product info) for the colour way it was opened
 * with, shows it, lets the user pick an available size and add it to the bag, and toggles the
 * product in the favourites. listName names the list the product was opened from, for tracking.
 */
class ProductDetailPageFragment : BaseFragment(), AddToBasketViewModel.AddToBasketListener {

    private lateinit var appServices: AppServices
    private lateinit var product: ShopListProduct
    private var listName: String? = null
    private var productDetail: ProductDetail? = null
    private var colorWay: ProductDetailColorWay? = null
    private var selectedSku: Sku? = null

    private val addToBasketViewModel: AddToBasketViewModel by lazy {
        val factory = ViewModelFactory {
            AddToBasketViewModel(requireActivity().application, appServices.moduleRegistry.cartModule, this)
        }
        ViewModelProvider(this, factory)[AddToBasketViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appServices = ServiceLocator.get(requireContext(), AppServices::class.java)
        product = requireArguments().getParcelable(ARG_PRODUCT)!!
        listName = requireArguments().getString(ARG_LIST_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_product_detail_page, container, false)

    override fun setupWebView(savedInstanceState: Bundle?) {
        val view = requireView()
        view.requireViewById<TextView>(R.id.pdp_name).text = product.name
        view.requireViewById<TextView>(R.id.pdp_brand).text = product.brand
        loadImage(product.imageUrl)
        view.requireViewById<Button>(R.id.pdp_size).setOnClickListener { chooseSize() }
        view.requireViewById<Button>(R.id.pdp_add_to_bag).setOnClickListener { addToBag() }
        val favorite = view.requireViewById<CheckBox>(R.id.pdp_favorite)
        favorite.isChecked = appServices.productRepository.getFavorites()
            .any { it.productId == product.productId && it.colorId == product.colorId }
        favorite.setOnCheckedChangeListener { button, checked ->
            product.isFavorite = checked
            if (!appServices.productRepository.setFavorite(product)) {
                // Not saved: the box goes back to what is stored.
                button.isChecked = !checked
                product.isFavorite = !checked
            } else if (checked) {
                appServices.analyticsTracker.trackAddToWishlist(product)
            }
        }
        loadProduct()
    }

    private fun loadProduct() {
        setLoadingVisible(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = appServices.moduleRegistry.productModule
                .fetchProductInfo(product.productId, product.colorId, product.styleId)
            setLoadingVisible(false)
            if (result is ApiResult.Success<ProductDetail>) {
                showProduct(result.data)
            } else {
                displayError(getString(R.string.pdp_load_error))
            }
        }
    }

    private fun showProduct(detail: ProductDetail) {
        val view = view ?: return
        productDetail = detail
        // The colour way the page was opened with, else the first one.
        val colors = detail.colorWays
        val color = colors.firstOrNull { it.colorId == product.colorId } ?: colors.firstOrNull()
        colorWay = color
        selectedSku = null
        view.requireViewById<TextView>(R.id.pdp_name).text = detail.name
        view.requireViewById<TextView>(R.id.pdp_brand).text = detail.brand
        view.requireViewById<Button>(R.id.pdp_size).setText(R.string.reward_select_size)
        if (color == null) {
            return
        }
        view.requireViewById<TextView>(R.id.pdp_color).text = color.colorDescription
        color.images.firstOrNull()?.squareImageDetails?.url?.let { loadImage(it) }
        val price = color.price
        val priceText = view.requireViewById<TextView>(R.id.pdp_price)
        val originalText = view.requireViewById<TextView>(R.id.pdp_original_price)
        priceText.visibility = if (price.isPriceMasked) View.GONE else View.VISIBLE
        priceText.text = price.priceCents().formatCurrency()
        if (price.isOnSale() && !price.isPriceMasked) {
            originalText.text = price.listPriceCents.formatCurrency()
            originalText.paintFlags = originalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalText.visibility = View.VISIBLE
        } else {
            originalText.visibility = View.GONE
        }
        appServices.analyticsTracker.trackViewItem(detail, color, product, 0, null, listName)
    }

    /** Offers the colour way's sizes that are shown and in stock online. */
    private fun chooseSize() {
        val skus = colorWay?.skus?.filter { !it.hidden && it.onlineQuantity > 0 } ?: return
        if (skus.isEmpty()) {
            return
        }
        val labels = skus.map { it.size }.toTypedArray()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.reward_select_size)
            .setItems(labels) { _, which ->
                selectedSku = skus[which]
                view?.findViewById<Button>(R.id.pdp_size)?.text = getString(R.string.size_format, skus[which].size)
            }
            .show()
    }

    private fun addToBag() {
        val detail = productDetail ?: return
        val color = colorWay ?: return
        val sku = selectedSku
        if (sku == null) {
            chooseSize()
            return
        }
        setLoadingVisible(true)
        addToBasketViewModel.addToBasket(
            detail.productId, sku.skuId, color.colorId, false, null, 1, detail.brand,
            null, null, null, false
        )
    }

    override fun onAddedToBasket() {
        setLoadingVisible(false)
        displaySingleButtonAlert(
            getString(R.string.added_to_basket_title),
            getString(R.string.added_to_basket_message)
        )
    }

    override fun onResult(error: ErrorResponse?) {
        setLoadingVisible(false)
        displayError(error?.errorMessage ?: getString(R.string.add_to_cart_error))
    }

    private fun loadImage(url: String?) {
        val image = view?.findViewById<ImageView>(R.id.pdp_image) ?: return
        Glide.with(this).load(url).into(image)
    }

    fun setLoadingVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.pdp_loading)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_PRODUCT = "arg_shop_product"
        private const val ARG_LIST_NAME = "arg_item_list_name"

        fun newInstance(product: ShopListProduct, listName: String? = null): ProductDetailPageFragment {
            return ProductDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PRODUCT, product)
                    putString(ARG_LIST_NAME, listName)
                }
            }
        }
    }
}
