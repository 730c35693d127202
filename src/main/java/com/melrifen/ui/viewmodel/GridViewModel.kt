/*
 * Builds the data behind a grid widget from an Outfits response. filterOutfits keeps only outfits
 * with 4 to 6 items, puts each anchor item first, and pushes the result into MixAndMatchManager.
 * Per-outfit cell view models and a list of layout styles are then built from that filtered data,
 * in step with each other. Layout helpers derive sizes from the shared gridConfig.
 * updateWidgetDetails repeats the whole build in the same order when new outfits arrive.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.util.WidgetRefreshObservable
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.GridConfig
import com.melrifen.ui.model.GridInfo
import com.melrifen.styliticsdata.util.getAnchorItem
import com.melrifen.ui.utils.GridItemStyle
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.ProductListScreenTemplate
import com.melrifen.ui.utils.TrackingUtility
import com.melrifen.ui.utils.WidgetType
import com.melrifen.ui.utils.onWidgetRefresh
import com.melrifen.ui.utils.requestId

class GridViewModel(
    private var outfits: Outfits,
    var gridInfo: GridInfo,
    private val displayProductListFromSDK: Boolean,
    private val productListScreenTemplate: ProductListScreenTemplate,
    val viewId: String
) {
    init {
        updateWidgetType()
    }

    private fun filterOutfits(): Outfits {
        val outfitsList = outfits.list.filter {
            val itemsSize = it.items?.size
            // A null items list gives a null size, which is not in the range, so such outfits are
            // dropped, as are outfits with 3 or 7 items.
            itemsSize in 4..6
        }.map {
            val anchorItem = it.getAnchorItem()
            val items = it.items?.toMutableList()
            // For example, [a, b, anchor, c] becomes [anchor, a, b, c]; outfits without an anchor
            // keep their order.
            if (items != null && anchorItem != null) {
                items.remove(anchorItem)
                items.add(0, anchorItem)
            }
            it.copy(items = items)
        }

        val sdkParsedData = Outfits(
            isMixAndMatchEnabled = outfits.isMixAndMatchEnabled,
            localizationVersion = outfits.localizationVersion,
            accountId = outfits.accountId,
            list = outfitsList
        )

        // This updates shared manager state, which GridCellViewModel reads when resolving image
        // URLs.
        MixAndMatchManager.updateMixAndMatchData(sdkParsedData)
        return sdkParsedData
    }


    /**
     * These initializers run after the init block, which uses only the constructor's outfits.
     * outfitTypesList and gridCellViewModel read outfitsData, so they must stay below it.
     */
    private var outfitsData = filterOutfits()
    private var outfitTypesList = outfitTypeList()
    var gridCellViewModel = outfitsData.list.map {
        GridCellViewModel(it, gridInfo, displayProductListFromSDK, productListScreenTemplate)
    }


    private fun outfitTypeList(): List<GridItemStyle> {
        return outfitsData.list.map {
            // The else branch only ever sees 6, because filtering has already limited sizes to 4
            // to 6.
            when (it.items?.size) {
                4 -> GridItemStyle.WITH_FOUR_ITEMS
                5 -> GridItemStyle.WITH_FIVE_ITEMS
                else -> GridItemStyle.WITH_SIX_ITEMS
            }
        }
    }


    private fun updateWidgetType() {
        outfits.requestId()?.let {
            TrackingUtility.addWidgetType(it, WidgetType.GRID)
        }
    }

    fun outfitsSize() = outfitsData.list.size
    fun shouldSetWidgetHeight() = outfitsSize() > 0

    /**
     * For example, indicatorSize 8 with spacing 4f gives 12f; a single outfit needs no page
     * indicator space.
     */
    fun indicatorHeight(indicatorSize: Int, verticalSpacing: Float) =
        if (outfitsSize() > 1) {
            indicatorSize + verticalSpacing
        } else 0f

    /**
     * For example, a gutter of 10 at density 3 gives 30, which is halved to 15 by integer division
     * when a peek is configured.
     */
    fun cardGutter(density: Int): Int {
        val itemCardGutter: Int = gridConfigs().widget.cardGutter
        var cardGutter: Int = itemCardGutter * density
        if (gridConfigs().widget.cardPeek > 0) {
            cardGutter /= 2
        }
        return cardGutter
    }

    /**
     * position indexes the filtered list, not the original outfits.
     */
    fun getOutfitType(position: Int) = outfitTypesList[position]

    fun gridConfigs() = gridInfo.gridConfig

    fun widgetConfigs(): Pair<Float, Int> {
        val config = gridConfigs().widget
        val cardPeek = config.cardPeek
        val cardGutter = config.cardGutter
        // A single outfit is shown without peek and with a fixed gutter
        if (outfitsSize() == 1) {
            return 0f to 18
        }
        return cardPeek to cardGutter
    }

    /**
     * The same position serves as the list index and as the outfit position reported to listeners
     * and tracking.
     */
    fun onView(position: Int) {
        gridCellViewModel[position].onView(position)
    }

    fun updateWidgetDetails(
        newOutfits: Outfits?,
        newConfigs: IWidgetConfig?
    ) {
        newOutfits?.let {
            val refreshedData =
                newOutfits.onWidgetRefresh(outfits.list)
            if (refreshedData.isNotEmpty()) {
                WidgetRefreshObservable.onWidgetDataRefresh(refreshedData)
            }
            outfits = newOutfits
            this.outfitsData = filterOutfits()
            this.outfitTypesList = outfitTypeList()
            this.gridCellViewModel = outfitsData.list.map {
                GridCellViewModel(it, gridInfo, displayProductListFromSDK, productListScreenTemplate)
            }
            updateWidgetType()
        }
        if (newConfigs is GridConfig) {
            // The cells share this GridInfo, so they see the new config at once; configs of any
            // other type are ignored.
            gridInfo.gridConfig = newConfigs
        }
    }
}
