/*
 * Turns a StyledForYou response into two lists of StyledForYouCellViewModel, one for browsed items
 * and one for purchased items. For each context, the requested and additional items are merged,
 * sorted newest purchase first, and mapped into cells. The UI sets selectedPosition and
 * contextType. contextType decides which list the anchor click and view callbacks index into, and
 * their events go to the listener held by styledForYouInfo. updateWidgetDetails swaps in a new
 * response, rebuilds both lists in the same order as init, and can replace the configs.
 */
package com.melrifen.ui.viewmodel

import com.melrifen.styliticsdata.model.OutfitBundleItem
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.model.styledforyou.StyledForYouContextItem
import com.melrifen.styliticsdata.util.WidgetRefreshObservable
import com.melrifen.ui.model.AnchorItemDetails
import com.melrifen.ui.model.ContextItemInfo
import com.melrifen.ui.model.OutfitBundleProductListScreenConfig
import com.melrifen.ui.model.StyledForYouConfigs
import com.melrifen.ui.model.StyledForYouInfo
import com.melrifen.ui.utils.DateTimeUtility
import com.melrifen.ui.utils.IWidgetConfig
import com.melrifen.ui.utils.PriceUtility
import com.melrifen.ui.utils.StyledForYouContextType
import com.melrifen.ui.utils.TrackingUtility
import com.melrifen.ui.utils.WidgetType
import com.melrifen.ui.utils.onWidgetRefresh
import com.melrifen.ui.utils.requestId
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

internal class StyledForYouViewModel(
    styledForYou: StyledForYou,
    private val styledForYouInfo: StyledForYouInfo,
    private val displayProductListFromSDK: Boolean,
    private val outfitBundleProductListScreenConfig: OutfitBundleProductListScreenConfig,
    val viewId: String,
) {
    /**
     * Replaced only by updateWidgetDetails; every list below is derived from whichever value is
     * current.
     */
    private var styledForYou: StyledForYou = styledForYou

    var selectedPosition = 0
        private set

    /**
     * Starts as PURCHASED; getAnchorItemDetails and lastItemPosition treat every other value as
     * browsed.
     */
    var contextType = StyledForYouContextType.PURCHASED
        private set

    private var browsedAnchorItems: List<StyledForYouContextItem>? = null

    private var purchasedAnchorItems: List<StyledForYouContextItem>? = null

    var styledForYouBrowsedCellViewModel: List<StyledForYouCellViewModel>? = null

    var styledForYouPurchasedCellViewModel: List<StyledForYouCellViewModel>? = null

    /**
     * The anchor lists must be built before the cell view models, because those are mapped from
     * them.
     */
    init {
        updateWidgetType()
        browsedAnchorItems =
            this.styledForYou.browsed?.requested.mergeSortAnchorItems(this.styledForYou.browsed?.additional)
        purchasedAnchorItems =
            this.styledForYou.purchased?.requested.mergeSortAnchorItems(this.styledForYou.purchased?.additional)
        styledForYouBrowsedCellViewModel = browsedCellViewModel(browsedAnchorItems)
        styledForYouPurchasedCellViewModel = purchasedCellViewModel(purchasedAnchorItems)
    }

    /**
     * Returns the context label ("purchased" or "browsed") with the item at position in that
     * context's list. A null list gives a null item, while an out-of-range position makes get
     * throw.
     */
    private fun getAnchorItemDetails(position: Int): Pair<String, StyledForYouContextItem?> {
        return when (contextType) {
            StyledForYouContextType.PURCHASED -> Pair(
                "purchased",
                purchasedAnchorItems?.get(position)
            )
            else -> Pair("browsed", browsedAnchorItems?.get(position))
        }
    }

    /**
     * Browsed cells show a price built from the item's regular, sale and localized prices, and no
     * context name.
     */
    private fun browsedCellViewModel(styledForYouContextItems: List<StyledForYouContextItem>?): List<StyledForYouCellViewModel>? {
        return styledForYouContextItems?.map {
            StyledForYouCellViewModel(
                anchorItemDetails = AnchorItemDetails(
                    baseImageUrl = it.baseImageUrl,
                    productName = it.name,
                    contextPrice = PriceUtility(
                        it.price,
                        it.salePrice,
                        it.priceLocalized,
                        it.salePriceLocalized
                    ),
                    isStocked = it.isStocked(),
                ),
                it.bundles, styledForYouInfo,
                displayProductListFromSDK, outfitBundleProductListScreenConfig,viewId
            )
        }
    }

    /**
     * Purchased cells show the purchase date, formatted with the anchor-item date format, where
     * browsed cells show a price.
     */
    private fun purchasedCellViewModel(styledForYouContextItems: List<StyledForYouContextItem>?): List<StyledForYouCellViewModel>? {
        return styledForYouContextItems?.map {
            StyledForYouCellViewModel(
                anchorItemDetails = AnchorItemDetails(
                    baseImageUrl = it.baseImageUrl,
                    productName = it.name,
                    contextName = DateTimeUtility.formatDate(
                        it.purchasedAt,
                        anchorItemConfigs().contextDateFormat
                    ),
                    isStocked = it.isStocked(),
                ),
                it.bundles, styledForYouInfo,
                displayProductListFromSDK, outfitBundleProductListScreenConfig,viewId
            )
        }
    }

    /**
     * Defaults to stocked: only a matching anchor whose stocked flag is false makes this return
     * false, and a missing bundle, items list or match gives true.
     */
    private fun StyledForYouContextItem.isStocked(): Boolean {
        return matchingAnchorItem()?.stocked ?: true
    }

    /**
     * Only the first bundle is searched, for the entry whose remoteId equals this context item's
     * remoteId.
     */
    private fun StyledForYouContextItem.matchingAnchorItem(): OutfitBundleItem? {
        return bundles?.firstOrNull()?.items?.firstOrNull { anchorItem -> anchorItem.remoteId == remoteId }
    }

    /**
     * Either list may be null; the result is never null and is empty when both are null.
     */
    private fun List<StyledForYouContextItem>?.mergeSortAnchorItems(contextItems: List<StyledForYouContextItem>?): List<StyledForYouContextItem> {
        val mergedList = mutableListOf<StyledForYouContextItem>()
        this?.let { mergedList.addAll(it) }
        contextItems?.let { mergedList.addAll(it) }
        // The quoted 'Z' is matched as a literal, so timestamps are read in the device's default
        // time zone rather than as UTC.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // Most recent purchase first; items without a purchase date go last.
        return mergedList.sortedWith(Comparator { thisItem, otherItem ->
            if (thisItem.purchasedAt.isNullOrEmpty() && otherItem.purchasedAt.isNullOrEmpty()) {
                // sortedWith is stable, so undated items keep their merged order, requested before
                // additional. Example: A dated later, B dated earlier and C undated sort as A, B,
                // C.
                0
            } else if (thisItem.purchasedAt.isNullOrEmpty()) {
                1
            } else if (otherItem.purchasedAt.isNullOrEmpty()) {
                -1
            } else {
                val thisDate = inputFormat.parse(thisItem.purchasedAt)
                val otherDate = inputFormat.parse(otherItem.purchasedAt)

                // The operands are swapped so later dates sort first.
                otherDate.compareTo(thisDate)
            }
        })
    }

    private fun updateWidgetType() {
        requestId(styledForYou)?.let { requestId ->
            TrackingUtility.addWidgetType(requestId, WidgetType.STYLED_FOR_YOU)
        }
    }

    fun anchorItemConfigs() = styledForYouInfo.styledForYouConfigs.anchorItems

    val browsedSize: Int
        get() = styledForYouBrowsedCellViewModel?.size ?: 0

    val purchasedSize: Int
        get() = styledForYouPurchasedCellViewModel?.size ?: 0

    /**
     * Gives the last index and whether the list holds more than one item: three items give (2,
     * true), one gives (0, false), and none gives (-1, false).
     */
    fun lastItemPosition(styledForYouContextType: StyledForYouContextType): Pair<Int, Boolean> {
        return when (styledForYouContextType) {
            StyledForYouContextType.PURCHASED -> {
                val lastItem = purchasedSize - 1
                Pair(lastItem, purchasedSize > 1)
            }
            else -> {
                val lastItem = browsedSize - 1
                Pair(lastItem, browsedSize > 1)
            }
        }
    }

    /**
     * Silently ignored when the current context's list is null; the listener and its callback may
     * each be null.
     */
    fun onAnchorItemClick(position: Int) {
        val anchorItemDetails = getAnchorItemDetails(position)
        val item = anchorItemDetails.second
        if (item != null) {
            styledForYouInfo.styledForYouListener?.onAnchorItemClick?.invoke(
                ContextItemInfo(
                    position,
                    anchorItemDetails.first,
                    item
                )
            )
        }
    }

    fun onAnchorItemView(position: Int) {
        val anchorItemDetails = getAnchorItemDetails(position)
        val item = anchorItemDetails.second
        if (item != null) {
            styledForYouInfo.styledForYouListener?.onAnchorItemView?.invoke(
                ContextItemInfo(
                    position,
                    anchorItemDetails.first,
                    item
                )
            )
        }
    }

    /**
     * Only the exact string "purchased" selects the purchased list; any other string selects
     * browsed and is passed through unchanged to the listener.
     */
    fun onContextClick(contextType: String) {
        (if (contextType == "purchased") purchasedAnchorItems else browsedAnchorItems)?.let {
            styledForYouInfo.styledForYouListener?.onContextClick?.invoke(
                contextType,
                it
            )
        }
    }

    fun outOfStockConfigs() = styledForYouInfo.styledForYouConfigs.outOfStock

    fun selectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun styledForYouContextType(contextType: StyledForYouContextType) {
        this.contextType = contextType
    }

    fun styledForYouListener() = styledForYouInfo.styledForYouListener

    /**
     * Both lists non-empty or only purchased gives "Past Purchases"; only browsed gives "Recently
     * Browsed"; both empty gives an empty string.
     */
    fun tabName(): String {
        return if (purchasedSize == 0 || browsedSize == 0) {
            if (purchasedSize == 0) {
                if (browsedSize != 0) {
                    "Recently Browsed"
                } else ""
            } else {
                "Past Purchases"
            }
        } else {
            "Past Purchases"
        }
    }

    /**
     * A null response leaves all data as it was but still lets a new config apply.
     * selectedPosition and contextType are not reset by a refresh.
     */
    fun updateWidgetDetails(styledForYou: StyledForYou?, widgetConfig: IWidgetConfig?) {
        styledForYou?.let {
            val existingStyledForYou = this.styledForYou
            // Must run before this.styledForYou is overwritten, since the refresh check compares
            // the new response against the existing one.
            val refreshedWidgets = it.onWidgetRefresh(existingStyledForYou)
            if (refreshedWidgets.isNotEmpty()) {
                WidgetRefreshObservable.onWidgetDataRefresh(refreshedWidgets)
            }
            this.styledForYou = styledForYou
            browsedAnchorItems =
                this.styledForYou.browsed?.requested.mergeSortAnchorItems(this.styledForYou.browsed?.additional)
            purchasedAnchorItems =
                this.styledForYou.purchased?.requested.mergeSortAnchorItems(this.styledForYou.purchased?.additional)
            styledForYouBrowsedCellViewModel = browsedCellViewModel(browsedAnchorItems)
            styledForYouPurchasedCellViewModel = purchasedCellViewModel(purchasedAnchorItems)
            // Re-registers the widget type for the new response's request id, which may differ
            // from the earlier one.
            updateWidgetType()
        }
        widgetConfig?.let {
            // Only a StyledForYouConfigs instance replaces the configs; any other IWidgetConfig is
            // ignored.
            if (it is StyledForYouConfigs) {
                styledForYouInfo.styledForYouConfigs = it
            }
        }
    }

}
