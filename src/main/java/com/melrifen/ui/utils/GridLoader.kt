/*
 * Builds a horizontal, paged grid of outfits inside a widget view once ViewModelFactory delivers a
 * GridViewModel, then keeps that grid current. The callback in loadView caches the views and the
 * view model, sizes the parent container, configures the RecyclerView and its adapter, and wires
 * an optional page indicator with a snap helper. It registers for refreshes under viewId only at
 * the end of that setup. A GridConfig refresh re-runs sizing and RecyclerView setup, reloads the
 * indicator and scrolls back to the start. A replacement event redraws the whole adapter. The
 * helpers and refresh read the lateinit gridViewModel and view, so they depend on the loadView
 * callback having run first.
 */
package com.melrifen.ui.utils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.ui.R
import com.melrifen.ui.adaptor.GridAdapter
import com.melrifen.ui.model.GridConfig
import com.melrifen.ui.model.GridInfo
import com.melrifen.ui.model.IndicatorConfigs
import com.melrifen.ui.view.RecyclerViewItemDecoration
import com.melrifen.ui.view.pageindicator.PageIndicator
import com.melrifen.ui.view.pageindicator.PageSnapHelper
import com.melrifen.ui.viewmodel.GridViewModel
import com.melrifen.ui.viewmodel.ViewModelFactory

internal class GridLoader : TemplateRefreshObserver, ReplacementObserver {

    private var gridAdapter: GridAdapter? = null
    private lateinit var gridViewModel: GridViewModel
    private var gridRecyclerView: RecyclerView? = null
    private var clParent: ConstraintLayout? = null
    private var pageIndicator: PageIndicator? = null
    private lateinit var view: View
    /**
     * Holds the last bullet settings applied. A refresh whose config is not a GridConfig can then
     * still reload the indicator with them.
     */
    private var bullet: GridConfig.Bullet? = null

    /**
     * A null bullet leaves the indicator untouched. Otherwise its colors and paddings configure
     * the indicator against the grid's RecyclerView.
     */
    private fun pageIndicatorConfigs(gridRecyclerView: RecyclerView, bullet: GridConfig.Bullet?) {
        bullet?.let {
            val pageIndicatorConfig = IndicatorConfigs(
                it.unselectedColor,
                it.selectedColor,
                it.paddingVertical,
                it.paddingHorizontal,
            )
            pageIndicator?.load(gridRecyclerView, pageIndicatorConfig)
            // The visibility change is queued on the view's message queue to run after 5 ms, after
            // load has returned, rather than inside it.
            pageIndicator?.postDelayed({
                pageIndicator?.setVisibility(View.VISIBLE)
            }, 5L)
        }
    }

    /**
     * This runs at load and again on every GridConfig refresh. It also paints the root view with
     * the widget's background color resource.
     */
    private fun recyclerViewConfigs(gridViewModel: GridViewModel, view: View) {
        val gridConfig = gridViewModel.gridConfigs()
        gridRecyclerView?.let {
            it.isHorizontalScrollBarEnabled = gridConfig.showScrollBar

            val widgetConfig = gridViewModel.widgetConfigs()
            // setHeightOfWidget computes the grid height with the same call, so the RecyclerView
            // height and the container height agree.
            val rvHeight = it.gridDimensions(widgetConfig.first, widgetConfig.second)
            it.layoutParams.height = rvHeight
            val horizontalPadding = widgetConfig.first.padding(view)
            // Density is truncated before use, so a density of 2.625 is passed as 2.
            val horizontalSpacing = gridViewModel.cardGutter(it.resources.displayMetrics.density.toInt())
            // addItemDecoration appends to any decorations already attached, and this method
            // repeats on refresh, so clearing comes first.
            it.removeItemDecoration()
            it.addItemDecoration(RecyclerViewItemDecoration(horizontalSpacing))
            it.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                gridConfig.widget.backgroundColor
            )
        )
    }

    // Widget height = vertical padding + grid height + page indicator height.
    private fun setHeightOfWidget(gridConfig: GridConfig) {
        val density = view.resources.displayMetrics.density
        val topPadding = view.resources.getDimensionPixelSize(R.dimen.size_8)
        val widgetConfig = gridViewModel.widgetConfigs()
        val rvHeight = gridRecyclerView?.let {
            it.gridDimensions(widgetConfig.first, widgetConfig.second)
        }
        val verticalPadding = 16f * density
        // The bullet's vertical padding is scaled by density. For example, 10 at density 2 gives
        // 20 px.
        val bottomPadding = density * gridConfig.bullet.paddingVertical
        val indicatorHeight = gridViewModel.indicatorHeight(topPadding, bottomPadding)
        // Without a RecyclerView, the container is neither sized nor hidden.
        rvHeight?.let {
            // For example, at density 2 with a 400 px grid and a 40 px indicator, the height is 32
            // + 400 + 40 = 472 px.
            val clParentHeight = verticalPadding + it + indicatorHeight
            if (gridViewModel.shouldSetWidgetHeight()) {
                clParent?.visibility = View.VISIBLE
                clParent?.layoutParams?.height = clParentHeight.toInt()
            } else {
                view.topPadding(0f)
                clParent?.visibility = View.GONE
            }
        }
    }

    fun loadView(
        view: View,
        outfits: Outfits,
        gridInfo: GridInfo,
        displayProductListFromSDK: Boolean,
        productListScreenTemplate: ProductListScreenTemplate,
        viewId: String,
    ) {
        ViewModelFactory.getGridViewModel(outfits, gridInfo, displayProductListFromSDK, productListScreenTemplate, viewId) {
            gridViewModel = it
            view.topPadding(16f)
            // The replacement subscription uses a fixed key shared by every loader that registers
            // with it.
            ReplacementObservable.register("MELRIFEN_UPDATE_REPLACEMENT", this)
            gridAdapter = GridAdapter(gridViewModel)
            val gridConfig = gridInfo.gridConfig
            gridRecyclerView = view.findViewById(R.id.rvMelrifenUIApi)
            pageIndicator = view.findViewById(R.id.pageIndicator)
            clParent = view.findViewById(R.id.clParent)
            // This is assigned before setHeightOfWidget and recyclerViewConfigs, because both read
            // view.
            this.view = view

            setHeightOfWidget(gridConfig)

            gridRecyclerView?.apply {
                // Clears any fling listener left on a reused RecyclerView before a snap helper is
                // attached below.
                setOnFlingListener(null)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerViewConfigs(gridViewModel, view)
                adapter = gridAdapter
                // The indicator and the snap helper are set up only when the layout contains a
                // pageIndicator view.
                pageIndicator?.let { indicator ->
                    bullet = gridConfig.bullet
                    pageIndicatorConfigs(this, bullet)
                    Visibility.visible(indicator)
                    val pagerSnapHelper = PageSnapHelper(indicator)
                    pagerSnapHelper.attachToRecyclerView(this)
                }
            }

            // Registration comes after every field is set, so refresh calls received through it
            // find the lateinit fields initialized.
            TemplateRefreshObservable.register(viewId, this)
        }
    }

    override fun replacement(position: Int) {
        // The position is ignored and every visible card is rebound.
        gridAdapter?.notifyDataSetChanged()
    }

    override fun refresh(outfits: Outfits, widgetConfig: IWidgetConfig) {
        widgetConfig?.let {
            // The indicator is shown again only by pageIndicatorConfigs' delayed post, which needs
            // a non-null bullet.
            pageIndicator?.setVisibility(View.GONE)
            if (it is GridConfig) {
                setHeightOfWidget(it)
                recyclerViewConfigs(gridViewModel, view)
                bullet = it.bullet
            }
        }
        // This also runs for configs that are not a GridConfig, using the previously stored
        // bullet.
        gridRecyclerView?.let { pageIndicatorConfigs(it, bullet) }
        gridRecyclerView?.scrollToPosition(0)
    }
}
