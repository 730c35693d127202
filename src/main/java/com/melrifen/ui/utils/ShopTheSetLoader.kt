/*
 * Renders a shop-the-set widget: two ViewPager2 carousels for top and bottom products, each paired
 * with a detail panel showing the selected product's image, name and price. load looks up the
 * views, gets a view model from ViewModelFactory through a callback, fills both panels, then in a
 * nested callback attaches adapters, applies styling from the config, wires page and click
 * listeners, reports the first item and set views, and registers for template refreshes. Page
 * changes redraw the matching panel and report views to the view model, and panel clicks ask it
 * for a URL to open in a web view. refresh swaps in new config or data and redraws. All lateinit
 * fields are set inside load's callbacks, so every other method depends on those callbacks having
 * run first.
 */
package com.melrifen.ui.utils

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.util.ShopTheSetActionItemPosition
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.ShopTheSetAdapter
import com.melrifen.ui.model.ShopTheSetConfigs
import com.melrifen.ui.model.ShopTheSetInfo
import com.melrifen.ui.viewmodel.ShopTheSetCellViewModel
import com.melrifen.ui.viewmodel.ShopTheSetViewModel
import com.melrifen.ui.viewmodel.ViewModelFactory

internal class ShopTheSetLoader : TemplateRefreshObserver {
    /**
     * Set only inside load's ViewModelFactory callbacks; reading any of these fields earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var topProductsViewPager: ViewPager2
    private lateinit var clTopSection: ConstraintLayout
    private lateinit var clProductDetailView: ConstraintLayout
    internal lateinit var bottomProductsViewPager: ViewPager2
    internal lateinit var shopTheSetViewModel: ShopTheSetViewModel
    internal lateinit var topIncludedView: ConstraintLayout
    internal lateinit var bottomIncludedView: ConstraintLayout
    internal lateinit var topProductAdapter: ShopTheSetAdapter
    internal lateinit var bottomProductAdapter: ShopTheSetAdapter

    /**
     * Applies the carousel's vertical padding to the top section, equal on top and bottom, with
     * zero horizontal padding.
     */
    private fun carouselViewConfigs() {


        val carousel = shopTheSetViewModel.shopTheSetInfo.shopTheSetConfig.carousel
        val padding = carousel.paddingVertical.padding(clTopSection)

        clTopSection.setPadding(0, padding, 0, padding)
    }

    /**
     * Sets the image background drawable from the cell's item list config, then converts the
     * configured image size to pixels on top of the view's existing layout params.
     */
    private fun itemImageConfigs(view: AppCompatImageView, vm: ShopTheSetCellViewModel) {
        val tvProductList = vm.itemListConfigs()
        view.background = ContextCompat.getDrawable(view.context, tvProductList.itemImageBackground)
        view.layoutParams = tvProductList.imageSize.toPixelSize(view.context, view.layoutParams)
    }

    /**
     * Styles the product name from the cell's config; the font size is read as scale-independent
     * pixels (sp).
     */
    private fun itemNameConfigs(view: AppCompatTextView, vm: ShopTheSetCellViewModel) {
        val itemList = vm.itemListConfigs()
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                itemList.itemNameFontColor
            )
        )
        view.typeface =
            ResourcesCompat.getFont(view.context, itemList.itemNameFontFamilyAndWeight)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemList.itemNameFontSize)
    }

    /**
     * If the cell has no price utility, the safe call yields null and the price text is cleared;
     * font and size are applied either way.
     */
    private fun itemPriceConfigs(view: AppCompatTextView, vm: ShopTheSetCellViewModel) {
        val priceUtility = vm.priceUtility()
        view.text = priceUtility?.priceToDisplay(
            view.context,
            view.context.resources.getString(R.string.currency_symbol),
            vm.priceConfigs()
        )
        view.typeface =
            ResourcesCompat.getFont(view.context, vm.priceConfigs().priceFontFamilyAndWeight)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, vm.priceConfigs().priceFontSize)
    }

    /**
     * The background color comes from the shared widget config, while the padding comes from the
     * cell's own item list config; horizontal padding goes on left and right, vertical on top and
     * bottom.
     */
    private fun productDetailItemViewConfigs(
        layout: LinearLayout,
        vm: ShopTheSetCellViewModel
    ) {
        val itemList = vm.itemListConfigs()
        layout.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    shopTheSetViewModel.shopTheSetInfo.shopTheSetConfig.itemList.itemBackgroundColor
                )
            )
            val verticalPadding = itemList.itemPaddingVertical.padding(layout)
            val horizontalPadding = itemList.itemPaddingHorizontal.padding(layout)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    /**
     * Styles the container of both detail panels with the item list's background color and
     * padding.
     */
    private fun productDetailViewConfig() {
        val itemList = shopTheSetViewModel.shopTheSetInfo.shopTheSetConfig.itemList
        clProductDetailView.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    itemList.backgroundColor
                )
            )
            val verticalPadding = itemList.paddingVertical.padding(this)
            val horizontalPadding = itemList.paddingHorizontal.padding(this)
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }
    }

    /**
     * Moves both carousels to the view model's current top and bottom indexes without animation;
     * refresh calls this after replacing the set data.
     */
    private fun setItemPosition() {
        val config = shopTheSetViewModel.shopTheSetInfo.shopTheSetConfig
        topProductsViewPager.setCurrentItem(
            shopTheSetViewModel.indexOfTop(),
            false
        )
        bottomProductsViewPager.setCurrentItem(
            shopTheSetViewModel.indexOfBottom(),
            false
        )
    }

    /**
     * The view is an included detail layout whose children are found by id. When vm is null, Glide
     * gets a null URL, the name is set to null, and the styling calls are skipped, so earlier
     * styling stays.
     */
    internal fun setProductDetails(view: ConstraintLayout, vm: ShopTheSetCellViewModel?) {
        val imageViewProduct = view.findViewById<AppCompatImageView>(R.id.imgProduct)
        val tvProductName = view.findViewById<AppCompatTextView>(R.id.tvProductName)
        val tvPrice = view.findViewById<AppCompatTextView>(R.id.tvPrice)
        val layout = view.findViewById<LinearLayout>(R.id.itemLayout)
        val item = vm?.itemSet()
        Glide.with(imageViewProduct).load(item?.baseImageUrl).into(imageViewProduct)
        tvProductName.text = item?.name

        vm?.let {
            itemNameConfigs(tvProductName, it)
            itemPriceConfigs(tvPrice, it)
            itemImageConfigs(imageViewProduct, it)
            productDetailItemViewConfigs(layout, it)
        }
    }

    /**
     * Any view whose id is not the top panel's id counts as BOTTOM. The view model gets both
     * carousels' current indexes and answers through a callback; a web view opens only when that
     * callback gives a non-null value.
     */
    internal fun shopTheSetItemListener(view: ConstraintLayout) {
        view.setOnClickListener {
            val position = if (view.id == R.id.topSectionProductDetails) {
                ShopTheSetActionItemPosition.TOP
            } else {
                ShopTheSetActionItemPosition.BOTTOM
            }
            shopTheSetViewModel.onItemClick(
                topProductsViewPager.currentItem,
                bottomProductsViewPager.currentItem,
                position

            ) {
                if (it != null) {
                    view.context.openWebView(it)
                }
            }
        }
    }

    /**
     * Reapplies all config-driven styling; load calls it once its adapters are set, and refresh
     * calls it after swapping the config.
     */
    internal fun shopTheSetViewUpdate() {
        val shopTheSetConfig = shopTheSetViewModel.shopTheSetInfo.shopTheSetConfig
        viewPagerConfigs(topProductsViewPager, shopTheSetViewModel.indexOfTop())
        viewPagerConfigs(bottomProductsViewPager, shopTheSetViewModel.indexOfBottom())
        carouselViewConfigs()
        productDetailViewConfig()
        clTopSection.setBackgroundColor(
            ContextCompat.getColor(
                clTopSection.context,
                shopTheSetConfig.carousel.backgroundColor
            )
        )
    }

    /**
     * Sets the carousel layout so neighboring cards show: padding of cardPeek on both sides with
     * clipping turned off lets adjacent pages draw in that padding. The margin transformer puts
     * imageGutter between pages, and one page on each side is kept built.
     */
    private fun viewPagerConfigs(viewPager: ViewPager2, index: Int) {
        val shopTheSetInfo = shopTheSetViewModel.shopTheSetInfo
        val pageTransformer =
            MarginPageTransformer(shopTheSetInfo.shopTheSetConfig.carousel.imageGutter)
        val padding = shopTheSetInfo.shopTheSetConfig.carousel.cardPeek.dpToPx()

        viewPager.apply {
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = 1
            setPadding(padding, 0, padding, 0)
            setCurrentItem(index, false)
            setPageTransformer(pageTransformer)
        }
    }

    /**
     * The listener picks its side by the pager's id. On each selection it refreshes that adapter,
     * redraws the paired panel from the cell view model at the new position, then reports an item
     * view and a set view for that side.
     */
    internal fun viewPagerListener(
        viewPager: ViewPager2?,
        constraintLayout: ConstraintLayout
    ) {
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val target = if (viewPager.id == R.id.topProductsViewPager) {
                    topProductAdapter.notifyAdapter(topProductsViewPager.currentItem)
                    setProductDetails(
                        constraintLayout,
                        shopTheSetViewModel.topCellViewModelList()?.get(position)
                    )
                    ShopTheSetActionItemPosition.TOP

                } else {
                    bottomProductAdapter.notifyAdapter(position)
                    setProductDetails(
                        constraintLayout,
                        shopTheSetViewModel.bottomCellViewModelList()?.get(position)
                    )
                    ShopTheSetActionItemPosition.BOTTOM
                }
                onItemView(target)
                onSetView(target)
            }
        })
    }

    /**
     * views.first is searched for the child views, and views.second is the container made to match
     * its parent.
     */
    fun load(views: Pair<View, ConstraintLayout>, shopTheSet: ShopTheSet, shopTheSetInfo: ShopTheSetInfo, viewId: String) {
        val view = views.first
        val parentView = views.second
        parentView.matchParent()
        ViewModelFactory.getShopTheSetViewModel(shopTheSet, shopTheSetInfo, viewId) { updatedVm ->
            topProductsViewPager = view.findViewById(R.id.topProductsViewPager)
            bottomProductsViewPager = view.findViewById(R.id.bottomProductsViewPager)
            topIncludedView = view.findViewById(R.id.topSectionProductDetails)
            bottomIncludedView = view.findViewById(R.id.bottomSectionProductDetails)
            clTopSection = view.findViewById(R.id.clTopSection)
            clProductDetailView = view.findViewById(R.id.clProductDetailsView)
            shopTheSetViewModel = updatedVm
            // Both panels are filled at the view model's starting indexes before any adapter
            // exists.
            val indexOfTop = shopTheSetViewModel.indexOfTop()
            val indexOfBottom = shopTheSetViewModel.indexOfBottom()
            setProductDetails(
                topIncludedView,
                shopTheSetViewModel.topCellViewModelList()
                    ?.get(indexOfTop)
            )
            setProductDetails(
                bottomIncludedView,
                shopTheSetViewModel.bottomCellViewModelList()
                    ?.get(indexOfBottom)
            )
            // Adapters are attached before shopTheSetViewUpdate so that its setCurrentItem calls
            // have pages to move to.
            ViewModelFactory.getShopTheSetViewModel(shopTheSet, shopTheSetInfo, viewId) { vm ->
                topProductAdapter = ShopTheSetAdapter(vm, ShopTheSetViewType.TOP_PRODUCT_VIEW)
                topProductsViewPager.adapter = topProductAdapter
                bottomProductAdapter = ShopTheSetAdapter(vm, ShopTheSetViewType.BOTTOM_PRODUCT_VIEW)
                bottomProductsViewPager.adapter = bottomProductAdapter
                shopTheSetViewUpdate()
                // Listeners are registered after the initial positioning, so that setup does not
                // count as a user page change.
                viewPagerListener(topProductsViewPager, topIncludedView)
                viewPagerListener(bottomProductsViewPager, bottomIncludedView)
                shopTheSetItemListener(topIncludedView)
                shopTheSetItemListener(bottomIncludedView)
                // Initial impressions: an item view for each side, and one set view, reported as
                // TOP.
                onItemView(ShopTheSetActionItemPosition.TOP)
                onItemView(ShopTheSetActionItemPosition.BOTTOM)
                onSetView(ShopTheSetActionItemPosition.TOP)
                // Registers this loader under viewId so later template updates reach refresh.
                TemplateRefreshObservable.register(viewId, this)
            }
            // Sends the widget config, as a map built with the view's context, to
            // DeviceMetricsManager, tagged as SHOP_THE_SET.
            DeviceMetricsManager.updateSDKParameters(
                shopTheSetInfo.shopTheSetConfig.toMap(view.context),
                WidgetType.SHOP_THE_SET
            )
        }
    }

    /**
     * Passes both carousels' current indexes along with the side that triggered the view.
     */
    fun onItemView(itemPosition: ShopTheSetActionItemPosition) {
        shopTheSetViewModel.onItemView(topProductsViewPager.currentItem, bottomProductsViewPager.currentItem,itemPosition)

    }

    fun onSetView(itemPosition: ShopTheSetActionItemPosition) {
        shopTheSetViewModel.onSetView(topProductsViewPager.currentItem, bottomProductsViewPager.currentItem, itemPosition)
    }


    /**
     * A new config is applied only when it is a ShopTheSetConfigs; other config types are ignored.
     * Both panels are then redrawn from the view model's current top and bottom cells, even when
     * only the config changed.
     */
    override fun refresh(shopTheSet: ShopTheSet, widgetConfig: IWidgetConfig) {
        widgetConfig?.let {
            if (widgetConfig is ShopTheSetConfigs) {
                shopTheSetViewModel.shopTheSetInfo.shopTheSetConfig = widgetConfig
                shopTheSetViewUpdate()
            }
        }
        shopTheSet?.let {
            shopTheSetViewModel.shopTheSet = shopTheSet
            setItemPosition()
        }
        setProductDetails(
            topIncludedView,
            shopTheSetViewModel.topProductCellViewModel()
        )
        setProductDetails(
            bottomIncludedView,
            shopTheSetViewModel.bottomProductCellViewModel()
        )
    }
}
