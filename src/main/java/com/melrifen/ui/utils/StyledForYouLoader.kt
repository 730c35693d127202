/*
 * Builds and drives a tabbed "styled for you" widget made of a horizontal anchor-item list, a
 * paged row of outfit cards with dot indicators, and an empty-state view. loadView binds these
 * views from the layout, applies colour and spacing configs, and then obtains a view model from
 * ViewModelFactory through a callback, where tabs, adapters and listeners are created. Tabs are
 * identified by their literal titles, and tabTitles keeps them in tab order; the title decides
 * whether purchased or browsed cell view models feed the two adapters. refresh reuses the views
 * and the view model stored by loadView, so loadView must run first or the lateinit fields throw.
 */
package com.melrifen.ui.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.AnchorItemAdapter
import com.melrifen.ui.adaptor.StyledForYouOutfitsAdapter
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.StyledForYouConfigs
import com.melrifen.ui.model.StyledForYouInfo
import com.melrifen.ui.view.ViewPagerIndicator
import com.melrifen.ui.viewmodel.StyledForYouCellViewModel
import com.melrifen.ui.viewmodel.StyledForYouViewModel
import com.melrifen.ui.viewmodel.ViewModelFactory

import java.text.ParseException

/**
 * Registers itself with TemplateRefreshObservable under the viewId, so later template changes
 * restyle and rebuild the same views.
 */
class StyledForYouLoader: TemplateRefreshObserver{
    /**
     * Holds one title per tab added by setTabDetails, in tab order; setTabDetails reads
     * tabTitles[i] for tab i, so the two must stay in step.
     */
    private val tabTitles = mutableListOf<String>()
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var anchorItemRecyclerView: RecyclerView
    private lateinit var viewPagerIndicator: ViewPagerIndicator
    private lateinit var styledForYouViewModel: StyledForYouViewModel
    private lateinit var styledForYouConfigs: StyledForYouConfigs
    private lateinit var emptyStateView: ConstraintLayout

    /**
     * Only the anchor list's background is styled here; the colour config is a resource id
     * resolved through the context.
     */
    private fun anchorItemConfigs(context: Context, anchorItemConfig: StyledForYouConfigs.AnchorItems){
       anchorItemRecyclerView.setBackgroundColor(ContextCompat.getColor(context, anchorItemConfig.backgroundColor))
    }

    private fun onProductSelect(
        adapter: AnchorItemAdapter,
        styledForYouViewModel: StyledForYouViewModel,
        tabName: String?,
        viewModel: (StyledForYouCellViewModel?) -> Unit
    ) {
       // Assigning onItemClick replaces any earlier handler, which is why each tab switch calls
       // this again with its own tab name. A click jumps the pager to its first page without
       // animation, then picks the cell view model at the same position from the purchased or
       // browsed list and hands it to the callback.
       adapter.onItemClick = { position ->
           viewPager.setCurrentItem(0, false)
           var bundleSelectedCard: StyledForYouCellViewModel?
           if (tabName == "Past Purchases") {
               bundleSelectedCard = styledForYouViewModel.styledForYouPurchasedCellViewModel?.get(position)
               setUpDots(bundleSelectedCard?.bundleSize())
           } else {
               bundleSelectedCard = styledForYouViewModel.styledForYouBrowsedCellViewModel?.get(position)
               setUpDots(bundleSelectedCard?.bundleSize())
           }
           viewModel(bundleSelectedCard)
       }
    }

    /**
     * Adds at most two tabs, Past Purchases first and then Recently Browsed, and only for sources
     * with a size above zero. When only browsed data exists, the browsed tab is therefore at index
     * 0.
     */
    private fun setTabDetails(){
        val context = tabLayout.context
        if (styledForYouViewModel.purchasedSize > 0) {
            tabLayout.addTab(tabLayout.newTab())
            tabTitles.add("Past Purchases")
        }
        if (styledForYouViewModel.browsedSize > 0) {
            tabLayout.addTab(tabLayout.newTab())
            tabTitles.add("Recently Browsed")
        }
        tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                context,
                styledForYouConfigs.tabContext.indicatorColor
            )
        )
        tabLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                styledForYouConfigs.tabContext.backgroundColor
            )
        )
        // With a single tab, the indicator is painted in the background colour so it does not
        // show, and scrollable mode sizes the lone tab to its content. The mode is set again on
        // each pass, and every pass gives the same result.
        for (i in 0 until tabLayout.tabCount) {
            if (tabLayout.tabCount == 1) {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                tabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        context,
                        styledForYouConfigs.tabContext.backgroundColor
                    )
                )
            } else {
                tabLayout.tabMode = TabLayout.MODE_FIXED
            }
            tabLayout.getTabAt(i)?.setCustomView(R.layout.tab_text)

            val tab = tabLayout.getTabAt(i)
            val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tvTabTitle)
            tabTitle?.text = tabTitles[i]

            // The first tab added to a TabLayout becomes selected, so index 0 starts in the
            // selected label colour and index 1 in the unselected one; tabListener changes them
            // after that.
            when(i){
                0 -> tabTitle?.setTextColor(
                    ContextCompat.getColor(context,styledForYouConfigs.tabContext.labelSelectedColor)
                )
                1 -> tabTitle?.setTextColor(
                    ContextCompat.getColor(context, styledForYouConfigs.tabContext.labelFontColor)
                )
            }
            tabTitle?.typeface = ResourcesCompat.getFont(context,styledForYouConfigs.tabContext.labelFontFamilyAndWeight)
            tabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, styledForYouConfigs.tabContext.labelFontSize)
        }

        // With zero tabs, the empty state takes the place of the pager and its dots.
        if (tabLayout.tabCount > 0) {
            Visibility.gone(emptyStateView)
            Visibility.visible(viewPager)
            Visibility.visible(viewPagerIndicator)
        } else {
            Visibility.visible(emptyStateView)
            Visibility.gone(viewPager)
            Visibility.gone(viewPagerIndicator)
        }

    }

    /**
     * A bundle of exactly 1 hides the dots with invisible, which keeps their layout space. A null
     * size shows the indicator but loads nothing into it. Any other size, for example 3, loads
     * that many dots bound to viewPager.
     */
    private fun setUpDots(bundleSize: Int?) {
        if (bundleSize != 1) {
            Visibility.visible(viewPagerIndicator)
            bundleSize?.let {
                viewPagerIndicator.load(
                    it,
                    styledForYouConfigs.bullet.defaultColor,
                    styledForYouConfigs.bullet.highlightedColor,
                    styledForYouConfigs.bullet.paddingVertical,
                    viewPager
                )
            }
        } else {
            Visibility.invisible(viewPagerIndicator)
        }
    }

    private fun tabListener(context: Context, styledForYouViewModel: StyledForYouViewModel, anchorItemAdapter: AnchorItemAdapter, pagerAdapter: StyledForYouOutfitsAdapter) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The anchor scroll, the pager page and the view model's selection are reset to 0
                // before the data is swapped, so the new tab opens on its first item.
                anchorItemRecyclerView.scrollToPosition(0)
                viewPager.setCurrentItem(0, false)
                styledForYouViewModel.selectedPosition(0)
                // Customize the selected tab
                val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tvTabTitle)
                tabTitle?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        styledForYouConfigs.tabContext.labelSelectedColor
                    )
                )

                // The label text is read from the tab's custom view; when the tab has no custom
                // view, the view model's tabName supplies the title instead.
                val title = tabTitle?.text ?: styledForYouViewModel.tabName()

                if (title == "Past Purchases") {
                    anchorItemAdapter.notifyAdapter(StyledForYouContextType.PURCHASED)
                } else {
                    anchorItemAdapter.notifyAdapter(StyledForYouContextType.BROWSED)
                }

                // Load the appropriate view model based on tab title
                var bundleSelectedCard: StyledForYouCellViewModel?
                if (title == "Past Purchases") {
                    bundleSelectedCard =
                        styledForYouViewModel.styledForYouPurchasedCellViewModel?.firstOrNull()
                    pagerAdapter.notifyAdapter(bundleSelectedCard)
                    styledForYouViewModel.onContextClick("purchased")
                } else {
                    bundleSelectedCard =
                        styledForYouViewModel.styledForYouBrowsedCellViewModel?.firstOrNull()
                    pagerAdapter.notifyAdapter(bundleSelectedCard)
                    styledForYouViewModel.onContextClick("browsed")
                }

                setUpDots(bundleSelectedCard?.bundleSize())
                // Rebinds the item click handler so that clicks read from the list of the newly
                // selected tab.
                onProductSelect(anchorItemAdapter, styledForYouViewModel, title.toString()) { card ->
                    pagerAdapter.notifyAdapter(card)
                }
            }

            // Restores the unselected label colour, the counterpart of the selected colour set in
            // onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Customize the unselected tab
                val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tvTabTitle)
                tabTitle?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        styledForYouConfigs.tabContext.labelFontColor
                    )
                )
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Turning off clipping and padding with cardPeek on both sides lets the neighbouring cards
     * peek in at the edges. An offscreenPageLimit of 1 keeps one page on each side laid out so
     * those cards are drawn. cardGutter is passed straight to MarginPageTransformer, which takes
     * its margin in pixels.
     */
    private fun viewPagerConfigs(widget: StyledForYouConfigs.Widget){
        viewPager.clipChildren = false
        viewPager.clipToPadding = false
        viewPager.offscreenPageLimit = 1
        viewPager.setPadding(
            widget.cardPeek.dpToPx(),
            0,
            widget.cardPeek.dpToPx(),
            0
        )
        val pageDesginWithMargin = MarginPageTransformer(widget.cardGutter)
        viewPager.setPageTransformer(pageDesginWithMargin)
    }

    @Throws(ParseException::class)
    fun loadView(
        context: Context,
        views: Pair<View, ConstraintLayout>,
        styledForYou: StyledForYou,
        styledForYouInfo: StyledForYouInfo,
        displayProductListFromSDK: Boolean,
        outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
        viewId: String
    ){
        // views.first is the widget layout that the views are found in; views.second is the
        // container, which is stretched to match its parent.
        views.first.also { sfyView ->
            views.second.matchParent()
            this@StyledForYouLoader.tabLayout =
                sfyView.findViewById(R.id.sfyTabLayout)
            this@StyledForYouLoader.anchorItemRecyclerView =
                sfyView.findViewById(R.id.anchorItemRecyclerview)
            this@StyledForYouLoader.viewPager =
                sfyView.findViewById(R.id.sfyViewPager)
            this@StyledForYouLoader.viewPagerIndicator =
                sfyView.findViewById(R.id.viewPagerIndicator)
            this@StyledForYouLoader.emptyStateView =
                sfyView.findViewById(R.id.emptyStateView)

            // Stored before the factory call because setTabDetails and setUpDots read
            // styledForYouConfigs inside the callback.
            this@StyledForYouLoader.styledForYouConfigs =
                styledForYouInfo.styledForYouConfigs
            val anchorItemConfig = styledForYouInfo.styledForYouConfigs.anchorItems
            val widgetConfig = styledForYouInfo.styledForYouConfigs.widget

            anchorItemConfigs(context, anchorItemConfig)
            viewPagerConfigs(widgetConfig)

            ViewModelFactory.getStyledForYouViewModel(
                styledForYou = styledForYou,
                styledForYouInfo = styledForYouInfo,
                displayProductListFromSDK = displayProductListFromSDK,
                outfitBundleProductListScreenConfig = outfitBundleProductListScreenConfig,
                viewId = viewId
            ) { styledForYouViewModel ->
                this.styledForYouViewModel = styledForYouViewModel
                // Tabs are created before tabListener attaches its listener, so the automatic
                // selection of the first tab reaches no listener; the initial data is chosen below
                // instead.
                setTabDetails()

                // The initial choice follows the tab order of setTabDetails: purchased when that
                // tab exists, otherwise browsed. For example, purchasedSize 0 and browsedSize 4
                // give BROWSED with the first browsed card. With no tabs, the browsed branch is
                // still taken.
                val type: StyledForYouContextType
                var title: String? = "Past Purchases"
                val viewModel: StyledForYouCellViewModel?

                if (!tabTitles.contains("Past Purchases")) {
                    type = StyledForYouContextType.BROWSED
                    title = "Recently Browsed"
                    viewModel = styledForYouViewModel.styledForYouBrowsedCellViewModel?.firstOrNull()
                } else {
                    type = StyledForYouContextType.PURCHASED
                    viewModel = styledForYouViewModel.styledForYouPurchasedCellViewModel?.firstOrNull()
                }

                val anchorItemAdapter = AnchorItemAdapter(styledForYouViewModel, type)
                anchorItemRecyclerView.adapter = anchorItemAdapter

                val pagerAdapter = StyledForYouOutfitsAdapter(viewModel)
                viewPager.adapter = pagerAdapter

                setUpDots(viewModel?.bundleSize())
                onProductSelect(anchorItemAdapter, styledForYouViewModel, title) { card ->
                    pagerAdapter.notifyAdapter(card)
                }

                tabListener(context,styledForYouViewModel, anchorItemAdapter, pagerAdapter)

                // No tabs means no source had data, so the empty state is shown.
                if(tabTitles.size == 0){
                    Visibility.visible(emptyStateView)
                }
             }

        }
        // Runs after the factory call returns, outside the callback, and reports the config map
        // tagged with the widget type.
        DeviceMetricsManager.updateSDKParameters(
            styledForYouInfo.styledForYouConfigs.toMap(context),
            WidgetType.STYLED_FOR_YOU
        )
        TemplateRefreshObservable.register(viewId, this)

    }

    /**
     * Tabs and titles are cleared first so that setTabDetails rebuilds them from scratch. The tab
     * sizes and cards come from the view model stored by loadView. A config that is not a
     * StyledForYouConfigs keeps the previous styling.
     */
    override fun refresh(styledForYou: StyledForYou, widgetConfig: IWidgetConfig) {
        tabTitles.clear()
        tabLayout.removeAllTabs()
        if (widgetConfig is StyledForYouConfigs) {
            styledForYouConfigs = widgetConfig
            val context = tabLayout.context
            anchorItemConfigs(context, widgetConfig.anchorItems)
            viewPagerConfigs(widgetConfig.widget)
            // Passes the new bullet colours and padding to the existing indicator.
            viewPagerIndicator.updateIndicatorConfigs(
                widgetConfig.bullet.defaultColor,
                widgetConfig.bullet.highlightedColor,
                widgetConfig.bullet.paddingVertical
            )
        }
        setTabDetails()
        // Repeats the initial choice from loadView: the first purchased card when a Past Purchases
        // tab exists, otherwise the first browsed card or null.
        val viewModel = if(tabTitles.contains(
                "Past Purchases")){
            styledForYouViewModel.styledForYouPurchasedCellViewModel?.firstOrNull()
        }else{
            styledForYouViewModel.styledForYouBrowsedCellViewModel?.firstOrNull()
        }
        setUpDots(viewModel?.bundleSize())
        // Selects the first tab, which matches the card chosen just above.
        tabLayout.getTabAt(0)?.select()
    }

}
