/*
 * Gathers extension helpers for checkout models, Picasso image loading, HTML and JSON conversion,
 * hashing, random digit strings and address formatting. The image loaders call each other.
 * loadImage and loadProductImage first fetch the bitmap into a Target and test it with
 * BitmapUtils.isGrayscale. They then pass the view to loadImageWithCallbacks or
 * loadImageIfPresent, whose error paths make one extra attempt with the fallback URI. Each Target
 * is stored in the view's tag because Picasso keeps only a weak reference to it, and without a
 * strong reference it could be collected before the load finishes.
 */
@file:JvmName("CommonExtensionsKt")

package app.util.ext

import app.network2.ErrorResponse
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.afterpay.android.model.Money
import com.afterpay.android.model.ShippingAddress
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.BillingInfo
import com.vallario.coreandroid.models.CartGiftCard
import com.vallario.coreandroid.models.ReleaseProduct
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import imaging.BitmapUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.ResponseBody
import org.xml.sax.XMLReader
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Random

fun ShippingAddress.toAddress(): Address {
    // The name is split on single spaces, and only the first two pieces are kept, so "Mary Ann
    // Smith" gives first "Mary" and last "Ann"; a null or one-word name leaves the missing parts
    // empty.
    val nameParts = name?.split(" ")
    val first = nameParts?.getOrNull(0) ?: ""
    val last = nameParts?.getOrNull(1) ?: ""
    // Only the last ten characters are kept, which drops a leading country code: "+15551234567"
    // becomes "5551234567".
    var phone = phoneNumber?.takeLast(10) ?: ""

    // Only a number that is exactly ten characters long is reformatted, giving "555-123-4567"; a
    // shorter value passes through unchanged.
    if (phone.length == 10)
    {
        phone = "${phone.substring(0, 3)}-${phone.substring(3, 6)}-${phone.substring(6, 10)}"
    }

    return Address.create(
        first,
        last,
        address1 ?: "",
        address2 ?: "",
        "",
        suburb ?: "",
        state ?: "",
        postcode ?: "",
        phone,
        "",
        first + "_" + last,
        false,
        false,
        false
    )
}

/**
 * Grayscale images are not shown here. In that case loadImageWithCallbacks is called with no URI,
 * and failures are ignored.
 */
fun ImageView.loadImage(uri: Uri)
{
    val imageCallback = object : Target {
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?)
        {
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?)
        {
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?)
        {
            if (BitmapUtils.isGrayscale(bitmap))
            {
                loadImageWithCallbacks(null)
            }
            else
            {
                setImageBitmap(bitmap)
            }
        }
    }

    Picasso.get().load(uri).into(imageCallback)
    // Keeps a strong reference to the Target, since Picasso only holds it weakly.
    tag = imageCallback
}

fun makeMoney(dollars: Double, currencyCode: String?): Money {
    // Locale.US ensures a '.' decimal separator, so the string always parses as a BigDecimal with
    // two decimals; 19.999 becomes "20.00".
    val str: String = String.format(Locale.US, "%.2f", dollars)
    val bigDecimal = BigDecimal(str)
    val currency = Currency.getInstance(currencyCode)
    return Money(bigDecimal, currency)
}

/**
 * Both this function and the extension below compile to a static method that takes one Fragment,
 * so the extension needs its own JVM name to avoid a signature clash.
 */
fun <T : Any> wrapFragment(fragment: Fragment) : CheckoutSectionBase<T> {
    return CheckoutSectionBase(fragment)
}

/** The same delegate for the fragment it is declared in. */
@JvmName("wrapThisFragment")
fun <T : Any> Fragment.wrapFragment() : CheckoutSectionBase<T> = CheckoutSectionBase(this)

fun centsToDollars(cents: Int) : Double {
    // Dividing by a Double keeps the fraction: 1999 gives 19.99, where integer division would give
    // 19.
    return cents / 100.toDouble()
}

fun centsToMoney(cents: Int, currencyCode: String? = "USD") : Money {
    return makeMoney(centsToDollars(cents), currencyCode)
}

/**
 * Reads the body with string(), which consumes it, so the body cannot be read again afterwards.
 * Malformed JSON, a missing reason or an empty reason all produce the same unknown-error response.
 */
fun ResponseBody.parseResponse(): app.network2.ErrorResponse {
    return try {
        val res = Gson().fromJson(this.string(), app.network2.ErrorResponse::class.java)
        if(res.reason.isNullOrEmpty()) {
            app.network2.ErrorResponse.factory.createUnknownError()
        } else {
            res
        }
    } catch (e: java.lang.Exception) {
        app.network2.ErrorResponse.factory.createUnknownError()
    }
}

/**
 * A String receiver is parsed as a JSON string value. Any other value is serialized with Gson and
 * read back as a String. Whenever Gson throws, for example on an object that serializes to JSON
 * braces, the result is null.
 */
fun Any.toString(): String? {
    return try {
        if (this is String) {
            Gson().fromJson(this, object : TypeToken<String>() {}.type)
        } else {
            val stringRep = Gson().toJson(this)
            Gson().fromJson(stringRep, object : TypeToken<String>() {}.type)
        }
    } catch (e: java.lang.Exception) {
        null
    }
}

/**
 * Works like the String conversion above, but the target is a map. Gson's default handling turns
 * JSON numbers into Double values inside the map, and any parse failure returns null.
 */
fun Any.toMap(): Map<String, Any>? {
    return try {
        if (this is String) {
            Gson().fromJson(this, object : TypeToken<Map<String, Any>>() {}.type)
        } else {
            val stringRep = Gson().toJson(this)
            Gson().fromJson(stringRep, object : TypeToken<Map<String, Any>>() {}.type)
        }
    } catch (e: java.lang.Exception) {
        null
    }
}

fun String.fromHtml(): Spanned {
    // The list tags are renamed so that Html does not handle ol, ul and li itself. Unknown tags go
    // to the TagHandler below, which writes its own bullets and numbers. Non-breaking space
    // entities are removed before parsing.
    return Html.fromHtml(
        this.replace("&nbsp;", "")
            .replace("<ol>", "<customOl>")
            .replace("</ol>", "</customOl>")
            .replace("<ul>", "<customUl>")
            .replace("</ul>", "</customUl>")
            .replace("<li>", "<customLi>")
            .replace("</li>", "</customLi>"),
        Html.FROM_HTML_MODE_COMPACT,
        null,
        object : Html.TagHandler {
            // The handler is created once per call, so numbering state never carries over between
            // strings.
            private var lastSeenList: String? = null
            private var orderedListIndex = 0
            override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
                // Both opening and closing a list tag reset the counter and record the list type.
                if (tag == "customUl" || tag == "customOl") {
                    lastSeenList = tag
                    orderedListIndex = 0
                }

                // If we opened a <li> inside a list, output a bullet or index of list item
                if (tag == "customLi" && opening && output != null) {
                    // For "<ol><li>A</li><li>B</li></ol>" this emits "\n\t1. A\n\t2. B"; unordered
                    // items get a tab and a bullet instead.
                    val bullet = if (lastSeenList == "customOl") "\n\t${++orderedListIndex}. " else "\n\t\u2022 "
                    output.append(bullet)
                }
            }
        }
    )
}

fun Int.dpToPx() : Int {
    // Uses the system display density, and adding 0.5 before truncating rounds to the nearest
    // pixel: 10 dp at density 2.625 gives 26.25 + 0.5, which becomes 26.
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun Long.formatTimestamp(format: String) : String {
    // The receiver is in seconds; Date expects milliseconds.
    val date = Date(this * 1000)
    return date.formatWith(format)
}

/**
 * Loads at the image's own size, without fit. On failure the fallback is tried once through
 * loadImageIfPresent. The error callback runs right away even while the fallback is loading.
 */
fun ImageView.loadImageWithCallbacks(imageUri: Uri? = null, fallbackImageUri: Uri? = null, successCallback: (()->Unit)? = null, errorCallback: (()->Unit)? = null)
{
    val imageCallback = object : Callback {
        override fun onSuccess() {
            successCallback?.invoke()
        }

        override fun onError(e: Exception?) {
            if (fallbackImageUri != null) {
                this@loadImageWithCallbacks.loadImageIfPresent(fallbackImageUri)
            }

            errorCallback?.invoke()
        }
    }

    Picasso.get().load(imageUri).into(this, imageCallback)
}

fun ImageView.loadResizedImage(
    uri: Uri,
    width: Int,
    height: Int,
    fallbackImageUri: Uri? = null,
    successCallback: (() -> Unit)? = null,
    errorCallback: (() -> Unit)? = null
) {
    val imageCallback = object : Callback {
        override fun onSuccess() {
            successCallback?.invoke()
        }

        override fun onError(e: Exception?) {
            if (fallbackImageUri != null) {
                // The fallback gets the same size but no fallback of its own, so the load is
                // retried at most once.
                this@loadResizedImage.loadResizedImage(fallbackImageUri, width, height)
            }

            errorCallback?.invoke()
        }
    }

    Picasso.get().load(uri).resize(width, height).into(this, imageCallback)
}

/**
 * A null URI does nothing, and no callback runs. fit() makes Picasso wait for the view's measured
 * size before decoding.
 */
fun ImageView.loadImageIfPresent(
    imageUri: Uri? = null,
    fallbackImageUri: Uri? = null,
    successCallback: (() -> Unit)? = null,
    errorCallback: (() -> Unit)? = null
)
{
    if (imageUri != null)
    {
        val imageCallback = object : Callback {
            override fun onSuccess() {
                successCallback?.invoke()
            }

            override fun onError(e: Exception?) {
                if (fallbackImageUri != null) {
                    this@loadImageIfPresent.loadImageIfPresent(fallbackImageUri)
                }

                errorCallback?.invoke()
            }
        }

        Picasso.get().load(imageUri).fit().into(this, imageCallback)
    }
}

/**
 * Downloads the bitmap once to test it for grayscale, then loads it again into the view. A
 * grayscale result sets product.hasGrayscaleImage and shows the fallback URI instead.
 * allowGrayscaleImage chooses loadImageWithCallbacks, which loads without fit, or
 * loadImageIfPresent, which uses fit and skips a null URI.
 */
fun ImageView.loadProductImage(imageUri: Uri? = null,
                               fallbackImageUri: Uri? = null,
                               product: ReleaseProduct? = null,
                               allowGrayscaleImage: Boolean = false,
                               successCallback: (() -> Unit)? = null)
{
    if (imageUri != null)
    {
        val imageCallback = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?)
            {
                // Without a fallback, a failed load leaves the view unchanged, and successCallback
                // is not called.
                if (fallbackImageUri != null)
                {
                    this@loadProductImage.loadImageIfPresent(fallbackImageUri, fallbackImageUri, successCallback)
                }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?)
            {
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?)
            {
                if (BitmapUtils.isGrayscale(bitmap))
                {
                    product?.hasGrayscaleImage = true

                    if (allowGrayscaleImage)
                    {
                        this@loadProductImage.loadImageWithCallbacks(fallbackImageUri, fallbackImageUri, successCallback)
                    }
                    else
                    {
                        this@loadProductImage.loadImageIfPresent(fallbackImageUri, fallbackImageUri, successCallback)
                    }
                }
                else if (allowGrayscaleImage)
                {
                    this@loadProductImage.loadImageWithCallbacks(imageUri, fallbackImageUri, successCallback)
                }
                else
                {
                    this@loadProductImage.loadImageIfPresent(imageUri, fallbackImageUri, successCallback)
                }
            }
        }

        Picasso.get().load(imageUri).into(imageCallback)
        tag = imageCallback
    }
}

/**
 * Shows the bitmap after passing it through a color matrix built from black. successCallback is
 * passed only to the fallback load, which is used when the first download fails and shows the
 * fallback image untinted.
 */
fun ImageView.loadGrayscaleImage(imageUri: Uri?,
                                 fallbackImageUri: Uri? = null,
                                 successCallback: (() -> Unit)? = null)
{
    if (imageUri != null)
    {
        val imageCallback = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?)
            {
                if (fallbackImageUri != null)
                {
                    this@loadGrayscaleImage.loadImageIfPresent(fallbackImageUri, fallbackImageUri, successCallback)
                }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?)
            {
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?)
            {
                if (bitmap != null)
                {
                    setImageDrawable(BitmapDrawable(resources, bitmap.tintBitmap("#000000")))
                }
            }
        }

        Picasso.get().load(imageUri).into(imageCallback)
        tag = imageCallback
    }
}

// Emits location updates until the collector stops, then unregisters the callback
fun FusedLocationProviderClient.locationUpdates(): Flow<Location> = callbackFlow {
    val callback = LocationUpdateCallback(this)
    // Priority 100 is high accuracy, with an interval of 10 seconds
    val request = LocationRequest.Builder(100, 10000L).build()
    // A failed request closes the flow with that exception, which reaches the collector.
    requestLocationUpdates(request, callback, Looper.getMainLooper()).addOnFailureListener { e -> close(e) }
    awaitClose { removeLocationUpdates(callback) }
}

fun Map<String, String>.findKeysByValue(value: String): List<String> {
    // Keys come back in the map's iteration order; an empty list means no entry matched.
    return this.filter { it.value == value }.keys.toList()
}

fun String.isNumeric(): Boolean {
    // Accepts anything Kotlin can parse as a Double, such as "-2.5" and "1e3".
    return this.toDoubleOrNull() != null
}

fun SpannableString.setClickableSpan(
    clickableText: String,
    clickListener: () -> Unit,
    underLineColor: Int
): SpannableString {
    this.contains(clickableText, true)
    // The span covers the first exact, case-sensitive occurrence of clickableText.
    val spanIndexStart = this.indexOf(clickableText)
    this.setSpan(
        object : ClickableSpan() {
            override fun onClick(view: View) {
                clickListener()
            }
            override fun updateDrawState(ds: TextPaint)
            {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // The color applies to the span's text as well as its underline.
                ds.color = underLineColor
            }
        }, spanIndexStart, spanIndexStart + clickableText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Returns the same instance so calls can be chained.
    return this
}

fun String.md5(): String {
    return this.hashWithAlgorithm("MD5")
}

fun String.sha256(): String {
    return this.hashWithAlgorithm("SHA-256")
}

private fun String.hashWithAlgorithm(algorithm: String): String {
    val digest = MessageDigest.getInstance(algorithm)
    // toByteArray encodes as UTF-8.
    val bytes = digest.digest(this.toByteArray())
    // Each byte becomes two lowercase hex digits, with negative bytes formatted as unsigned, so
    // MD5 yields 32 characters and SHA-256 yields 64.
    return bytes.fold("") { str, it -> str + "%02x".format(it) }
}

/**
 * Lengths from 1 to 18 always fit in a Long, so the final round trip leaves the digits unchanged.
 * A length of 0 fails on the first array index.
 */
fun String.Companion.randomDigits(length: Int): String {
    val rand: java.util.Random = Random()
    val chars = CharArray(length)
    // No leading zero - this would mean it could potentially be one digit shorter
    chars[0] = ('1'.code + rand.nextInt(9)).toChar()

    // Generate remaining digits
    for (i in 1 until length)
    {
        chars[i] = ('0'.code + rand.nextInt(10)).toChar()
    }

    return String(chars).toLong().toString()
}

fun BillingInfo.lastFourDigits(): String {
    return this.number.takeLast(4)
}

fun CartGiftCard.formatForDisplay(): String
{
    // Shows only the last three characters of the card number, followed by amount / 100 formatted
    // as US currency.
    return "X ${this.number.takeLast(3)} (${NumberFormat.getCurrencyInstance(Locale.US).format(this.amount / 100)})"
}

fun Address.formatFullAddress() : String {
    // Null names are dropped. If both are null, the leading newline is later removed by trim.
    var returnValue = listOfNotNull(this.firstName, this.lastName).joinToString(" ") + "\n"
    returnValue += this.formatAddress()
    return returnValue.trim()
}

fun Address.formatAddress() : String {
    // listOfNotNull skips only nulls, so an empty but non-null part still adds its ", " separator.
    var returnValue = listOfNotNull(this.address1, this.address2, this.address3).joinToString(", ") + "\n"

    // Only the first letter of the city is title-cased: "springfield" becomes "Springfield, ". A
    // null city adds nothing.
    returnValue += this.city?.let {
        val capitalized = if (it.isNotEmpty()) {
            it[0].let { c ->
                if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
            } + it.substring(1)
        } else {
            it
        }
        "$capitalized, "
    } ?: ""

    returnValue += listOfNotNull(this.state, this.postalCode).joinToString(" ") + "\n"
    // For "1 Main St", "springfield", "IL" and "62701" the result is "1 Main St\nSpringfield, IL
    // 62701".
    return returnValue.trim()
}

fun ImageView.setImageTint(colorResource: Int) {
    val context = this.context
    // The resource ID is resolved through the view's context, and the color is applied as a tint
    // list with the same value for every state.
    val color = ContextCompat.getColor(context, colorResource)
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun Bitmap.tintBitmap(argb: String): Bitmap
{
    val width = this.width
    val height = this.height
    // Draws into a new ARGB_8888 bitmap of the same size, so the receiver is left unchanged.
    val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    val paint = Paint()
    val matrixValues = BitmapUtils.colorMatrixFromArgb(argb)
    val matrix = ColorMatrix()
    matrix.set(matrixValues)

    val filter = ColorMatrixColorFilter(matrix)
    paint.colorFilter = filter
    canvas.drawBitmap(this, 0f, 0f, paint)
    return returnedBitmap
}
