/*
 * Shows a product list in a RecyclerView as one flat sequence: an optional carousel row at
 * position 0, then a search bar row, then one row per product. rebuildItems flattens the release
 * groups into two parallel lists, one of products and one of date-header flags. getItemViewType,
 * getItemCount and onBindViewHolder all offset product indexes by the one or two header rows.
 * Search text and tag buttons run the Filter, which fetches fresh groups from the listener,
 * rebuilds both lists and then refreshes the whole list. The carousel holder keeps a
 * Handler-driven timer that is paused while its pager is dragged and when the carousel scrolls out
 * of view.
 */
package ui.products

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters2.ImageCarouselPagerAdapter
import app.databinding.CarouselBinding
import app.databinding.ProductItemBinding
import app.databinding.SearchBarBinding
import app.res.IconIds
import app.res.StringResources
import app.util.ext.loadImageIfPresent
import app.util.ext.loadProductImage
import com.vallario.coreandroid.models.CarouselItem
import com.vallario.coreandroid.models.ReleaseGroups
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.core.model.temporal.products.formatPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When filterTags is null, the tag buttons still toggle their selected state and re-run the
 * filter, but no tag is recorded.
 */
class ProductAdapter(
    private var releaseGroups: ReleaseGroups,
    private val filterTags: ArrayList<String>?,
    private val listener: ProductClickListener,
    private val searchWatcher: TextWatcher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * These values are what getItemViewType returns and what onCreateViewHolder matches on; any
     * unmatched value falls through to a product row.
     */
    enum class ViewType(val value: Int) {
        CAROUSEL_TYPE(1),
        SEARCH_COMPONENT_TYPE(2),
        ITEM_TYPE(3)
    }

    /**
     * getReleaseGroups is called on every filter pass, so the listener is the source of the list
     * contents after construction.
     */
    interface ProductClickListener {
        fun onProductClick(releaseProduct: ReleaseProduct)
        fun onSearchSubmit()
        fun getReleaseGroups(): ReleaseGroups
    }

    /**
     * Taken from the first parent in onCreateViewHolder and null before that, so status strings
     * come out null and buildStatusIcon throws until a holder has been created.
     */
    private var context: Context? = null
    /**
     * Decides whether there are two header rows (carousel and search) or only one (search), which
     * shifts every product index.
     */
    private var showCarousel = false
    /**
     * Only the most recently created carousel holder is kept, and pauseCarousel and resumeCarousel
     * act on that one.
     */
    private var carouselHolder: CarouselViewHolder? = null
    private var searchHolder: SearchViewHolder? = null
    /**
     * Shared with CarouselViewHolder: each timer tick stores the pager's current page here, and
     * bindProducts restores the page from it when the carousel is rebound.
     */
    private var carouselPosition: Int = 0
    /**
     * products and releaseDates are kept the same length and index-aligned, and both are rebuilt
     * together in rebuildItems.
     */
    private val products = mutableListOf<ReleaseProduct>()
    private val releaseDates = mutableListOf<ReleaseDate>()
    /**
     * Holds the last filter constraint; it is written back into the search field when the bar is
     * bound, and the tag buttons re-filter with it.
     */
    private var searchQuery: String = ""

    init {
        rebuildItems()
    }

    /**
     * Example: group A with 2 products and group B with 3 give products 0..4 and dates
     * (A,true),(A,false),(B,true),(B,false),(B,false), so a header shows only on each group's
     * first row.
     */
    private fun rebuildItems() {
        products.clear()
        releaseDates.clear()
        var startPos = 0
        releaseGroups.groups.forEach { group ->
            val groupProducts = group.products
            products.addAll(groupProducts)
            // For an empty group the range is startPos..startPos-1, which is empty, so no date
            // entries are added and the two lists stay aligned.
            for (i in startPos..(startPos + groupProducts.size - 1)) {
                releaseDates.add(ReleaseDate(group.title, i == startPos))
            }
            startPos += groupProducts.size
        }
        // The carousel row exists only when there are carousel products; this changes item count
        // and view types.
        showCarousel = releaseGroups.carouselProducts.isNotEmpty()
    }

    /**
     * show is true only for the first product of its group, and ProductViewHolder uses it to show
     * or hide the date header.
     */
    data class ReleaseDate(
        val date: String,
        val show: Boolean
    )

    inner class ProductViewHolder(
        private val binding: ProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view property is set on both branches of each condition, because holders are
         * recycled and could otherwise keep the previous product's state.
         */
        fun bind(releaseProduct: ReleaseProduct, releaseDate: ReleaseDate) {
            with(binding) {
                root.setOnClickListener {
                    listener.onProductClick(releaseProduct)
                }
                // The description joins the date, name, subtitle and status text; before context
                // is set it is null.
                root.contentDescription = context?.getString(
                    StringResources.releaseItemDescription,
                    releaseDate.date,
                    releaseProduct.name,
                    releaseProduct.subtitle,
                    buildStatusText(releaseProduct)
                )
                // brandLogo picks which image loader is used. Both completion callbacks tint
                // grayscale images solid black with SRC_IN and clear the filter otherwise, so a
                // recycled view drops an earlier tint.
                releaseProduct.tileImageUrl.let {
                    val url = it
                    if (!releaseProduct.brandLogo) {
                        imageViewProduct.loadProductImage(
                            url,
                            releaseProduct.imageUrl,
                            product = releaseProduct,
                        ) {
                            if (releaseProduct.hasGrayscaleImage) {
                                imageViewProduct.setColorFilter(
                                    Color.BLACK,
                                    android.graphics.PorterDuff.Mode.SRC_IN
                                )
                            } else {
                                imageViewProduct.clearColorFilter()
                            }
                        }
                    } else {
                        imageViewProduct.loadImageIfPresent(
                            url,
                            releaseProduct.imageUrl
                        ) {
                            if (releaseProduct.hasGrayscaleImage) {
                                imageViewProduct.setColorFilter(
                                    Color.BLACK,
                                    android.graphics.PorterDuff.Mode.SRC_IN
                                )
                            } else {
                                imageViewProduct.clearColorFilter()
                            }
                        }
                    }
                    imageViewProduct.clipToOutline = true
                }
                productTitle.text = releaseProduct.name
                // The comparison with false is true only for a subtitle that is non-null and not
                // blank; null or blank hides the view.
                releaseProduct.subtitle.let {
                    if (it?.isBlank() == false) {
                        productSubtitle.visibility = View.VISIBLE
                        productSubtitle.text = it
                    } else {
                        productSubtitle.visibility = View.GONE
                    }
                }
                bindStatus(releaseProduct)
                // The date header appears only on the first product of each release group.
                releaseDateBinding.apply {
                    if (releaseDate.show) {
                        releasedBy.text = releaseDate.date
                        dateLayout.visibility = View.VISIBLE
                    } else {
                        dateLayout.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Uses the adapter-level status strings, not the carousel ones defined inside
         * CarouselViewHolder.
         */
        private fun bindStatus(product: ReleaseProduct) {
            binding.apply {
                val status = this@ProductAdapter.buildStatusText(product)
                if (status != null) {
                    productStatus.text = status
                    productStatus.visibility = View.VISIBLE
                } else {
                    productStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Backs the carousel row. It owns a copy of the carousel products indexed by pager page, and a
     * timer that restarts after each delay until it is stopped.
     */
    inner class CarouselViewHolder(
        private val binding: CarouselBinding
    ) : RecyclerView.ViewHolder(binding.root),
        ImageCarouselPagerAdapter.ItemClickListener,
        ViewPager.OnPageChangeListener {
        private var pagerAdapter: ImageCarouselPagerAdapter? = null
        /**
         * The timer interval in milliseconds (7 seconds).
         */
        private val autoScrollDelay = 7000L
        private val products = mutableListOf<ReleaseProduct>()
        private var handler: Handler? = null
        /**
         * Set only by pauseAutoScroll, so resumeAutoScroll restarts the timer only after an
         * explicit pause.
         */
        private var paused = false

        /**
         * carouselPosition must be a valid index into newProducts, because it is used directly to
         * pick the product whose details are shown. With an empty list nothing is rebound and the
         * earlier pager adapter stays in place.
         */
        fun bindProducts(
            context: Context,
            newProducts: List<ReleaseProduct>
        ) {
            with(binding) {
                this@CarouselViewHolder.products.clear()
                this@CarouselViewHolder.products.addAll(newProducts)
                if (this@CarouselViewHolder.products.isNotEmpty()) {
                    val carouselItems = this@CarouselViewHolder.products.map {
                        CarouselItem(
                            title = it.name,
                            imageUrl = it.imageUrl.toString(),
                        )
                    }
                    // This holder is passed twice, since it implements both the item-click and the
                    // page-change listener interfaces.
                    pagerAdapter = ImageCarouselPagerAdapter(context, carouselItems, this@CarouselViewHolder, this@CarouselViewHolder, true, false)
                    imagePager.adapter = pagerAdapter
                    pagerIndicator.setupWithViewPager(imagePager)
                    imagePager.currentItem = carouselPosition
                    bindProductDetails(this@CarouselViewHolder.products[carouselPosition])
                    startAutoScroll()
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout when
                    // there is only one page.
                    pagerIndicator.visibility = if (this@CarouselViewHolder.products.size > 1) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        /**
         * Runs on first bind and again on every page change, so the title, name, price and
         * call-to-action always follow the visible page.
         */
        private fun bindProductDetails(product: ReleaseProduct) {
            with(binding) {
                carouselProductTitle.text = product.reservationEvent?.data?.label
                productName.apply {
                    text = product.name
                    setOnClickListener {
                        listener.onProductClick(product)
                    }
                }
                bindCurrentProduct(product)
                productPrice.apply {
                    // Uses this holder's own buildStatusText, which returns the carousel strings;
                    // the price shows that status when there is one and the formatted price
                    // otherwise.
                    val status = this@CarouselViewHolder.buildStatusText(product)
                    text = status ?: product.price.formatPrice()
                    visibility = View.VISIBLE
                    setOnClickListener {
                        listener.onProductClick(product)
                    }
                }
            }
        }

        /**
         * Uses the adapter's status strings and icon, so the call-to-action text can differ from
         * the price label for the same product.
         */
        private fun bindCurrentProduct(product: ReleaseProduct) {
            binding.apply {
                val status = this@ProductAdapter.buildStatusText(product)
                if (status != null) {
                    productCallToAction.visibility = View.VISIBLE
                    ctaIcon.setImageDrawable(this@ProductAdapter.buildStatusIcon(product))
                    ctaText.text = status
                } else {
                    productCallToAction.visibility = View.GONE
                }
            }
        }

        /**
         * stopAutoScroll runs first so at most one callback is pending. The posted runnable stores
         * the pager's current page in carouselPosition and schedules itself again, repeating every
         * delay until stopped.
         */
        private fun startAutoScroll() {
            stopAutoScroll()
            // stopAutoScroll has just set handler to null, so a new Handler bound to the calling
            // thread's looper is created here on each start.
            handler ?: Handler().also { this.handler = it }
            handler?.postDelayed({
                carouselPosition = pagerAdapter?.currentPosition() ?: 0
                startAutoScroll()
            }, autoScrollDelay)
        }

        private fun stopAutoScroll() {
            // Passing null removes every pending callback and message on this handler, including
            // the self-rescheduling runnable.
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }

        /**
         * A winner gets the winner string whether or not the product was also entered; entered
         * alone gets the entered string; neither gives null.
         */
        private fun buildStatusText(product: ReleaseProduct): String? =
            when {
                product.isEntered && product.isWinner -> context?.getString(StringResources.carouselWinnerAction)
                product.isEntered -> context?.getString(StringResources.carouselEnteredAction)
                product.isWinner -> context?.getString(StringResources.carouselWinnerAction)
                else -> null
            }

        fun pauseAutoScroll() {
            paused = true
            stopAutoScroll()
        }

        fun resumeAutoScroll() {
            if (paused) {
                paused = false
                startAutoScroll()
            }
        }

        /**
         * State 0 is ViewPager's idle state, so dragging or settling pauses the timer and settling
         * back to idle resumes it.
         */
        override fun onPageScrollStateChanged(state: Int) {
            if (state == 0) {
                resumeAutoScroll()
            } else {
                pauseAutoScroll()
            }
        }

        /**
         * position indexes the holder's own products copy, which matches the pager items built in
         * bindProducts.
         */
        override fun onPageSelected(position: Int) {
            bindProductDetails(products[position])
        }

        override fun onItemClick(position: Int) {
            listener.onProductClick(products[position])
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) { /* no-op */ }
    }

    inner class SearchViewHolder(private val binding: SearchBarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * An empty query shows searchIcon and hides the magnifying glass; any text swaps the two.
         * Focus is requested in a coroutine on the main dispatcher, so it runs in a later
         * main-thread dispatch instead of inside this call.
         */
        fun bindSearchCriteria(searchCriteria: String) {
            with(binding) {
                if (searchCriteria.length == 0) {
                    searchMagnifyingGlass.visibility = View.GONE
                    searchIcon.visibility = View.VISIBLE
                } else {
                    searchMagnifyingGlass.visibility = View.VISIBLE
                    searchIcon.visibility = View.GONE
                }
                searchText.apply {
                    CoroutineScope(Dispatchers.Main).launch {
                        requestFocus()
                    }
                    // Text is set only for a non-empty query, and the cursor is then moved to the
                    // end of it.
                    if (searchCriteria.length > 0) {
                        setText(searchCriteria)
                        setSelection(length())
                    }
                }
            }
        }

        /**
         * Called from onBindViewHolder each time the search row is bound. It attaches
         * searchWatcher before restoring searchQuery, so the restore goes through the same
         * text-change path as typing.
         */
        fun bindListeners() {
            with(binding) {
                searchText.apply {
                    addTextChangedListener(searchWatcher)
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            listener.onSearchSubmit()
                            true
                        } else {
                            false
                        }
                    }
                    setText(searchQuery)
                    // Focus is requested only when the restored query has non-blank text.
                    if (searchQuery.length > 0 && searchQuery.isBlank().not()) {
                        CoroutineScope(Dispatchers.Main).launch {
                            requestFocus()
                        }
                    }
                    setSelection(length())
                }
                // Clearing the text reaches searchWatcher like any other edit.
                searchMagnifyingGlass.setOnClickListener {
                    searchText.setText("")
                }
                searchIcon.setOnClickListener {
                    listener.onSearchSubmit()
                }
                // Each tag button flips its selected state, adds or removes its tag to match, and
                // re-runs the filter with the current query so the list is rebuilt.
                menButton.setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        filterTags?.add("Men")
                    } else {
                        filterTags?.remove("Men")
                    }
                    filter.filter(searchQuery)
                }
                womenButton.setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        filterTags?.add("Women")
                    } else {
                        filterTags?.remove("Women")
                    }
                    filter.filter(searchQuery)
                }
                boysButton.setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        filterTags?.add("Boys'")
                    } else {
                        filterTags?.remove("Boys'")
                    }
                    filter.filter(searchQuery)
                }
                girlsButton.setOnClickListener {
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        filterTags?.add("Girls'")
                    } else {
                        filterTags?.remove("Girls'")
                    }
                    filter.filter(searchQuery)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only the first parent's context is kept, and the carousel bind and status helpers rely
        // on it from then on.
        if (context == null) context = parent.context
        return when (viewType) {
            ViewType.CAROUSEL_TYPE.value -> {
                val binding = CarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CarouselViewHolder(binding).also { carouselHolder = it }
            }
            ViewType.SEARCH_COMPONENT_TYPE.value -> {
                val binding = SearchBarBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SearchViewHolder(binding).also { searchHolder = it }
            }
            else -> {
                val binding = ProductItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductViewHolder(binding)
            }
        }
    }

    /**
     * Example: with a carousel, position 2 maps to product 0; without one, position 1 maps to
     * product 0.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ProductViewHolder -> {
                // Product rows follow the header rows (optional carousel, then search bar)
                val itemPosition = if (showCarousel) (position - 2) else (position - 1)
                holder.bind(products[itemPosition], releaseDates[itemPosition])
            }
            is SearchViewHolder -> holder.bindListeners()
            is CarouselViewHolder -> holder.bindProducts(
                context!!,
                releaseGroups.carouselProducts
            )
        }
    }

    /**
     * With a carousel: 0 is carousel, 1 is search, 2 and up are products. Without one: 0 is
     * search, 1 and up are products.
     */
    override fun getItemViewType(position: Int) =
        when (position) {
            0 -> if (showCarousel) {
                ViewType.CAROUSEL_TYPE.value
            } else {
                ViewType.SEARCH_COMPONENT_TYPE.value
            }
            1 -> {
                if (showCarousel) {
                    ViewType.SEARCH_COMPONENT_TYPE.value
                } else {
                    ViewType.ITEM_TYPE.value
                }
            }
            else -> ViewType.ITEM_TYPE.value
        }

    /**
     * One extra row for the search bar and a second for the carousel, matching the offsets in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int =
        if (showCarousel) {
            (products.size + 2)
        } else {
            (products.size + 1)
        }

    /**
     * Updates the search bar's icons and text only if a search holder exists, then filters on the
     * same text.
     */
    fun search(searchCriteria: String) {
        searchHolder?.bindSearchCriteria(searchCriteria)
        filter.filter(searchCriteria)
    }

    fun updateCarouselPlayback(layoutManager: LinearLayoutManager) {
        // Resumes only when the first visible item is the carousel (0) and pauses otherwise.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            resumeCarousel()
        } else {
            pauseCarousel()
        }
    }

    fun pauseCarousel() {
        carouselHolder?.pauseAutoScroll()
    }

    fun resumeCarousel() {
        carouselHolder?.resumeAutoScroll()
    }

    /**
     * A product that is both entered and a winner gets a combined string, unlike the carousel
     * version, which collapses it to the winner string.
     */
    private fun buildStatusText(product: ReleaseProduct): String? =
        when {
            product.isEntered && product.isWinner -> context?.getString(StringResources.statusEnteredWinner)
            product.isEntered -> context?.getString(StringResources.statusEntered)
            product.isWinner -> context?.getString(StringResources.statusWinner)
            else -> null
        }

    /**
     * Shows the winner icon whenever isWinner is true and the entered icon when only isEntered is
     * true. Context must already be set, or the non-null assertion throws.
     */
    private fun buildStatusIcon(product: ReleaseProduct): Drawable? =
        when {
            product.isEntered -> {
                if (product.isWinner) {
                    AppCompatResources.getDrawable(context!!, IconIds.winnerIcon)
                } else {
                    AppCompatResources.getDrawable(context!!, IconIds.enteredIcon)
                }
            }
            product.isWinner -> AppCompatResources.getDrawable(context!!, IconIds.winnerIcon)
            else -> null
        }

    /**
     * A new Filter is returned on every call. Android runs performFiltering on a worker thread and
     * publishResults on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraints: CharSequence?): FilterResults? {
                // The constraint is stored but not matched against products; the rows come from
                // the listener's current groups. A null constraint returns null, so publishResults
                // does nothing.
                constraints?.let { query ->
                    searchQuery = query.toString()
                    releaseGroups = listener.getReleaseGroups()
                    updateReleaseGroups(releaseGroups)
                    return FilterResults().apply {
                        // The result points at the adapter's own products list, which has just
                        // been rebuilt.
                        values = products
                    }
                } ?: return null
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                results ?: return
                // The whole list is refreshed, header rows included, because the view types can
                // change when showCarousel changes.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the groups and rebuilds both lists without notifying the RecyclerView, so the
     * caller must trigger a refresh itself (the filter does this in publishResults).
     */
    fun updateReleaseGroups(newReleaseGroups: ReleaseGroups) {
        releaseGroups = newReleaseGroups
        rebuildItems()
    }

    /**
     * Searches only the currently built list and returns the first product whose id, color and
     * style code all match, or null if none does.
     */
    fun findProduct(productId: String, colorId: String, styleId: String): ReleaseProduct? {
        return products.firstOrNull {
            it.productId == productId &&
            it.color == colorId &&
            it.styleCode == styleId
        }
    }
}
