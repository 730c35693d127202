package com.melrifen.ui.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.Coords
import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.styliticsdata.model.OutfitBundle
import com.melrifen.styliticsdata.model.OutfitItem
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.ReplacementItem
import com.melrifen.styliticsdata.model.toOutfitItem
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSetItem
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.tracking.engagements.Event
import com.melrifen.styliticsdata.tracking.engagements.UIComponent
import com.melrifen.styliticsdata.util.getAnchorItem
import com.melrifen.ui.TopLabelView
import com.melrifen.ui.mnm.MixAndMatchManager
import com.melrifen.ui.model.DisplayedItem
import com.melrifen.ui.model.TopLabel
import com.melrifen.ui.model.ViewAttributes
import com.melrifen.ui.tracking.TrackOutfitItems
import com.melrifen.ui.view.WebViewActivity

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

internal fun View.applyDimens(dimens: Pair<Int, Int>) {
    // Assigning layoutParams back, rather than only mutating it, makes the view request a new
    // layout.
    layoutParams = layoutParams.apply {
        width = dimens.first
        height = dimens.second
    }
}

@Suppress("DEPRECATION")
internal fun Float.bottomPadding(view: View) {
    val scale = view.resources.displayMetrics.density
    // Truncated, not rounded. The left, top and right padding keep their current values.
    val paddingInPx = (this * scale).toInt()
    view.setPadding(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        paddingInPx
    )
}

internal fun Context.changeDrawableColor(drawable: Int, color: Int): Drawable? {
    val result = ContextCompat.getDrawable(this, drawable)
    result?.let {
        DrawableCompat.setTint(
            DrawableCompat.wrap(it),
            ContextCompat.getColor(this, color)
        )
    }
    return result
}

/**
 * method collageDimens is an extension function that calculates the dimensions of a collage view.
 *
 * If the value is 0 or -2, the function returns the default dimensions (776, 971).
 * Otherwise the dimensions are calculated by [refactorCollageDimens] from the screen width,
 * using the value as the maximum height.
 * Example:
 *  value = 0 -> Pair(776, 971) (default)
 * @return Pair(width, height)
 */

internal fun Int.collageDimens(): Pair<Int, Int> {
    // The receiver is the maximum height. Both 0 and -2 take the fixed default (776, 971). The
    // width comes from the system display, not from any parent view.
    return if (this == -2 || this == 0) Pair(776, 971) else refactorCollageDimens(Resources.getSystem().displayMetrics.widthPixels,this).let { (width, height) ->
        Pair(width, height)
    }
}

/**
 * configureTopLabel manages showing the top label based on the available label style config.
 * The label is hidden when there is no label, label style or config.
 */
internal fun TopLabelView.configureTopLabel(label: String?, labelConfigs: Pair<TopLabel, TopLabelPosition>) {
    ExperienceConfigManager.getLabelStyle()?.let { labelStyle ->
        label?.let {
            val (topLabel, position) = labelConfigs
            // If getConfig returns null, this whole chain is null, so the ?: below hides the view.
            // The label is therefore hidden when the style, the label or the config is missing.
            topLabel.getConfig(labelStyle)?.apply {
                this.position = position
                load(this, label)
                Visibility.visible(this@configureTopLabel)
            }
        } ?: Visibility.gone(this)
    } ?: Visibility.gone(this)
}

/**
 * dp() is an extension function for the Int class that converts dp (density-independent pixels) to pixels.
 * It takes the template height as a parameter to calculate the conversion.
 * The conversion formula is based on the density of the display and the template height;
 * a fixed factor of 0.34 is used when the template height or the density is 0.
 * The result is returned as a Float value.
 */
internal fun Int.dp(templateHeight: Int): Float {
    val density = Resources.getSystem().displayMetrics.density
    // When templateHeight is non-zero, the density cancels out and the result is this *
    // templateHeight * 0.000919. Example: 100.dp(1000) = 91.9 on any screen. The 0.34 fallback
    // also covers a zero density, which would otherwise divide by zero.
    val tobeUsedDensity = if (templateHeight == 0 || density == 0f) 0.34f else (templateHeight.toFloat() / density * 0.000919f)
    return this * density * tobeUsedDensity
}

fun Float.dpToPx(): Int {
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    // Uses the physical horizontal dpi over 160 rather than the logical density, and rounds
    // instead of truncating. Example: at an xdpi of 320, 8f becomes 16.
    return (this * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

internal fun String.formatString(maxLineLength: Int = 16): String {
    val words = this.split(" ")
    val result = StringBuilder()
    var line = StringBuilder()

    for (word in words) {
        if (line.isEmpty()) {
            line.append(word)
        } else if (line.length + 1 + word.length <= maxLineLength) {
            line.append(" ").append(word)
        } else {
            result.append(line).append("\n")
            line = StringBuilder(word)
        }

        // Handle words that are longer than maxLineLength
        while (line.length > maxLineLength) {
            // A word longer than maxLineLength is cut into pieces of maxLineLength. The final
            // shorter piece stays open for the words that follow.
            result.append(line.substring(0, maxLineLength)).append("\n")
            line = StringBuilder(line.substring(maxLineLength))
        }
    }

    if (line.isNotEmpty()) {
        result.append(line)
    }

    return result.toString()
}

internal fun formattedPrice(currency: String, price: Double?, decimal: Int) = price?.let {
    // BigDecimal(Double) takes the exact binary value, so a price not exactly representable in
    // binary may round differently from its decimal text. The scale also pads with zeros: 10.0
    // with 2 decimals becomes "$10.00" for currency "$". A null price gives "".
    val rounded = BigDecimal(it).setScale(decimal, RoundingMode.HALF_UP)
    "$currency$rounded"
} ?: ""

internal fun Context.getColorHex(colorResId: Int): String {
    val color = ContextCompat.getColor(this, colorResId)
    // Masking with 0xFFFFFF drops the alpha byte. Example: 0x80FF0000 becomes "#FF0000". %06X pads
    // to six hex digits.
    return String.format("#%06X", 0xFFFFFF and color)
}

/**
 * dp is an extension property on the Int class that converts dp (density-independent pixels) to pixels.
 * It uses the Resources.getSystem() method to get the system's display metrics and retrieves the density value.
 * The density value is used to calculate the conversion from dp to pixels based on the formula:
 * pixels = value * density * 0.34
 * The resulting value is returned as a Float.
 */
internal val Int.dp: Float
    get() = Resources.getSystem().displayMetrics.density.let { density ->
        this * density * 0.34f
    }

internal fun Outfit.getExtraInfo(uiComponent: UIComponent): Map<String, Any> {
    val extraInfo = mutableMapOf<String, Any>()

    // The outfit object itself is attached only for these two components. All keys are omitted
    // when their value is null, so the map never holds null values.
    if (uiComponent == UIComponent.PRODUCT_LIST || uiComponent == UIComponent.MINI_MODAL) {
        extraInfo["outfit"] = this
    }

    extraInfo["ui_component"] = uiComponent.value

    getAnchorItem()?.affiliateLink?.let {
        extraInfo["page_url"] = it
    }

    TrackingUtility.widgetType(requestId)?.let {
        extraInfo["widget_type"] = it
    }
    return extraInfo
}

// Extension function to get the font file name
internal fun Context.getFontFileName(fontResourceId: Int): String {
    // This returns the resource entry name only, without a folder or file extension.
    val resourceName = resources.getResourceEntryName(fontResourceId)
    return resourceName
}

internal fun DisplayedItem.getPriceDisplayString(currency: String, decimal: Int = 2): String {
    return priceLocalized ?: formattedPrice(currency, price, decimal)
}

internal fun DisplayedItem.getSalePriceDisplayString(currency: String, decimal: Int = 2): String {
    return salePriceLocalized ?: formattedPrice(currency, salePrice, decimal)
}

/**
 * scaleFactor is an extension property that returns the value scaled by the system's display density.
 * It multiplies the value by the system's display density and a fixed factor of 0.345.
 * The resulting value is returned as a Float.
 */
internal val Int.scaleFactor: Float
    get() = Resources.getSystem().displayMetrics.density.let { density ->
        this * density * 0.345f
    }

internal fun RecyclerView.gridDimensions(peek: Float, gutter: Int): Int {
    val startPadding = peek.dpToPx()
    val totalSpaceInDp = startPadding + gutter
    val widthPixels = resources.displayMetrics.widthPixels
    // startPadding and gutter are both pixels and are removed from each side. Example: width 1080,
    // peek 32 px and gutter 8 give (1080 - 80) * 1.52 = 1520, truncated.
    return ((widthPixels - (totalSpaceInDp * 2)) * 1.52).toInt()
}

internal fun Outfit.hasCords(): Boolean {
    val itemWithoutCoords = this.items?.firstOrNull { it.coords == null }
    return itemWithoutCoords == null
}

@Suppress("DEPRECATION")
internal fun Float.horizontalSpacing(view: View): MarginLayoutParams {
    val scale = view.resources.displayMetrics.density
    val widthInPx = (this * scale).toInt()
    // The cast throws ClassCastException unless the view's params are MarginLayoutParams. The same
    // instance is mutated and returned. Top and bottom margins are reset to 0.
    return (view.layoutParams as MarginLayoutParams).apply {
        setMargins(widthInPx, 0, widthInPx, 0)
    }
}

/**
 * The hotspotContainerDimens function is an extension function for Int that calculates the width and height of a CollageHotspotContainer.
 * The function returns a Pair of integers, where the first element represents the calculated width and the second element represents the calculated height.
 * The function uses rounding to get the nearest integer value.
 */
internal fun Int.hotspotContainerDimens(): Pair<Int, Int> {
    // this / 4 is integer division, so the remainder is dropped first. Adding 0.5 before toInt()
    // rounds to nearest for non-negative values. Example: 1000 gives h = 743 and w = 745. 1003
    // gives the same result.
    val h = (this / 4 * 2.973 + 0.5).toInt()
    val w = (1.0029 * h + 0.5).toInt()
    return Pair(w, h)
}
/**
 * itemFrameAttributes extension function that maps the coordinates to the corresponding values in the
 * [ViewAttributes] class, scaled by [scaleFactor].
 *
 * @param templateHeight The template height used to scale the coordinates.
 * @return A [ViewAttributes] object containing the scaled view attributes.
 */
internal fun Coords.itemFrameAttributes(templateHeight: Int): ViewAttributes {
    // Create a new ViewAttributes object and initialize its properties using the scaled coordinates
    return ViewAttributes(
        x = this.x?.scaleFactor(templateHeight) ?: 0.0F,
        y = this.y?.scaleFactor(templateHeight) ?: 0.0F,
        width = this.width?.scaleFactor(templateHeight) ?: 0.0F,
        height = this.height?.scaleFactor(templateHeight) ?: 0.0F
    )
}

internal fun DisplayedItem.itemPrice(currency: String, decimal: Int): String {
    val itemPrice = price
    val itemSalePrice = salePrice
    return if (itemPrice != null) {
        if (itemSalePrice == null) {
            getPriceDisplayString(currency, decimal)
        } else if (itemPrice.toDouble() <= itemSalePrice.toDouble()) getPriceDisplayString(currency, decimal) else getSalePriceDisplayString(currency, decimal)
    } else if (salePrice != null) {
        getSalePriceDisplayString(currency, decimal)
    } else {
        ""
    }
}

@Suppress("DEPRECATION")
internal fun View.leftRightMargin(leftMargin: Float, rightMargin: Float): MarginLayoutParams {
    val leftScale = leftMargin * resources.displayMetrics.density
    val leftInPx = leftScale.toInt()

    val rightScale = rightMargin * resources.displayMetrics.density
    val rightInPx = rightScale.toInt()

    // The same params instance is mutated and returned. The conversion truncates: 1.5 at density
    // 2.625 gives 3.
    return (layoutParams as MarginLayoutParams).apply {
        setMargins(leftInPx, 0, rightInPx, 0)
    }
}

internal fun View.matchParent() {
    // The old params are replaced entirely, so any existing margins and constraints are dropped.
    layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
    )
}

/**
 * modifyItemName is an extension function that modifies the item name by splitting it based on the given character limit `maxCharacterLength`
 * and returns a pair of the modified name and the remaining characters.
 *
 * If the length of the item name is less than or equal to `maxCharacterLength`, the extension function returns a pair with the item name and an empty string
 * for the remaining characters.
 *
 * If the length of the item name is greater than `maxCharacterLength`, the extension function splits the item name into words
 * and builds a new string for the modified name. Words are added to the modified name until the length of the current word exceeds
 * the remaining character limit. The remaining characters are extracted from the original item name and returned as the second element of the pair.
 *
 * At the end of the extension function, if the last character of the modified name is a space character, it is dropped from the modified name before
 * being returned.
 */
internal fun String.modifyItemName(maxCharacterLength: Int): Pair<String, String> {
    // If the length of the item name is less than or equal to the maxCharacterLength,
    // return a pair with the item name and an empty string for the remaining characters
    var length = this.length
    var maxCharacterLimit = maxCharacterLength
    if (length <= maxCharacterLength) return Pair(this, "")

    // Initialize a String to store the modified name
    var modifiedName = ""
    var remainingName = this

    // Split the item name into words and iterate over them
    for (word in this.split(" ")) {
        // Get the length of the current word
        val wordLength = word.length

        // If the current word length exceeds the remaining limit, break out of the loop
        if (wordLength > maxCharacterLimit) break

        // Add the current word to the modified name
        modifiedName += "$word "

        // Update the remaining length and substring the item name to get the remaining characters
        length = wordLength + 1
        // Drops the word plus one separator, so this assumes single spaces between words. Example:
        // "Blue Cotton Shirt" with a limit of 10 keeps "Blue". Then "Cotton" (6) is over the
        // remaining limit of 5, so the result is ("Blue", "Cotton Shirt"). If the first word is
        // already over the limit, the result is ("", whole name).
        remainingName = remainingName.drop(length)
        maxCharacterLimit -= length
    }

    // Drop the last character if it is a space character
    val name = if (modifiedName.lastOrNull() == ' ') modifiedName.dropLast(1) else modifiedName

    // Return a pair with the modified name and the remaining characters
    return Pair(name, remainingName)
}

internal infix fun DisplayedItem.oldAndNewItemIds(newDisplayedItem: DisplayedItem): Pair<Int, Int> {
    // A replacement id takes precedence over the outfit item id on both sides.
    val oldItemId = replacementItemId ?: outfitItemId
    val newItemId = newDisplayedItem.replacementItemId ?: newDisplayedItem.outfitItemId
    return oldItemId to newItemId
}

internal fun Outfits.onWidgetRefresh(oldOutfits: List<Outfit>): Map<String, String> {
    val oldRequestId = oldOutfits.firstOrNull()?.requestId
    val newRequestId = this.list.firstOrNull()?.requestId
    // Only the first element of each list is compared. Both ids must be non-empty, otherwise no
    // refresh data is reported. Equal ids still produce the map.
    return if (oldRequestId.isNullOrEmpty() || newRequestId.isNullOrEmpty()) {
        emptyMap()
    } else {
        mapOf(
            "oldRequestId" to oldRequestId,
            "newRequestId" to newRequestId
        )
    }
}

/**
 * openWebView function launches a WebViewActivity with the specified affiliateLink.
 * It creates an intent with the context as the source and <WebViewActivity> as the destination,
 * and adds an extra to the intent with the key "affiliateLink" and the value of the affiliateLink parameter.
 * Finally, it starts the activity using the startActivity method.
 * @param affiliateLink String, To define direct product URL
 */
internal fun Context.openWebView(affiliateLink: String?) {
    // Create the intent to launch the WebViewActivity
    val intent = Intent(this, WebViewActivity::class.java)

    // Add the affiliate link as an extra to the intent
    intent.putExtra("affiliateLink", affiliateLink)

    // Start the WebViewActivity
    this.startActivity(intent)
}

/**
 *  padding Float extension function for converting the padding value from dp to pixels based on the display density of the parent view context.
 *  The resulting padding value is returned as an integer.
 */
internal infix fun Float.padding(view: View): Int {
    // Calculate the padding value in pixels based on the display density
    val paddingPixel = this * view.context.resources.displayMetrics.density

    // Return the padding value as an integer
    return paddingPixel.toInt()
}

/**
 * productContainerDimens is an Extension function for Int that calculates the width and height of the
 * ProductContainer based on the width parameter. It is used to determine the size of the ProductContainer
 * for a given width.
 */
fun Int.productContainerDimens(): Pair<Int, Int> {
    // Integer division by 4 first, then rounding to nearest. Example: 1000 gives h = 665 and w =
    // 605.
    val h: Int = ((2.661 * (this / 4)) + 0.5).toInt()
    val w: Int = ((0.9102 * h) + 0.5).toInt()
    return Pair(w, h)
}

/**
 * refactorCollageDimens is a Kotlin function that calculates the dimensions of a collage view
 * with a height-to-width ratio of 1.25 that fits into the given width (less 44 pixels) and height.
 *
 * @param parentWidth available width for the CollageHotspotsContainer
 * @param parentHeight maximum height for the CollageHotspotsContainer
 *
 * @return A pair of Integer value indicating the width and height of the CollageHotspotsContainer
 */
internal fun refactorCollageDimens(parentWidth: Int, parentHeight: Int): Pair<Int, Int> {
    // Returns (0, 0) when no width is known. Otherwise the width is (parentWidth - 44) / 1.25 and
    // the height is 1.25 times that width, both truncated. Example: 1080 wide and 2000 high gives
    // (828, 1035). When that height is over parentHeight, the height is capped and the width
    // becomes parentHeight / 1.25. Example: 1080 wide and 900 high gives (720, 900).
    if (parentWidth == 0) return Pair(0,0)
    var w = (((parentWidth - 44) / (1.25f))).toInt()
    val h = (w * 1.25f).toInt()
    if (h > parentHeight) {
        w = (parentHeight / (1.25f)).toInt()
        return Pair(w, parentHeight)
    } else return Pair(w, h)
}

/**
 * `removeItemDecoration` is an `RecyclerView` extension function, used to remove all item decorations in the RecyclerView.
 */
internal fun RecyclerView.removeItemDecoration() {
    for (i in 0 until itemDecorationCount) {
        // Each removal shifts the remaining decorations down, so index 0 is removed
        // itemDecorationCount times. The count is read once, before the loop starts.
        removeItemDecorationAt(0)
    }
}

/**
 * requestId is an extension function that returns the requestId of the first outfit in a GalleryBundles object.
 * If the outfit list is null, this function returns null.
 *
 * @return String to fetch requestId
 */
internal fun GalleryBundles.requestId(): String? {
    return this.list?.firstOrNull()?.requestId
}

/**
 *  rightMargin Float extension function for setting the right margin of a view in dp units.
 *  The actual margin value in pixels is calculated based on the display density of the parent view context.
 *  The resulting margin value is set to the view's layout parameters and returned as a MarginLayoutParams object.
 */
internal fun Float.rightMargin(view: View): MarginLayoutParams {
    // Calculate the margin value in pixels based on the display density
    val rightScale = this * view.resources.displayMetrics.density
    val rightInPx = rightScale.toInt()

    // Set the margin value to the view's layout parameters
    val params = view.layoutParams as MarginLayoutParams
    // The left, top and bottom margins are reset to 0, not kept.
    params.setMargins(0, 0, rightInPx, 0)

    // Return the updated layout parameters
    return params
}

/* Returns a new list where the elements are rotated n times by the index of an element before which the rotated list starts. */
internal fun <T> List<T>.rotate(n: Int): List<T> {
    val itemCount = this.size
    // Throws IllegalArgumentException unless 0 <= n < size, so an empty list always throws.
    require(n in 0..<itemCount)
    if (n == 0) return this
    // The element at index n ends up last. Example: [a, b, c, d] with n = 1 gives [c, d, a, b].
    // When n is 0 the list is returned as it is, not rotated.
    return subList(n + 1 , itemCount) + subList(0, n + 1)
}

/**
 * scaleFactor() is an extension function on the Int class that calculates the scale factor of a View based on the template height.
 * It uses the Resources.getSystem() method to get the system's display metrics and retrieves the density value.
 * The scale factor is then calculated as
 * 0.345f * density if the template height is 0, else the scale factor is calculated as
 * 0.0009325f * (templateHeight / density) and multiplied with the system density value.
 * The resulting value is returned as a Float.
 */
internal fun Number.scaleFactor(templateHeight: Int): Float = Resources.getSystem().displayMetrics.density.let { density ->
    val tobeUsedDensity = if (templateHeight == 0) 0.345f else 0.0009325f * (templateHeight/density)
    // When templateHeight is non-zero, this equals this * templateHeight * 0.0009325, independent
    // of density. Example: 200 with a template height of 800 gives 149.2.
    this.toFloat() * density * tobeUsedDensity
}

@Suppress("DEPRECATION")
internal fun View.setPadding(
    leftPadding: Float,
    rightPadding: Float,
    topPadding: Float,
    bottomPadding: Float
) {
    // The arguments are in the order left, right, top, bottom, unlike the platform order of left,
    // top, right, bottom used below.
    val startInPx = leftPadding * resources.displayMetrics.density
    val endInPx = rightPadding * resources.displayMetrics.density
    val topInPx = topPadding * resources.displayMetrics.density
    val bottomInPx = bottomPadding * resources.displayMetrics.density

    setPadding(startInPx.toInt(), topInPx.toInt(), endInPx.toInt(), bottomInPx.toInt())
}

/**
 * Returns null when itemId is null. A null replacementItemId marks the item as the original, not a
 * swap.
 */
internal fun OutfitItem.toDisplayItem(): DisplayedItem? {
    return this.itemId?.toInt()?.let {
        DisplayedItem(
            outfitItemId = it,
            replacementItemId = null,
            imageUrl = baseImageUrl,
            itemName = name,
            brand = brand,
            style = style,
            price = price,
            priceLocalized = priceLocalized,
            salePrice = salePrice,
            salePriceLocalized = salePriceLocalized,
            coords = coords,
            affiliateLink = affiliateLink,
            requestId = requestId,
            anchorItemId = remoteId,
            clientOriginalImageUrl = clientOriginalImageUrl
        )
    }
}

/*
 * toOutfitItem function is used to convert the [DisplayedItem] to [OutfitItem]
 * @param outfitItem is used to pass the original item.
 * @return [OutfitItem] based on linked replacement item id from [MixAndMatchManager]
 */
internal fun DisplayedItem.toOutfitItem(outfitItem: OutfitItem?): OutfitItem? {
    // Falls back to outfitItem when there is no replacement id, or when the manager has no item
    // for that id and requestId.
    return this.replacementItemId?.toInt()?.let {
        MixAndMatchManager.replacementItem(it, this.requestId)?.toOutfitItem(outfitItem)
    } ?: outfitItem
}

internal fun Float.toPixelSize(context: Context, layoutParams: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
    // The value is truncated to an Int before scaling. Example: 12.7f at density 3 becomes 12 * 3
    // + 0.5, which gives 36. The height is set equal to the width, so the result is square.
    layoutParams.width = ((this.toInt() * context.resources.displayMetrics.density) + 0.5f).toInt()
    layoutParams.height = layoutParams.width
    return layoutParams
}

@Suppress("DEPRECATION")
internal fun View.topPadding(
    padding: Float
) {
    val paddingInPx = padding * resources.displayMetrics.density

    setPadding(this.paddingLeft, paddingInPx.toInt(), this.paddingRight, this.paddingBottom)
}

internal fun MixAndMatchManager.trackSwapEvent(
    outfit: Outfit,
    outfitItem: OutfitItem,
    oldDisplayedItem: DisplayedItem?,
    newDisplayedItem: DisplayedItem?
) {
    // Each side uses the same fallback as DisplayedItem.toOutfitItem. PRODUCT_LIST means the
    // outfit is included in the extra info.
    TrackOutfitItems().track(
        event = Event.SWAP,
        outfit = outfit,
        oldOutfitItem = oldDisplayedItem?.replacementItemId?.toInt()?.let {
            this.replacementItem(
                it,
                oldDisplayedItem.requestId
            )?.toOutfitItem(outfitItem)
        } ?: outfitItem,
        newOutfitItem = newDisplayedItem?.replacementItemId?.toInt()?.let {
            this.replacementItem(
                it,
                newDisplayedItem.requestId
            )?.toOutfitItem(outfitItem)
        } ?: outfitItem,
        extraParams = outfit.getExtraInfo(UIComponent.PRODUCT_LIST)
    )
}

internal fun View.updateDrawableBackgroundColor(color: Int) {
    background?.let {
        val wrappedDrawable: Drawable = DrawableCompat.wrap(it)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, color))
        // wrap may return a different object, so the wrapped drawable is assigned back to receive
        // the tint. Nothing happens when there is no background.
        background = wrappedDrawable
    }
}

/* 1. The verticalHorizontalMargin() function sets the vertical and
    horizontal margins of a view in the layout based on the provided dp(density-independent pixels) values.
   2. The function takes two Float parameters verticalMargin and horizontalMargin, which represent the margin values in dp units.
   3. The function returns a MarginLayoutParams object, which is used to set the margins of the view in the layout.
*/
@Suppress("DEPRECATION")
internal fun View.verticalHorizontalMargin(verticalMargin: Float, horizontalMargin: Float): MarginLayoutParams {
    // Calculate the vertical margin value in pixels based on the display density
    val verticalScale = verticalMargin * resources.displayMetrics.density
    val verticalInPx = verticalScale.toInt()

    // Calculate the horizontal margin value in pixels based on the display density
    val horizontalScale = horizontalMargin * resources.displayMetrics.density
    val horizontalInPx = horizontalScale.toInt()

    // Retrieve the layout parameters for the view as a MarginLayoutParams object
    val params = layoutParams as MarginLayoutParams

    // Set the margins using the setMargins() method of the MarginLayoutParams object
    params.setMargins(horizontalInPx, verticalInPx, horizontalInPx, verticalInPx)

    // Return the updated layout parameters
    return params
}

@Suppress("DEPRECATION")
internal fun Float.verticalSpacing(view: View): MarginLayoutParams {
    val scale = view.resources.displayMetrics.density
    val spacingInPx = (this * scale).toInt()
    // The cast throws ClassCastException unless the params are MarginLayoutParams. Left and right
    // margins are reset to 0.
    return (view.layoutParams as MarginLayoutParams).apply {
        setMargins(0, spacingInPx, 0, spacingInPx)
    }
}

internal fun Outfits.requestId(): String? {
    return this.list.firstOrNull()?.requestId
}

internal fun OutfitLandingPage.requestId(): String? {
    // Falls through only on null. An empty bundle requestId is returned as it is and does not fall
    // through to the lists.
    return outfitBundle?.requestId ?: outfitBundleItems?.firstOrNull()?.requestId ?: similarOutfits?.firstOrNull()?.requestId
}

internal fun ReplacementItem.toDisplayItem(outfitItem: OutfitItem): DisplayedItem? {
    return outfitItem.itemId?.toInt()?.let {
        // Keeps the original item's id, coords and requestId, so the replacement occupies the
        // original slot. All other fields come from the replacement.
        DisplayedItem(
            outfitItemId = it,
            replacementItemId = this.itemId,
            imageUrl = this.largeImageUrl,
            itemName = this.name,
            brand = this.brand,
            style = this.style,
            price = this.price,
            priceLocalized = this.priceLocalized,
            salePrice = this.salePrice,
            salePriceLocalized = this.salePriceLocalized,
            coords = outfitItem.coords,
            affiliateLink = this.affiliateLink,
            requestId = outfitItem.requestId,
            anchorItemId = this.remoteId,
            clientOriginalImageUrl = this.clientOriginalImageUrl
        )
    }
}

internal fun GalleryBundles.onWidgetRefresh(oldGalleryBundles: List<OutfitBundle>?): Map<String, String> {
    val oldRequestId = oldGalleryBundles?.firstOrNull()?.requestId
    val newRequestId = this.list?.firstOrNull()?.requestId
    return if (oldRequestId.isNullOrEmpty() || newRequestId.isNullOrEmpty()) {
        emptyMap()
    } else {
        mapOf(
            "oldRequestId" to oldRequestId,
            "newRequestId" to newRequestId
        )
    }
}

internal fun requestId(styledForYou: StyledForYou?): String? {
    val requestId1 = styledForYou?.browsed?.requested?.firstOrNull()?.requestId
    val requestId2 = styledForYou?.browsed?.additional?.firstOrNull()?.requestId
    val requestId3 = styledForYou?.purchased?.requested?.firstOrNull()?.requestId
    val requestId4 = styledForYou?.purchased?.additional?.firstOrNull()?.requestId
    // The first non-empty id wins, in the order browsed.requested, browsed.additional,
    // purchased.requested, purchased.additional. Only the first entry of each list is read.
    return listOf(requestId1, requestId2, requestId3, requestId4).firstOrNull { !it.isNullOrEmpty() }
}

internal fun OutfitBundle.getExtraInfo(uiComponent: UIComponent): Map<String, Any> {
    val extraInfo = mutableMapOf<String, Any>()
    extraInfo["ui_component"] = uiComponent.value
    getAnchorItem()?.affiliateLink?.let {
        extraInfo["page_url"] = it
    }

    TrackingUtility.widgetType(requestId)?.let {
        extraInfo["widget_type"] = it
    }
    extraInfo["outfit_bundle"] = this
    return extraInfo
}

internal fun StyledForYou.onWidgetRefresh(oldStyledForYou: StyledForYou?): Map<String, String> {
    // Uses the same four-list lookup as requestId(StyledForYou?), so an empty or null StyledForYou
    // yields no refresh data.
    val oldRequestId = requestId(oldStyledForYou)
    val newRequestId = requestId(this)
    return  if (oldRequestId.isNullOrEmpty() || newRequestId.isNullOrEmpty()) {
        emptyMap()
    } else {
        mapOf(
            "oldRequestId" to oldRequestId,
            "newRequestId" to newRequestId
        )
    }
}

internal fun OutfitLandingPage.onWidgetRefresh(oldOutfitLandingPage: OutfitLandingPage?): Map<String, String> {
    val oldRequestId: String? = oldOutfitLandingPage?.requestId()
    val newRequestId = this.requestId()
    return if (oldRequestId.isNullOrEmpty() || newRequestId.isNullOrEmpty()) {
        emptyMap()
    } else {
        mapOf(
            "oldRequestId" to oldRequestId,
            "newRequestId" to newRequestId
        )
    }
}

internal fun ShopTheSetItem.getExtraInfo(uiComponent: UIComponent? = null): Map<String, Any> {
    val extraInfo = mutableMapOf<String, Any>()
    uiComponent?.let {
        extraInfo["ui_component"] = it.value
    }
    affiliateLink?.let {
        extraInfo["page_url"] = it
    }
    return extraInfo
}

internal fun ShopTheSet.onWidgetRefresh(oldShopTheSet: ShopTheSet): Map<String, String> {
    // Only the first item of the first set is consulted.
    val oldRequestId = oldShopTheSet.itemSets?.firstOrNull()?.firstOrNull()?.requestId
    val newRequestId = this.itemSets?.firstOrNull()?.firstOrNull()?.requestId
    return if (oldRequestId.isNullOrEmpty() || newRequestId.isNullOrEmpty()) {
        emptyMap()
    } else {
        mapOf(
            "oldRequestId" to oldRequestId,
            "newRequestId" to newRequestId
        )
    }
}
