/*
 * Shows one product's page and lets the user pick a colour way, a size and a shipping option, then
 * add that size to the bag. Once the base calls setupWebView, the shared view model's flows are
 * collected for as long as the view is started. They are collected by collector objects built
 * around this fragment, next to public observer methods that redraw the name, images, sizes,
 * stock, store, reviews, recommendations and favourites. Some state lives on the fragment rather
 * than on the view, so it outlasts a rebuilt view: the product already reset, whether the user
 * picked shipping, and the size being added. Adding runs from the click through an optional
 * reCAPTCHA to AddToBasketViewModel, whose listener callbacks hide the spinner and then show
 * either the added-to-bag sheet or an error.
 */
package com.vallario.app.views.shop.productDetailPage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.ImageCarouselAdapter
import app.adapters3.MediaCarouselAdapter
import app.adapters3.SkuAdapter
import app.auth3.AuthRepository
import app.braze.EventTracker
import app.contentcards.ViewModelFactory
import app.databinding.ConnectNikeStatusBannerBinding
import app.databinding.ProductDetailBinding
import app.di.ServiceLocator
import app.loyalty.LoyaltyPartnersRepository
import app.network2.ErrorResponse
import app.product.AddToBasketViewModel
import app.repository.ConfigRepository
import app.repository2.AppServices
import app.ui.formatCurrency
import app.util.ext.wrapFragment
import cart.itembag.ItemBagAddedBottomSheet
import com.vallario.app.R
import com.vallario.app.customViews.ProductDetailShippingMethod.Companion.StockLevel
import com.vallario.app.viewModels.shop.ProductDetailPageViewModel
import com.vallario.app.viewModels.shop.ProductDetailPageViewModel.Companion.ProductShippingMethod
import com.vallario.app.views.loyaltyPartners.NikeMemberAccessActivity
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.store.Store
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.products.ShopProduct
import com.vallario.core.model.temporal.products.isOnSale
import com.vallario.core.model.temporal.products.priceCents
import com.vallario.core.model.temporal.reflektion.RFKRecommendationsType
import com.vallario.coreandroid.models.CarouselItem
import com.vallario.coreandroid.models.ProductDetail
import com.vallario.coreandroid.models.ProductDetailColorWay
import com.vallario.coreandroid.models.ProductReview
import com.vallario.coreandroid.models.Sku
import com.vallario.coreandroid.models.ispuEnabledOrBopEnabled
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import melrifen.MelrifenRepository
import app.state.RedeemState
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.ui.model.ProductListScreenConfig
import com.melrifen.ui.utils.OutfitsTemplate
import com.melrifen.ui.utils.ProductListListener
import com.melrifen.ui.utils.ProductListScreenManager
import com.melrifen.ui.utils.ProductListScreenTemplate
import shop.productdetail.inject.ProductDetailBaseFragment

/**
 * The product page (J24): the product's images (a tap zooms, J25), colour ways, sizes, price,
 * shipping or in-store pickup at the selected store with its stock (J27), reviews and the
 * Reflektion recommendations; the selected size goes to the bag, and the added-to-bag sheet (J23)
 * shows it. listName names the list the product was opened from, for tracking.
 */
class ProductDetailPageFragment : ProductDetailBaseFragment(), AddToBasketViewModel.AddToBasketListener {

    /**
     * Its auth state flow, with nulls filtered out, feeds onAuthorizationState, which decides
     * signedIn and whether the partner prompt may show.
     */
    @Inject
    lateinit var authStateManager: AuthRepository

    /**
     * Used once per product, when productDetailObserver first sees a new productId, to track a
     * category view under SCREEN_NAME.
     */
    @Inject
    lateinit var brazeAnalyticsAssistant: EventTracker

    /**
     * Read on each add-to-bag click; its isRecaptchaEnabled flag decides whether the add waits for
     * a reCAPTCHA success.
     */
    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * allPartners is collected only while the view is resumed; partnerListFlow is collected once,
     * after the first signed-in state.
     */
    @Inject
    lateinit var loyaltyPartnersRepository: LoyaltyPartnersRepository

    /** The outfits API (J81). */
    @JvmField
    var melrifenRepository: MelrifenRepository? = null

    /** The outfits view and product the outfits were last loaded for. */
    private var outfitsLoaded: Pair<Any, String>? = null

    /**
     * Read by listeners and observers, so those run only while a view exists; setLoadingVisible
     * checks view for null before touching it.
     */
    var binding: ProductDetailBinding by wrapFragment(this)
    /**
     * Inflated into binding.bannerContainer, so it is rebuilt with each view and holds the partner
     * prompt and the store toggle.
     */
    private var banner: ConnectNikeStatusBannerBinding by wrapFragment(this)

    /**
     * NONE skips locking, so the first access must come from a single thread, as Android's main
     * thread does for fragment code.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerLambda(FragmentProviderLambda(this)))

    /**
     * No factory producer is passed, so createViewModelLazy falls back to the fragment's default
     * view model factory; store and creation extras both come from the same viewModelOwner.
     */
    val viewModel: ProductDetailPageViewModel by createViewModelLazy(
        ProductDetailPageViewModel::class,
        ViewModelStoreLambda(viewModelOwner),
        CreationExtrasLambda(null, viewModelOwner)
    )

    /**
     * Set in onCreate; the addToBasketViewModel factory reads it, so that view model must not be
     * touched before onCreate.
     */
    private lateinit var appServices: AppServices
    /**
     * Passed on unchanged to trackViewItem on each colour way and to every product page opened
     * from here, so the whole chain keeps the first list's name.
     */
    private var listName: String? = null
    /**
     * Kept for observeLoyaltyPartners, which shows the partner prompt only when this is true.
     */
    private var signedIn = false
    /** The product whose page state was last reset, so a refreshed detail does not reset it again. */
    private var resetProductId: String? = null
    /** Set once the user picks a shipping option; pickup is no longer offered first after that. */
    private var userChoseShipping = false
    /** The size being added to the bag, for the added-to-bag sheet. */
    private var addedSku: Sku? = null
    /**
     * A fragment field, so partnerListFlow is started at most once per fragment instance, even if
     * the view is rebuilt.
     */
    private var partnersRequested = false

    /**
     * Scoped to this fragment's store, so the factory runs only when no instance exists yet;
     * passing this makes the fragment the listener that gets onAddedToBasket and onResult.
     */
    private val addToBasketViewModel: AddToBasketViewModel by lazy {
        val factory = ViewModelFactory {
            AddToBasketViewModel(requireActivity().application, appServices.moduleRegistry.cartModule, this)
        }
        ViewModelProvider(this, factory)[AddToBasketViewModel::class.java]
    }

    /**
     * The four adapters are created in setupImages and setupOptions, which setupWebView calls
     * before collectState, so no observer reaches them uninitialised.
     */
    private lateinit var mediaAdapter: MediaCarouselAdapter
    private lateinit var thumbnailAdapter: ImageCarouselAdapter
    private lateinit var colorAdapter: ImageCarouselAdapter
    private lateinit var skuAdapter: SkuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up once per fragment instance, not per view.
        appServices = ServiceLocator.get(requireContext(), AppServices::class.java)
        // requireArguments throws when no arguments are set; newInstance always sets them, though
        // listName itself may be null.
        listName = requireArguments().getString(ARG_LIST_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the view is inflated without a parent container; attachToRoot is false
        // because the fragment manager adds the root itself.
        binding = ProductDetailBinding.inflate(inflater, container!!, false)
        // attachToRoot is true, so the banner becomes a child of bannerContainer inside
        // binding.root.
        banner = ConnectNikeStatusBannerBinding.inflate(inflater, binding.bannerContainer, true)
        return binding.root
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The passed product fills name and brand at once; productDetailObserver overwrites them
        // when the full detail arrives.
        val product = viewModel.product
        binding.nameText.text = product.name
        binding.brandText.text = product.brand
        // These four calls create the adapters and click handlers that collectState's observers
        // need, so they must come before it.
        setupImages()
        setupOptions()
        setupShipping()
        setupReviews()
        binding.addToBagButton.setOnClickListener { onAddToBagClicked() }
        binding.wishlistCheckBox.setOnClickListener { onFavoriteClicked() }
        binding.shareIcon.setOnClickListener { shareProduct() }
        banner.partnerBanner.setOnClickListener {
            startActivity(NikeMemberAccessActivity.createIntent(requireContext(), true))
        }
        // Only a switch to off acts here; switching on does nothing in this listener.
        banner.storeToggle.setOnCheckedChangeListener { _, checked ->
            // The toggle follows the selected store; turning it off stops shopping that store.
            if (!checked) {
                // Clearing the saved store runs in the view's scope, so it is cancelled if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.shopByStoreUseCase.saveStore(null) }
            }
        }
        collectState()
        // The view model outlives the view, so a page that comes back from the back stack reuses
        // its loaded detail instead of fetching it again.
        if (viewModel.productDetail.value == null) {
            viewModel.loadProduct()
        }
    }

    private fun setupImages() {
        mediaAdapter = MediaCarouselAdapter(viewLifecycleOwner.lifecycle)
        // The adapter hands back untyped values; they are cast to the image view and URL that
        // openZoom needs, and a wrong type would throw here.
        mediaAdapter.setImageClickListener { imageView: Any?, _: Any?, url: Any? ->
            openZoom(imageView as ImageView, url as String)
        }
        binding.imagePager.adapter = mediaAdapter
        binding.zoomIcon.setOnClickListener { zoomCurrentImage() }
        // A thumbnail tap only tells the view model; selectedProductImageIndexObserver then moves
        // the pager and re-marks the thumbnails.
        thumbnailAdapter = ImageCarouselAdapter(THUMBNAIL_SIZE) { position: Any? ->
            viewModel.selectImage(position as Int)
        }
        binding.thumbnailList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.thumbnailList.adapter = thumbnailAdapter
    }

    private fun setupOptions() {
        // getOrNull ignores a tap whose position no longer matches the view model's colour ways.
        colorAdapter = ImageCarouselAdapter(THUMBNAIL_SIZE) { position: Any? ->
            viewModel.colorWays().getOrNull(position as Int)?.let { viewModel.selectColorWay(it) }
        }
        binding.colorList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.colorList.adapter = colorAdapter
        // When selectSku returns false, the size label shows the out-of-stock text instead of the
        // size.
        skuAdapter = SkuAdapter { position: Any? ->
            viewModel.sizes().getOrNull(position as Int)?.let { sku ->
                if (!viewModel.selectSku(sku)) {
                    binding.sizeText.setText(R.string.pdp_size_out_of_stock)
                }
            }
        }
        // sizeList() looks the list up again on each call, and requireViewById throws if
        // sizeContainer has no such child.
        sizeList().layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        sizeList().adapter = skuAdapter
    }

    private fun setupShipping() {
        // Any tap on the ship row counts as a user choice, which later stops
        // ColorWayCheckCoroutine from offering pickup first.
        binding.shippingMethod.onClickListener = {
            userChoseShipping = true
            viewModel.setShippingMethod(ProductShippingMethod.ShipToAddress())
        }
        // The pickup row is active only when the colour way allows in-store pickup, so a tap on an
        // inactive row neither chooses nor counts as a choice.
        binding.expressShipping.onClickListener = {
            if (binding.expressShipping.active) {
                userChoseShipping = true
                viewModel.setShippingMethod(ProductShippingMethod.InStorePickup())
            }
        }
    }

    private fun setupReviews() {
        // Both values of the listener are ignored; the view model decides which reviews come next.
        binding.reviewView.seeMoreReviewsListener = { _, _ -> viewModel.loadMoreReviews() }
    }

    private fun sizeList(): RecyclerView = binding.sizeContainer.requireViewById(R.id.sizeList)

    /** Each collector follows the view's lifecycle: it runs while the page is started. */
    private fun collectState() {
        // Every job below runs in the view's lifecycle scope, so it is cancelled with the view;
        // repeatOnLifecycle restarts its collection each time the view is started again.
        val owner = viewLifecycleOwner
        val started = Lifecycle.State.STARTED
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) { viewModel.productDetail.collect(ProductDetailCollector(this@ProductDetailPageFragment)) }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) { viewModel.colorWay.collect(ColorWayCollector(this@ProductDetailPageFragment)) }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) { viewModel.selectedSku.collect(SelectedSkuCollector(this@ProductDetailPageFragment)) }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) { viewModel.selectedImageIndex.collect(SelectedImageIndexObserver(this@ProductDetailPageFragment)) }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) { viewModel.shippingMethod.collect(ShippingMethodCollector(this@ProductDetailPageFragment)) }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) { viewModel.shopByStoreUseCase.storeFlow().collect(StoreStateCollector(this@ProductDetailPageFragment)) }
        }
        owner.lifecycleScope.launch {
            // Each emitted value is passed to setLoadingVisible, which ignores it once the view is
            // gone.
            owner.repeatOnLifecycle(started) { viewModel.loading.collect { setLoadingVisible(it) } }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) {
                // Only true values act; false leaves any error already on screen untouched.
                viewModel.loadFailed.collect { failed -> if (failed) displayError(getString(R.string.pdp_load_error)) }
            }
        }
        owner.lifecycleScope.launch {
            // Shows or hides the review section's own progress state.
            owner.repeatOnLifecycle(started) { viewModel.reviewsLoading.collect { binding.reviewView.loading = it } }
        }
        // the reviews, and the three recommendation carousels
        owner.lifecycleScope.launch { SpecsLifecycleCollector(this@ProductDetailPageFragment, started, this@ProductDetailPageFragment).collect() }
        owner.lifecycleScope.launch { ImagesLifecycleCollector(this@ProductDetailPageFragment, started, this@ProductDetailPageFragment).collect() }
        owner.lifecycleScope.launch { ReviewsLifecycleCollector(this@ProductDetailPageFragment, started, this@ProductDetailPageFragment).collect() }
        owner.lifecycleScope.launch { SizesLifecycleCollector(this@ProductDetailPageFragment, started, this@ProductDetailPageFragment).collect() }
        // The banner binding is handed over directly, so this job works on the banner of the view
        // that exists when collectState runs.
        owner.lifecycleScope.launch(block = LifecycleStoreCoroutine(this, started, banner))
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) {
                // filterNotNull skips null auth states, so onAuthorizationState always gets a real
                // state.
                authStateManager.getAuthStateFlow().filterNotNull().collect(AuthorizationStateCollector(this@ProductDetailPageFragment))
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(started) {
                // A new adapter is built for every favourites list and applied right away.
                appServices.productRepository.observeFavorites().collect { AllFavoritesObserverAdapter(this@ProductDetailPageFragment).invoke(it) }
            }
        }
        owner.lifecycleScope.launch {
            // RESUMED rather than STARTED, so the partner list is collected only while the page is
            // in front.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loyaltyPartnersRepository.allPartners.collect(NikePartnerCollector(this@ProductDetailPageFragment))
            }
        }
    }

    /** The product as loaded: name, brand, rating and specs; its first load resets the page's state. */
    fun productDetailObserver(detail: ProductDetail?) {
        // A null detail leaves whatever the page already shows.
        if (detail == null) return
        binding.nameText.text = detail.name
        binding.brandText.text = detail.brand
        binding.ratingBar.rating = detail.rating.toFloat()
        binding.ratingText.text = detail.rating.toString()
        binding.reviewView.reviewsMetaScore = detail.rating
        val colorWays = viewModel.colorWays()
        // A single colour way has nothing to choose from, so the list appears only with two or
        // more.
        binding.colorList.isVisible = colorWays.size > 1
        // resetProductId lives on the fragment, so a rebuilt view for the same product does not
        // track or reset again; only a different productId does.
        if (resetProductId != detail.productId) {
            resetProductId = detail.productId
            brazeAnalyticsAssistant.trackCategoryView(detail.category, detail.brand, SCREEN_NAME)
            viewLifecycleOwner.lifecycleScope.launch(block = ResetStateCoroutine(this))
        }
    }

    /** The selected colour way: its images, colour, price, sizes and shipping options. */
    fun colorWayObserver(colorWay: ProductDetailColorWay?) {
        if (colorWay == null) return
        // Price, specs and tracking need the detail too, so a colour way that arrives before it is
        // dropped until the next emission.
        val detail = viewModel.productDetail.value ?: return
        // Images without a square URL are dropped and videos follow with an empty image URL; for
        // example 3 images, one lacking square details, plus 1 video give 3 items, so the
        // thumbnails show.
        val items = colorWay.images.mapNotNull { it.squareImageDetails?.url }.map { CarouselItem(it) } +
            (colorWay.videos ?: emptyList()).map { CarouselItem(imageUrl = "", video = it) }
        mediaAdapter.submitList(items)
        binding.thumbnailList.isVisible = items.size > 1
        // Each colour way becomes a (selected, first image) pair; a way with no image gets an
        // empty URL.
        colorAdapter.submitList(viewModel.colorWays().map { way ->
            Pair(way == colorWay, CarouselItem(way.images.firstOrNull()?.squareImageDetails?.url ?: ""))
        })
        binding.root.requireViewById<TextView>(R.id.colorText).text =
            getString(R.string.pdp_color_format, colorWay.colorDescription ?: "")
        showPrice(colorWay)
        showSpecs(detail, colorWay)
        showSizes()
        binding.shippingMethod.freeShipping = colorWay.freeShipping
        binding.expressShipping.active = colorWay.ispuEnabledOrBopEnabled()
        // Runs on every colour way emission, so each colour switch is tracked as another view of
        // the item.
        appServices.analyticsTracker.trackViewItem(detail, colorWay, viewModel.product, 0, null, listName)
        // Pickup is offered first when the colour way can be picked up and a store is selected.
        viewLifecycleOwner.lifecycleScope.launch(block = ColorWayCheckCoroutine(userChoseShipping, this))
        observeRecommendedOutfitsOf()
    }

    private fun showPrice(colorWay: ProductDetailColorWay) {
        val price = colorWay.price
        // A masked price is hidden, and the original price is then hidden too even when the item
        // is on sale.
        binding.priceText.isVisible = !price.isPriceMasked
        binding.priceText.text = price.priceCents().formatCurrency()
        val onSale = price.isOnSale() && !price.isPriceMasked
        binding.originalPriceText.isVisible = onSale
        if (onSale) {
            binding.originalPriceText.text = price.listPriceCents.formatCurrency()
            // or adds the strike-through to the existing paint flags; the view is visible only
            // when on sale, so the flag matters only then.
            binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /** The product's specifications: its style and colour code, and its category. */
    private fun showSpecs(detail: ProductDetail, colorWay: ProductDetailColorWay) {
        // The container is cleared first so repeated colour ways replace the lines instead of
        // stacking them; for example styleId 123 with colorId 45 shows as 123-45.
        binding.specsContainer.removeAllViews()
        listOf(
            getString(R.string.pdp_style_format, "${colorWay.styleId}-${colorWay.colorId}"),
            getString(R.string.pdp_category_format, detail.category)
        ).forEach { line ->
            binding.specsContainer.addView(TextView(requireContext()).apply { text = line })
        }
    }

    private fun showSizes() {
        val selected = viewModel.selectedSku.value
        // Sizes are matched by skuId; with nothing selected, no size is marked.
        skuAdapter.submitList(viewModel.sizes().map { Pair(it.skuId == selected?.skuId, it) })
    }

    /** The selected size: its button, its label and its stock for each shipping option. */
    fun selectedSkuObserver(sku: Sku?) {
        showSizes()
        binding.sizeText.text = if (sku == null) {
            getString(R.string.reward_select_size)
        } else {
            // sizeLabel wins; the raw size shows only when the label is null.
            getString(R.string.size_format, sku.sizeLabel ?: sku.size)
        }
        showStock(sku)
    }

    private fun showStock(sku: Sku?) {
        // Online stock counts as known whenever a size is selected; in-store stock only when the
        // size carries an inStoreQuantity.
        binding.shippingMethod.stockLevel = stockLevel(sku?.onlineQuantity, sku != null)
        binding.expressShipping.stockLevel = stockLevel(sku?.inStoreQuantity, sku != null && sku.inStoreQuantity != null)
    }

    /**
     * A null or unknown quantity gives NONE, 0 or less OUT_OF_STOCK, 1 to 3 LOW_STOCK and 4 or
     * more IN_STOCK; for example 3 gives LOW_STOCK and 4 gives IN_STOCK.
     */
    private fun stockLevel(quantity: Int?, known: Boolean): StockLevel = when {
        !known || quantity == null -> StockLevel.NONE
        quantity <= 0 -> StockLevel.OUT_OF_STOCK
        quantity <= LOW_STOCK -> StockLevel.LOW_STOCK
        else -> StockLevel.IN_STOCK
    }

    fun selectedProductImageIndexObserver(index: Int) {
        // The pager is set only when its page differs, so an index it already shows causes no
        // second page change.
        if (binding.imagePager.currentItem != index) {
            binding.imagePager.currentItem = index
        }
        // Thumbnails are built from the pager's own items, videos included, so thumbnail i always
        // matches page i.
        val items = mediaAdapter.currentItems.filterIsInstance<CarouselItem>()
        thumbnailAdapter.submitList(items.mapIndexed { i, item -> Pair(i == index, item) })
    }

    /** The shipping option chosen: its row checked, the other not. */
    fun shippingMethodObserver(shippingMethod: ProductShippingMethod) {
        // Only InStorePickup checks the pickup row; any other method checks the ship row.
        val pickup = shippingMethod is ProductShippingMethod.InStorePickup
        binding.shippingMethod.checked = !pickup
        binding.expressShipping.checked = pickup
        // Stock is redrawn because the rows' checked state has just changed.
        showStock(viewModel.selectedSku.value)
    }

    /** The selected store: named on the pickup row, and its stock asked for. */
    fun storeStateObserver(store: Store?) {
        binding.expressShipping.store = store?.name
        banner.storeToggle.text = if (store == null) {
            getString(R.string.pdp_shop_my_store)
        } else {
            // A store without a name is shown by its storeId.
            getString(R.string.pdp_shop_my_store_format, store.name ?: store.storeId)
        }
        // With no store saved the toggle is disabled, so it cannot be switched without a store.
        banner.storeToggle.isEnabled = store != null
        // Pickup needs a store, so losing the store while pickup is chosen falls back to shipping
        // to an address.
        if (store == null && viewModel.shippingMethod.value is ProductShippingMethod.InStorePickup) {
            viewModel.setShippingMethod(ProductShippingMethod.ShipToAddress())
        }
        // Availability is asked for only once the detail exists; before that the load itself
        // brings it.
        if (viewModel.productDetail.value != null) {
            viewModel.refreshSkuAvailability()
        }
        showStock(viewModel.selectedSku.value)
    }

    fun productReviewObserver(reviews: List<ProductReview>) {
        val all = reviews.flatMap { it.reviews ?: emptyList() }
        binding.reviewView.productReviews = reviews
        // The product's own count wins when above zero; otherwise the individual reviews are
        // counted.
        val count = viewModel.product.reviewsCount.takeIf { it > 0 } ?: all.size
        binding.reviewView.reviewsCount = count
        binding.reviewCountText.text = resources.getQuantityString(R.plurals.reviews_count, count, count)
        // Only reviews that carry a recommendation count; for example 2 recommending out of 3
        // gives 200 / 3 = 66 with integer division. With none, the percentage already set stays.
        val recommending = all.filter { it.hasRecommendation() }
        if (recommending.isNotEmpty()) {
            binding.reviewView.reviewsRecommendPercent = recommending.count { it.isRecommended } * 100 / recommending.size
        }
        // The section hides when there are no individual reviews, even if the product reports a
        // count.
        binding.reviewView.isVisible = all.isNotEmpty()
    }

    /** Shows one recommendation carousel; a tap on a product opens its page. */
    fun onRecommendationsLoaded(type: RFKRecommendationsType, recommendations: List<Any>) {
        // Recently viewed fills similarCarousel, frequently viewed fills alsoViewedCarousel, and
        // any other type fills the general carousel with its matching title.
        val carousel = when (type) {
            RFKRecommendationsType.PDP_RECENTLY_VIEWED_TYPE -> binding.similarCarousel
            RFKRecommendationsType.PDP_FREQUENTLY_VIEWED_TYPE -> binding.alsoViewedCarousel
            else -> binding.recommendationsCarousel
        }
        val title = when (type) {
            RFKRecommendationsType.PDP_RECENTLY_VIEWED_TYPE -> R.string.pdp_recently_viewed
            RFKRecommendationsType.PDP_FREQUENTLY_VIEWED_TYPE -> R.string.pdp_frequently_viewed
            else -> R.string.pdp_you_may_also_like
        }
        // Items that are not ShopListProduct are dropped; if none remain, the carousel is reset
        // and no click handler is set.
        val products = recommendations.filterIsInstance<ShopListProduct>()
        if (products.isEmpty()) {
            carousel.reset()
            return
        }
        carousel.onRecommendationClick = { _, product, _ -> openProduct(product) }
        carousel.showRecommendations(products, type, getString(title), viewLifecycleOwner.lifecycle, false)
    }

    fun allFavoritesObserver(favorites: List<Any>) {
        val product = viewModel.product
        // A favourite must match both productId and colorId, so the same product in another colour
        // does not check the box.
        binding.wishlistCheckBox.isChecked = favorites.filterIsInstance<ShopListProduct>()
            .any { it.productId == product.productId && it.colorId == product.colorId }
    }

    fun onAuthorizationState(state: AuthorizationState) {
        // Having an access token is what counts as signed in.
        signedIn = state.hasAccessToken()
        if (!signedIn) {
            // Signing out hides the prompt at once, but partnersRequested stays set for this
            // fragment.
            banner.partnerBanner.isVisible = false
        } else if (!partnersRequested) {
            // the programme's partners, loaded once a signed-in page; their list reaches NikePartnerCollector
            partnersRequested = true
            // The collected values are discarded here, and the collection runs in the view's
            // scope, so it ends with the view.
            viewLifecycleOwner.lifecycleScope.launch { loyaltyPartnersRepository.partnerListFlow.collect {} }
        }
    }

    /** The partner-account prompt, for a signed-in member. */
    fun observeLoyaltyPartners() {
        // Called whatever the partner list holds; only the signed-in state decides visibility.
        banner.partnerBanner.isVisible = signedIn
    }

    /**
     * The outfits that hold this product, from the outfits API (J81), in the outfits SDK's view (J82) as its
     * Classic template; hidden while there are none. Loaded once a product and view: the page calls this on each
     * colour way and reset. An outfit tapped opens the SDK's product list, where an item opens its product page.
     */
    fun observeRecommendedOutfitsOf() {
        val repository = melrifenRepository
        val productId = viewModel.product.productId
        // The key includes the outfits view itself, so a rebuilt view or another product loads
        // again, while a repeat for the same view and product returns at once.
        if (repository == null || outfitsLoaded == Pair(binding.melrifen, productId)) return
        outfitsLoaded = Pair(binding.melrifen, productId)
        // Hidden before the fetch so a previous product's outfits never show while the new ones
        // load.
        binding.melrifen.isVisible = false
        viewLifecycleOwner.lifecycleScope.launch {
            repository.fetchAvailability(productId).collect { state ->
                val outfits = (state as? RedeemState.Success<*>)?.data as? Outfits
                // Anything but a non-empty Outfits success leaves the view hidden; the view check
                // keeps a late result from touching a destroyed view.
                if (outfits == null || outfits.list.isEmpty() || view == null) return@collect
                binding.melrifen.isVisible = true
                val listener = ProductListListener(onOutfitItemClick = { _, item -> openOutfitItem(item.outfitItem) })
                binding.melrifen.load(
                    outfits, OutfitsTemplate.Classic(isItemSwapEnabled = true), true,
                    ProductListScreenTemplate.Standard(ProductListScreenConfig(productListListener = listener))
                )
            }
        }
    }

    /** An outfit's item: the SDK's product list closes and the item's product page opens. */
    private fun openOutfitItem(item: OutfitItem) {
        // An item without a remote id does nothing, and the SDK's list stays open.
        val productId = item.remoteId ?: return
        ProductListScreenManager.dismissProductListScreen(item.requestId)
        // Missing style or colour values become empty strings in the product that is opened.
        openProduct(ShopListProduct(ShopProduct.create(item.name, productId, item.retailerStyle ?: "", item.retailerColor ?: "")))
    }

    fun setLoadingVisible(visible: Boolean) {
        // Add-to-basket callbacks can arrive after the view is destroyed, so binding is not
        // touched then.
        if (view == null) return
        binding.loadingIndicator.isVisible = visible
    }

    private fun onFavoriteClicked() {
        val product = viewModel.product
        val checked = binding.wishlistCheckBox.isChecked
        // The product is changed before saving; if the save returns false, both the box and the
        // product go back to the old value.
        product.isFavorite = checked
        if (!appServices.productRepository.setFavorite(product)) {
            // Not saved: the box goes back to what is stored.
            binding.wishlistCheckBox.isChecked = !checked
            product.isFavorite = !checked
        } else if (checked) {
            // Only a successful add is tracked; a successful removal is not.
            appServices.analyticsTracker.trackAddToWishlist(product)
        }
    }

    private fun shareProduct() {
        // With no colour way yet, nothing is shared.
        val colorWay = viewModel.colorWay.value ?: return
        // Trailing slashes are trimmed from the base URL and the share path is added as it is, so
        // the path decides whether a slash joins them.
        val text = appServices.appConstant.baseUrl.trimEnd('/') + colorWay.shareUrl
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /** Opens the image full screen; the picture already shown travels along while the large one loads. */
    private fun openZoom(imageView: ImageView, url: String) {
        // The shown bitmap is scaled to 240 by 240, ignoring its aspect ratio; a drawable that is
        // not a bitmap sends no thumbnail.
        val thumbnail = (imageView.drawable as? BitmapDrawable)?.bitmap?.let {
            Bitmap.createScaledBitmap(it, ZOOM_THUMBNAIL_SIZE, ZOOM_THUMBNAIL_SIZE, true)
        }
        val intent = ProductDetailPageImageZoomActivity.createIntent(requireContext(), url, thumbnail)
        // The tapped image view is the shared element, named so the zoom screen can take it up.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), imageView, ZOOM_TRANSITION_NAME)
        startActivity(intent, options.toBundle())
    }

    private fun zoomCurrentImage() {
        // The pager's first child is taken as its RecyclerView; if it is not one, the zoom icon
        // does nothing.
        val pages = binding.imagePager.getChildAt(0) as? RecyclerView ?: return
        val holder = pages.findViewHolderForAdapterPosition(binding.imagePager.currentItem)
        val item = mediaAdapter.currentItems.getOrNull(binding.imagePager.currentItem) as? CarouselItem ?: return
        // Only an image page can zoom; a video page, or a page not yet bound, is ignored.
        if (holder is MediaCarouselAdapter.CarouselImageViewHolder) {
            openZoom(holder.binding.imageView, item.imageUrl)
        }
    }

    private fun openProduct(product: ShopListProduct) {
        // The new page replaces this one in the parent view's container; without a parent with an
        // id, nothing opens.
        val container = (view?.parent as? View)?.id ?: return
        parentFragmentManager.beginTransaction()
            .replace(container, newInstance(product, listName), ProductDetailPageFragment::class.simpleName)
            .addToBackStack(ProductDetailPageFragment::class.simpleName)
            .commit()
    }

    private fun onAddToBagClicked() {
        val sku = viewModel.skuToAdd()
        // No size to add yet: the size label asks for one instead.
        if (sku == null) {
            binding.sizeText.setText(R.string.pdp_select_size_first)
            return
        }
        if (configRepository.config.isRecaptchaEnabled) {
            // The add happens only in the reCAPTCHA success callback.
            initReCaptcha(onSuccess = { addToBag(sku) })
        } else {
            addToBag(sku)
        }
    }

    /** Adds one of [sku]; for in-store pickup, at the selected store. */
    private fun addToBag(sku: Sku) {
        // Without a detail nothing is added and the spinner is never shown.
        val detail = viewModel.productDetail.value ?: return
        val colorWay = viewModel.selectedColorWay
        // Pickup or shipping is fixed at this moment; a later change does not alter this add.
        val pickup = viewModel.shippingMethod.value is ProductShippingMethod.InStorePickup
        setLoadingVisible(true)
        viewLifecycleOwner.lifecycleScope.launch {
            // The saved store is read once and only for pickup; shipping passes null.
            val store = if (pickup) viewModel.shopByStoreUseCase.loadStoreOnce() else null
            // Set before the call, so onAddedToBasket has the size when the listener fires.
            addedSku = sku
            // Always a quantity of 1; the four trailing nulls are left unset.
            addToBasketViewModel.addToBasket(
                detail.productId, sku.skuId, colorWay.colorId, pickup, store, 1, detail.brand,
                null, null, null, null
            )
        }
    }

    /** The added-to-bag sheet, over the screen that holds this page. */
    override fun onAddedToBasket() {
        setLoadingVisible(false)
        // Any missing detail, colour way or added size ends here with the spinner already hidden
        // and no sheet.
        val detail = viewModel.productDetail.value ?: return
        val colorWay = viewModel.colorWay.value ?: return
        val sku = addedSku ?: return
        val price = colorWay.price
        // The list price shows only when on sale and unmasked, while the sale price hides only
        // when masked; the size text matches the size label's format.
        val item = ItemBagAddedBottomSheet.Companion.ItemUI(
            cartImageUrl = colorWay.images.firstOrNull()?.squareImageDetails?.url ?: "",
            isListPriceHidden = !price.isOnSale() || price.isPriceMasked,
            formattedListPrice = price.listPriceCents.formatCurrency(),
            isSalePriceHidden = price.isPriceMasked,
            price = price.priceCents().formatCurrency(),
            displayName = detail.name,
            colorDescription = colorWay.colorDescription ?: "",
            size = getString(R.string.size_format, sku.sizeLabel ?: sku.size),
            qty = 1
        )
        // Shown on the parent fragment manager, so the sheet sits over the screen that holds this
        // page.
        ItemBagAddedBottomSheet.newInstance(item).show(parentFragmentManager, ItemBagAddedBottomSheet::class.simpleName)
    }

    override fun onResult(error: ErrorResponse?) {
        setLoadingVisible(false)
        // A null error or a null message falls back to the generic add-to-cart text.
        displayError(error?.errorMessage ?: getString(R.string.add_to_cart_error))
    }

    companion object {
        private const val ARG_LIST_NAME = "arg_item_list_name"
        private const val SCREEN_NAME = "product_detail"
        /**
         * Passed to both image carousel adapters for the thumbnail and colour lists.
         */
        private const val THUMBNAIL_SIZE = 160
        /**
         * Edge length, in pixels, of the square bitmap handed to the zoom screen.
         */
        private const val ZOOM_THUMBNAIL_SIZE = 240
        /**
         * Must match the transition name the zoom screen gives its image.
         */
        private const val ZOOM_TRANSITION_NAME = "item_image"
        /** At most this many left is low stock. */
        private const val LOW_STOCK = 3

        /**
         * The product goes under the view model's ARG_PRODUCT key; listName may be null, and
         * onCreate then reads null.
         */
        fun newInstance(product: ShopListProduct, listName: String? = null): ProductDetailPageFragment {
            return ProductDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ProductDetailPageViewModel.ARG_PRODUCT, product)
                    putString(ARG_LIST_NAME, listName)
                }
            }
        }
    }
}
