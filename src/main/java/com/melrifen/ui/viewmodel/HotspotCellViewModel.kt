/*
 * Places an outfit's displayed items on a grid of 3 columns by 5 rows and builds the coloured
 * name-and-price label for each item. Each item's frame is bucketed into a column and a row, and
 * the "column,row" key is mapped through positionMap to a HotspotPositionEnum. initializePositions
 * then walks the items in order, moving an item up or down its column when its cell or a
 * side-by-side cell is already taken. The results go into positions, which getInfoLabelFrame
 * indexes, so loadPositions must run first. topLabelVisiblePosition records the one label index
 * that is currently selected, or -1.
 */
package com.melrifen.ui.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Size

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.utils.getPriceDisplayString
import com.melrifen.ui.utils.getSalePriceDisplayString
import com.melrifen.ui.utils.itemFrameAttributes
import com.melrifen.ui.utils.modifyItemName
import com.melrifen.ui.utils.HotspotPositionEnum

import kotlin.math.min

class HotspotCellViewModel(private val outfit: Outfit, val templateHeight: Int) {
    /**
     * Character budget per label line. ellipsizeLength equals the three dots that
     * formatLabelSecondLine adds plus the space that infoLabelTitle puts before the price.
     */
    private val maxCharacterLength = 14
    private val ellipsizeLength = 4
    var positions = listOf<HotspotPositionEnum>()
    /**
     * -1 means no label is selected; showTopLabel is true only in that state.
     */
    var topLabelVisiblePosition = -1
    val outfitForHotspot
        get() = outfit

    private val positionMap = mapOf(
        "1,1" to HotspotPositionEnum.TOP_LEFT,
        "1,2" to HotspotPositionEnum.MID_TOP_LEFT,
        "1,3" to HotspotPositionEnum.LEFT,
        "1,4" to HotspotPositionEnum.MID_BOTTOM_LEFT,
        "1,5" to HotspotPositionEnum.BOTTOM_LEFT,
        "2,1" to HotspotPositionEnum.CENTER_TOP,
        "2,2" to HotspotPositionEnum.MID_CENTER_TOP,
        "2,3" to HotspotPositionEnum.CENTER,
        "2,4" to HotspotPositionEnum.MID_CENTER_BOTTOM,
        "2,5" to HotspotPositionEnum.CENTER_BOTTOM,
        "3,1" to HotspotPositionEnum.TOP_RIGHT,
        "3,2" to HotspotPositionEnum.MID_TOP_RIGHT,
        "3,3" to HotspotPositionEnum.RIGHT,
        "3,4" to HotspotPositionEnum.MID_BOTTOM_RIGHT,
        "3,5" to HotspotPositionEnum.BOTTOM_RIGHT,
    )

    /**
     * The list needs at least two elements. Keys outside columns 1–3 or rows 1–5, such as "1,0" or
     * "2,6", give null.
     */
    private fun positionForCoords(coordinates: List<Int>): HotspotPositionEnum? {
        val key = "${coordinates[0]},${coordinates[1]}"
        return positionMap[key]
    }

    /**
     * Buckets the horizontal centre of the frame; a null item or null coords gives column 1.
     * Example: x=100, width=80 and a container 400 wide give 140/400 = 0.35, which is column 1.
     */
    private fun getHorizontalPosition(item: DisplayedItem?, imageContainerWidth: Double): Int {
        val itemFrame = item?.coords?.let { it.itemFrameAttributes(templateHeight) } ?: return 1
        val hotspotPositionNormalisedPoint =
            (itemFrame.x + itemFrame.width / 2) / imageContainerWidth

        return when {
            hotspotPositionNormalisedPoint < 0.45 -> 1
            hotspotPositionNormalisedPoint > 0.63 -> 3
            else -> 2
        }
    }

    /**
     * Uses the top edge of the frame rather than its centre. Example: y=150 in a container 500
     * high gives 0.3, which is row 2; values above 0.80 give row 5.
     */
    private fun getVerticalPosition(item: DisplayedItem?, imageContainerHeight: Double): Int {
        val itemFrame = item?.coords?.let { it.itemFrameAttributes(templateHeight) } ?: return 1
        val hotspotPositionNormalisedPoint = itemFrame.y / imageContainerHeight

        return when {
            hotspotPositionNormalisedPoint in (0.0..0.22f.toDouble()) -> 1
            hotspotPositionNormalisedPoint in (0.23f.toDouble()..0.42f.toDouble()) -> 2
            hotspotPositionNormalisedPoint in (0.43f.toDouble()..0.58f.toDouble()) -> 3
            hotspotPositionNormalisedPoint in (0.59f.toDouble()..0.80f.toDouble()) -> 4
            else -> 5
        }
    }

    /**
     * When the cell is blocked, it scans the same column. From rows 3–5 it first moves down, then
     * up; from rows 1–2 it first moves up, then down. Example: with LEFT taken, [1,3] moves to row
     * 4 and returns MID_BOTTOM_LEFT. If the whole column is blocked, the scan ends at row 0 and
     * returns null.
     */
    private fun getUniquePositionForCoords(coord: List<Int>): HotspotPositionEnum? {
        if (haveNeighbour(coord)) {
            var vPosition = coord[1]
            val hPosition = coord[0]
            if (vPosition > 2) {
                while (vPosition <= 5 && haveNeighbour(listOf(hPosition, vPosition))) vPosition += 1
                while (vPosition >= 1 && haveNeighbour(listOf(hPosition, vPosition))) vPosition -= 1
            } else {
                while (vPosition >= 1 && haveNeighbour(listOf(hPosition, vPosition))) vPosition -= 1
                while (vPosition <= 5 && haveNeighbour(listOf(hPosition, vPosition))) vPosition += 1
            }
            return positionForCoords(listOf(hPosition, vPosition))
        }
        return positionForCoords(coord)
    }

    /**
     * A cell counts as occupied if it, or a cell in an adjacent column of the same row, is in
     * positions. Cells off the grid count as occupied, so the scans in getUniquePositionForCoords
     * stop at the edges.
     */
    private fun haveNeighbour(coord: List<Int>): Boolean {
        val hPosition = coord[0]
        val vPosition = coord[1]
        return if (hPosition in 1..3 && vPosition in 1..5) {
            return if (positions.contains(positionForCoords(coord))) {
                true
            } else {
                when (hPosition) {
                    1 -> positions.contains(positionForCoords(listOf(hPosition + 1, vPosition)))
                    2 -> positions.contains(positionForCoords(listOf(hPosition - 1, vPosition))) || positions.contains(
                        positionForCoords(listOf(hPosition + 1, vPosition))
                    )

                    else -> positions.contains(positionForCoords(listOf(hPosition - 1, vPosition)))
                }
            }
        } else {
            true
        }
    }

    /**
     * Positions are computed once; later calls with a different size keep the first result.
     */
    fun loadPositions(containerSize: Size) {
        if (positions.isEmpty())
            initializePositions(containerSize)
    }

    private fun initializePositions(imageContainerSize: Size) {
            // A null item list leaves positions empty.
            val arrCoords = displayedItems()?.map { item ->
            listOf(
                getHorizontalPosition(item, imageContainerSize.width.toDouble()),
                getVerticalPosition(item, imageContainerSize.height.toDouble())
            )
        }
        val uniquePositions = mutableListOf<HotspotPositionEnum>()
        // positions is updated after each item so later items avoid the cells already taken
        arrCoords?.forEach { coords ->
            getUniquePositionForCoords(coords)?.let { uniquePositions.add(it) }
            // Assigns the same mutable list each time, so haveNeighbour sees every cell claimed so
            // far. An item that returned null adds nothing, so positions can be shorter than the
            // item list.
            positions = uniquePositions
        }
    }

    /**
     * Throws if index is outside the displayed items.
     */
    private fun displayedItem(index: Int) = displayedItems()?.get(index)
    fun isAnchorItem(position: Int): Boolean {
        // Returns false when there are no displayed items or the item at that position is null.
        return displayedItems()?.get(position)?.isAnchorItem(outfit.primaryRemoteId) ?: false
    }

    fun displayedItems() = MixAndMatchManager.itemsToDisplayFor(outfit)

    fun affiliateLink(position: Int): String? {
        return displayedItem(position)?.affiliateLink
    }

    /**
     * index must be below positions.size.
     */
    fun getInfoLabelFrame(index: Int, containerAndLabelSize: Pair<Size, Size>): Pair<Float, Float> {
        return positions[index].getInfoLabelFrame(containerAndLabelSize)
    }

    /**
     * Splits the name into two lines with modifyItemName. The second line is shortened so that it,
     * the price and the ellipsis fit the budget. Example: a 10-character second line with a
     * 6-character price gives 10+6+4 = 20, so 6 characters are cut, leaving 4 plus "...". With no
     * name the result is a single space.
     */
    private fun itemName(position: Int, priceLength: Int): String {
        return displayedItem(position)?.itemName?.let {
            val (firstLine, secondLine) = it.modifyItemName(maxCharacterLength)
            if (secondLine.isEmpty()) return@let firstLine
            var secondLineText = secondLine
            when {
                secondLine.length > maxCharacterLength -> {
                    val charDiff = secondLine.length - maxCharacterLength
                    val charOverall = charDiff + priceLength + ellipsizeLength
                    secondLineText = formatLabelSecondLine(secondLine, charOverall)
                }

                secondLine.length + priceLength + ellipsizeLength > maxCharacterLength -> {
                    val charDiff =
                        (secondLine.length + priceLength + ellipsizeLength) - maxCharacterLength
                    secondLineText = formatLabelSecondLine(secondLine, charDiff)
                }
            }
            "$firstLine\n$secondLineText"

        } ?: " "
    }

    /**
     * Shows the sale string only when the sale price is below the regular price. With no regular
     * price it falls back to the sale string, and with neither it returns an empty string.
     */
    private fun price(position: Int, currency: String): String {
        return displayedItem(position)?.let { item ->
            item.price?.let { price ->
                item.salePrice?.let { salePrice ->
                    if (price.toDouble() <= salePrice.toDouble()) {
                        item.getPriceDisplayString(currency)
                    } else item.getSalePriceDisplayString(currency)
                } ?: item.getPriceDisplayString(currency)
            } ?: run {
                item.salePrice?.let {
                    item.getSalePriceDisplayString(currency)
                }
            }
        } ?: ""
    }

    /**
     * The price length is passed to itemName so the name's second line leaves room for the price
     * on the same line. The result is the name in productNameFontColor, one space, and the price
     * in priceFontColor.
     */
    fun infoLabelTitle(position: Int, currency: String, priceFontColor: Int, productNameFontColor: Int): SpannedString {

        val priceString = price(position, currency)
        val itemNameString = itemName(position, priceString.length)

        // Itemname Span
        val currentItemNameSpannable = SpannableString(itemNameString)
        currentItemNameSpannable.setSpan(
            ForegroundColorSpan(productNameFontColor),
            0,
            currentItemNameSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //Price Span
        val priceSpannable = SpannableString(priceString)
        priceSpannable.setSpan(
            ForegroundColorSpan(priceFontColor),
            0,
            priceSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Combine the spannable strings
        return SpannedString(SpannableStringBuilder().apply {
            append(currentItemNameSpannable)
            append(" ")
            append(priceSpannable)
        })
    }

    /**
     * Drops extraCharLength characters from the end, keeping at least none. Example: "Sweater"
     * with 3 extra gives "Swee..."; 7 or more gives "...".
     */
    private fun formatLabelSecondLine(secondLine: String, extraCharLength: Int): String {
        val charDiff = secondLine.length - min(secondLine.length, extraCharLength)
        val secondLineText = secondLine.substring(0, charDiff)
        return "${secondLineText}..."
    }

    fun showTopLabel(): Boolean {
        return topLabelVisiblePosition == -1
    }

    fun updateTopLabelVisiblePosition(position: Int) {
        // Selecting the already selected position clears it back to -1; any other position
        // replaces it.
        topLabelVisiblePosition = if (topLabelVisiblePosition == position) -1
        else position
    }
}
