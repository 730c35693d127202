/*
 * Shows the shopper's cart as a list with a price banner and a row of product recommendations, and
 * turns user actions into cart view-model calls. Cart data and recommendation lists both arrive
 * through LiveData observers wired in setupWebView and end up in handleCartState, which tells them
 * apart by runtime type. Item edits, removals and clicks come back from CartAdapter through the
 * CartItemListener methods; quantity changes and removals show the loading state and finish with a
 * cart reload. Checkout and browsing are handed to the host through BasketCallbacks, and payment
 * choices come back as integer action codes through the fragment result API.
 */
package com.vallario.app.views.basket

import app.cart.CartAdapter
import app.braze.EventTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.AuthRepository
import app.inject.BaseHiltFragment
import cart.CartViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallario.app.App
import com.vallario.app.customViews.ReceiptDetailsView
import com.vallario.app.databinding.FragmentBasketBinding
import app.databinding.NumberPickerBinding
import com.vallario.app.views.afterpay.AfterPayExpressActivity
import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.products.ShopProduct
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartItem
import app.auth.BaseActivity2
import app.auth.BaseTabActivity
import app.repository.ConfigRepository
import app.util.ext.wrapFragment
import extensions.addFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import res.Anims
import res.Colors
import res.Plurals
import res.Strings
import app.contentcards.RecommendationsViewModel
import app.contentcards.ViewModelFactory
import kotlin.Lazy

class BasketFragment :
    BaseHiltFragment(),
    CartViewModel.Callbacks,
    CartAdapter.CartItemListener {
    /**
     * Implemented by the host context and picked up in onAttach; a host that does not implement it
     * leaves checkout and browse requests with no receiver.
     */
    interface BasketCallbacks {
        fun onCheckoutRequested()
        fun onBrowseProducts()
    }

    private var callbacks: BasketCallbacks? = null
    /**
     * Set by onRemoveItem and cleared in handleCartState after the next Cart arrives, so a removal
     * forces one full refresh of the list and banner.
     */
    private var refreshPending = false

    /**
     * These lateinit fields must be assigned before cartViewModel is first read, because its
     * factory passes brazeAnalyticsAssistant and configRepository to the CartViewModel
     * constructor; an earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var brazeAnalyticsAssistant: EventTracker
    lateinit var configRepository: ConfigRepository
    lateinit var analyticsTracker: AuthRepository

    private var binding: FragmentBasketBinding by wrapFragment()
    /**
     * Starts as the non-empty type; updateRecommendationsType switches it per cart, and
     * setupWebView loads recommendations with whatever value it holds at that moment.
     */
    private var recommendationsType = RFKRecommendationsType.NON_EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE

    /**
     * ViewModelProvider is scoped to this fragment, so the factory runs only when no CartViewModel
     * is stored yet; later reads return the same instance.
     */
    private val cartViewModelLazy: Lazy<CartViewModel> =
        lazy {
            ViewModelProvider(
                this,
                ViewModelFactory {
                    val core = App.instance.coreSettings
                    CartViewModel(App.instance, core, brazeAnalyticsAssistant, configRepository)
                },
            ).get(CartViewModel::class.java)
        }
    private val cartViewModel: CartViewModel get() = cartViewModelLazy.value

    private val recommendationsViewModelLazy: Lazy<RecommendationsViewModel> =
        lazy { buildRecommendationsViewModel() }
    private val recommendationsViewModel: RecommendationsViewModel get() = recommendationsViewModelLazy.value

    private val recommendationClickHandler: (Int, ShopListProduct, RFKRecommendationsType) -> Unit =
        { index, product, type ->
            openRecommendation(index, product, type)
        }

    /**
     * An empty cart shows a fixed banner string; otherwise count both picks the plural form and
     * fills the first placeholder, with the header text as the second.
     */
    private val quantityText: String
        get() = if (cartViewModel.isEmpty()) {
            getString(Strings.cartBannerText)
        } else {
            val count = cartViewModel.itemCount()
            val title = cartViewModel.headerText()
            val titleString: String =
                String.format(
                    resources.getQuantityString(
                        Plurals.cartBannerItems,
                        count,
                        count,
                        title,
                    ),
                )
            titleString
        }


    /**
     * Redraws the banner, hides the spinner and re-binds every row; rows are left untouched if
     * showCart has not yet installed a CartAdapter.
     */
    private fun refreshCartView() {
        val adapter = (binding.recyclerView.adapter as? CartAdapter)
        updateSummary()
        setLoading(false)
        adapter?.apply {
            setEditing(cartViewModel.isReadOnly)
            setShowingActions(true)
            notifyDataSetChanged()
        }
    }

    private fun updateQuantity(
        updatedItem: CartItem,
        updatedQuantity: Int,
    ) {
        // Picking the current quantity is a no-op, so no spinner or network call happens.
        if (updatedQuantity == updatedItem.quantity) return
        setLoading(true)
        // Logged-in shoppers go through performAuthenticated2, which supplies a captcha token for
        // addToCart with the new quantity; guests update the cart directly. Both paths reload the
        // cart when the update completes.
        if (cartViewModel.isLoggedIn()) {
            (requireActivity() as BaseActivity2).performAuthenticated2(
                BaseActivity2.EntryPoint.ADD_TO_CART,
                { captchaToken ->
                    cartViewModelOf(this).addToCart(
                        product = updatedItem,
                        quantity = updatedQuantity,
                        captchaToken = captchaToken,
                    ) {
                        reloadCartAfterUpdate(this)
                    }
                },
                { error ->
                    showAddToCartError(this, error as? String)
                },
            )
        } else {
            cartViewModel.updateQuantity(
                updatedItem,
                updatedQuantity,
            ) {
                reloadCartAfterUpdate(this)
            }
        }
    }

    private fun reloadCartAfterUpdate(basketFragment: BasketFragment) {
        basketFragment.cartViewModel.reload(basketFragment)
    }

    private fun showAddToCartError(
        basketFragment: BasketFragment,
        error: String?,
    ) {
        // Clears the spinner set in updateQuantity before showing the alert, which always uses the
        // fixed addToCartError text.
        basketFragment.setLoading(false)
        val title = basketFragment.getString(Strings.errorTitle)
        basketFragment.displaySingleButtonAlert(title, basketFragment.getString(Strings.addToCartError))
    }

    private fun cartViewModelOf(basketFragment: BasketFragment) = basketFragment.cartViewModel

    /**
     * Notifies the host first, then the view model; reached through action codes 1 and 2.
     */
    private fun startCheckout() {
        callbacks?.onCheckoutRequested()
        cartViewModel.startCheckout()
    }

    /**
     * Visibility comes from the view model's hasItems even when cart is null; each non-null cart
     * gets a new layout manager and a new CartAdapter built from cart.items.
     */
    private fun showCart(cart: Cart?) {
        setEmptyState(cartViewModel.hasItems)

        if (cart != null) {
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(activity)
                adapter =
                    CartAdapter(
                        cart.items,
                        cart.readOnly,
                        this@BasketFragment,
                    )
            }
            bindCartSummary(cart)
        }
    }

    /**
     * Amounts are held in hundredths and divided by 100.0 for display; with a promo the shown
     * subtotal is total minus promo, e.g. total 2599 and promo 500 give 2099, shown as 20.99.
     * Missing priceInfo fields count as 0.
     */
    private fun bindCartSummary(cart: Cart) {
        val hasPromo = cart.hasPromo
        val discount =
            if (hasPromo) cart.priceInfo?.discount ?: 0 else cart.priceInfo?.discount ?: 0
        val subtotal =
            if (hasPromo) cart.total - (cart.priceInfo?.promo ?: 0) else cart.total
        val promo = if (!hasPromo) cart.priceInfo?.promo ?: 0 else 0
        val shipping = if (hasPromo) cart.priceInfo?.shipping ?: 0 else cart.priceInfo?.shipping ?: 0

        // Argument order: hasItems, shipping, tax, the price-info subtotal, then the computed
        // subtotal and the promo flag.
        binding.receiptDetailsView.updateSummary(
            cart.hasItems,
            shipping / 100.0,
            cart.tax / 100.0,
            (cart.priceInfo?.subtotal ?: 0) / 100.0,
            subtotal / 100.0,
            hasPromo,
        )
    }
    private val cartHeaderText: String
        get() =
            if (cartViewModel.isEmpty()) {
                cartViewModel.headerText()
            } else {
                getString(Strings.cartBannerTitle)
            }

    /**
     * Receives both recommendation lists and Cart objects as Any?, so the when branches on runtime
     * type; any other value, including null, only clears the spinner.
     */
    private fun handleCartState(state: Any?) {
        setLoading(false)
        when (state) {
            is List<*> -> {
                val readOnly = cartViewModel.isReadOnly
                // Recommendations are shown only when the list has products and the cart is not
                // read-only.
                if (state.isNotEmpty() && !readOnly) {
                    binding.recommendations.run {
                        // Generics are erased, so only the List type was tested above; the element
                        // type is taken on trust from the recommendations source.
                        state as List<ShopListProduct>
                        showRecommendations(
                            products = state,
                            recommendationsType = RFKRecommendationsType.EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE,
                            title = getString(Strings.recommendationsTitle),
                            lifecycle = viewLifecycleOwner.lifecycle,
                            scrollToMiddle = true,
                        )
                        onRecommendationClick = recommendationClickHandler
                        visibility = View.VISIBLE
                    }
                }
            }

            is Cart -> {
                updateRecommendationsType(state)
                showCart(state)

                // The post-removal refresh runs once, after the new cart has been bound by
                // showCart.
                if (refreshPending) {
                    refreshCartView()
                    refreshPending = false
                }
            }
        }
    }

    private fun onPaymentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // A bundle without "action" yields -1, which matches no branch in handleAction.
        handleAction(bundle.getInt("action", -1))
    }

    /**
     * Applies the picker's value and closes the sheet; updateQuantity ignores an unchanged value.
     */
    private fun confirmQuantity(
        basketFragment: BasketFragment,
        cartItem: CartItem,
        numberPickerBinding: NumberPickerBinding,
        dialog: BottomSheetDialog,
    ) {
        basketFragment.updateQuantity(cartItem, numberPickerBinding.numberPicker.value)
        dialog.dismiss()
    }

    // Action codes delivered through the "payments_request" fragment result.
    private fun handleAction(action: Int) {
        when (action) {
            0 -> requestSignIn()
            1 -> {
                startCheckout()
            }

            2 -> startCheckout()

            3 -> {
                val context = requireContext()
                // Request code 10006 identifies this launch when its result returns.
                startActivityForResult(
                    AfterPayExpressActivity.createIntent(context),
                    10006,
                )
            }

            4 -> {
                callbacks?.onBrowseProducts()
            }
        }
    }

    private fun openRecommendation(
        index: Int,
        product: ShopListProduct,
        type: RFKRecommendationsType,
    ) {
        val fragment = ProductDetailPageFragment.newInstance(product, "")
        parentFragmentManager.addFragment(
            fragment,
            enterAnimation = Anims.enterAnimation,
            exitAnimation = Anims.exitAnimation,
        )
        // Reports the click with its type, product id and list position after the detail page is
        // pushed.
        recommendationsViewModel.updateRecommendations(type, product.productId, index)
    }

    private fun buildRecommendationsViewModel(): RecommendationsViewModel =
        ViewModelProvider(
            this,
            ViewModelFactory {
                val core = App.instance.coreSettings
                RecommendationsViewModel(App.instance, core.reflektionModule)
            },
        ).get(RecommendationsViewModel::class.java)

    private fun updateRecommendationsType(cart: Cart) {
        // Only when the cart has items and a positive hasItems count are non-empty recommendations
        // loaded and routed back into handleCartState; otherwise just the stored type changes.
        if (cart.items.isNotEmpty() && cart.hasItems > 0) {
            recommendationsType = RFKRecommendationsType.NON_EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE
            recommendationsViewModel.loadRecommendations(recommendationsType).observe(viewLifecycleOwner) { handleCartState(it) }
        } else {
            recommendationsType = RFKRecommendationsType.EMPTY_CART_YOU_MAY_ALSO_LIKE_TYPE
        }
    }

    /**
     * Empty and non-empty carts swap the accent and default colors between banner background and
     * text; the banner itself is visible only for a read-only cart.
     */
    private fun updateSummary() {
        val backgroundColor = if (cartViewModel.isEmpty()) Colors.bannerAccent else Colors.bannerDefault
        val textColor = if (cartViewModel.isEmpty()) Colors.bannerText else Colors.bannerAccent
        val summaryBinding = binding
        summaryBinding.bannerLayout.setBackgroundResource(backgroundColor)
        summaryBinding.bannerTitle.setTextColor(resources.getColor(textColor, null))
        summaryBinding.bannerMessage.setTextColor(resources.getColor(textColor, null))
        summaryBinding.bannerMessage.text = quantityText
        summaryBinding.bannerTitle.text = cartHeaderText
        summaryBinding.bannerLayout.visibility = if (cartViewModel.isReadOnly) View.VISIBLE else View.GONE
    }

    private fun onCheckoutClick(
        basketFragment: BasketFragment,
        view: View,
    ) {
        // With payment options, a bottom sheet lists them under the tag
        // "PaymentOptionsBottomSheet"; otherwise the host is asked to check out directly, without
        // cartViewModel.startCheckout.
        if (basketFragment.cartViewModel.hasPaymentOptions()) {
            PaymentOptionsDialogFragment
                .newInstance(true, basketFragment.cartViewModel.paymentOptions())
                .show(basketFragment.parentFragmentManager, "PaymentOptionsBottomSheet")
        } else {
            basketFragment.callbacks?.onCheckoutRequested()
        }
    }

    private fun handleRecommendations(
        basketFragment: BasketFragment,
        state: Any?,
    ) {
        basketFragment.handleCartState(state)
    }

    /**
     * Bound to cartViewModel.errors(); ends loading and shows an alert with fixed title, message
     * and OK button text.
     */
    private fun onRecommendationsLoaded(
        basketFragment: BasketFragment,
        message: String?,
    ) {
        basketFragment.setLoading(false)
        val title = basketFragment.getString(Strings.errorTitle)
        val errorMessage = basketFragment.getString(Strings.errorMessage)
        val buttonText = basketFragment.getString(Strings.ok)
        basketFragment.displaySingleButtonAlert(title, errorMessage, buttonText)
    }

    private fun onCartUpdate(
        basketFragment: BasketFragment,
        cart: Cart?,
    ) {
        basketFragment.handleCartState(cart)
    }

    /**
     * One flag flips two groups: list, receipt and content show when there are items, while the
     * image and note show when there are none.
     */
    private fun setEmptyState(cartHasItems: Boolean) {
        val vis: Int = if (cartHasItems) View.VISIBLE else View.GONE
        val visGone: Int = if (cartHasItems) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = vis
        binding.receiptDetailsView.visibility = vis
        binding.contentLayout.visibility = vis
        binding.imageView.visibility = visGone
        binding.noteView.visibility = visGone
    }

    private fun requestSignIn() {
        startAuth(false, true)
    }

    /**
     * Changes arriving before STARTED are dropped; onStart reloads the cart and redraws the
     * banner, so they are picked up then.
     */
    override fun onCartChanged() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            refreshCartView()
        }
    }

    override fun onEditQuantity(cartItem: CartItem) {
        // The !! throws if this runs while the fragment has no context.
        val dialog = BottomSheetDialog(this.context!!)
        val numberPickerBinding = NumberPickerBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(numberPickerBinding.root)
        dialog.show()
        numberPickerBinding.numberPicker.run {
            // Range is 1 to 10 without wrap-around; blocking descendant focus keeps the picker's
            // text field from taking focus for typed input.
            maxValue = 10
            minValue = 1
            wrapSelectorWheel = false
            descendantFocusability = LinearLayout.FOCUS_BLOCK_DESCENDANTS
            value = cartItem.quantity
        }
        // The decrement button closes the sheet without changes; only the increment button applies
        // the picked value.
        numberPickerBinding.decrementButton.setOnClickListener { dialog.cancel() }
        numberPickerBinding.incrementButton.setOnClickListener {
            confirmQuantity(
                this,
                cartItem,
                numberPickerBinding,
                dialog,
            )
        }
    }

    override fun onRemoveItem(cartItem: CartItem) {
        // With refreshPending set, handleCartState refreshes the whole view once the updated cart
        // arrives.
        refreshPending = true
        setLoading(true)
        cartViewModel.remove(cartItem)
    }

    override fun onItemClick(cartItem: CartItem) {
        // A null productId, styleId or colorId throws from !! and the click is ignored, so no
        // detail page opens.
        val product: ShopProduct =
            try {
                ShopProduct.create(cartItem.name, cartItem.productId!!, cartItem.styleId!!, cartItem.colorId!!)
            } catch (e: NullPointerException) {
                return
            }
        val fragment = ProductDetailPageFragment.newInstance(ShopListProduct(product), null)
        parentFragmentManager.addFragment(
            fragment,
            enterAnimation = Anims.enterAnimation,
            exitAnimation = Anims.exitAnimation,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the callback target only when it implements BasketCallbacks.
        if (context is BasketCallbacks) {
            callbacks = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Results posted under "payments_request" to the parent fragment manager are passed on to
        // handleAction.
        setFragmentResultListener("payments_request") { key, bundle ->
            onPaymentResult(key, bundle)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setActionBarTitle(getString(Strings.basketTitle))
        val baseActivity = activity as? BaseTabActivity
        baseActivity?.setupToolbar(iconRes = 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBasketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached host is no longer referenced.
        callbacks = null
    }

    override fun onResume() {
        super.onResume()
        // refresh runs on the main thread each time the fragment resumes, in a coroutine tied to
        // the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {
            cartViewModel.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads passing this fragment, which implements CartViewModel.Callbacks, then redraws
        // the banner from current data.
        cartViewModel.reload(this)
        updateSummary()
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops when the view is destroyed; the first
     * recommendations request uses recommendationsType as it stands here.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        recommendationsViewModel.loadRecommendations(
            recommendationsType,
        ).observe(viewLifecycleOwner) { handleRecommendations(this, it) }
        cartViewModel.errors().observe(viewLifecycleOwner) { message ->
            onRecommendationsLoaded(this, message)
        }
        cartViewModel.cartData().observe(viewLifecycleOwner) { cart ->
            onCartUpdate(this, cart)
        }
        binding.checkOut.setOnClickListener { onCheckoutClick(this, it) }
    }

    companion object Factory {
        fun createInstance(): BasketFragment = BasketFragment()
    }

}
