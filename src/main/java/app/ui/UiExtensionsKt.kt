/*
 * Extension helpers for Android UI code: starting a barcode scan, hiding the keyboard, animated
 * collapse and expand, relative-time, currency and date text, fragment transactions, and
 * suspending until the next layout pass. The functions share no state; each works only on its
 * receiver and arguments. Some chain together: setHtmlText hands each link to replaceUrlSpan,
 * whose click handler opens a WebFragment through commitFragment over android.R.id.content.
 * registerAccessibilityUpdates must be called once per FragmentManager so that every later
 * back-stack change reruns updateFragmentAccessibility.
 */
@file:JvmName("UiExtensionsKt")

package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.R
import app.auth.BaseActivity2
import app.auth.WebFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.melrifen.styliticsdata.model.OutfitItem
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts an ML Kit code-scanner session and forwards its outcome to exactly one of the three
 * callbacks; if the fragment has no context, nothing starts and no callback ever runs.
 */
fun Fragment.checkLocationSettings(onSuccess: (Barcode) -> Unit, onCancel: (() -> Unit)? = null, onFailure: (Exception) -> Unit) {
    context?.let {
        // The scanner accepts only the two format constants passed here, and auto-zoom lets it
        // zoom toward a code that appears small in the frame.
        GmsBarcodeScannerOptions.Builder().setBarcodeFormats(1, 512).enableAutoZoom().build().let { options ->
            GmsBarcodeScanning.getClient(it, options).startScan()
                .addOnSuccessListener { result -> onSuccess(result) }
                .addOnCanceledListener { onCancel?.invoke() }
                .addOnFailureListener { exception -> onFailure(exception) }
        }
    }
}

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideFragmentKeyboard() {
    view?.let { v -> activity?.hideKeyboard(v) }
}

/**
 * The keyboard is dismissed for the window that owns the view's token, so any view in the focused
 * window works.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Yields null when the id map is absent or has no "product_id" key; the value is untyped because
 * the map's values are.
 */
fun OutfitItem.getProductId(): Any? {
    return otherClientItemIds?.get("product_id")
}

/**
 * With "abc_123" this gives "abc"; an id without "_" comes back whole, and a null remoteId gives
 * null.
 */
fun OutfitItem.getRemoteIdPrefix(): String? {
    return remoteId?.split("_")?.first()
}

/**
 * With "a_b_c" this gives "c", so any middle segments are ignored; an id without "_" comes back
 * whole.
 */
fun OutfitItem.getRemoteIdSuffix(): String? {
    return remoteId?.split("_")?.last()
}

/**
 * The receiver is in cents: 1999 becomes 19.99 and is formatted with the US currency format as
 * "$19.99".
 */
fun Int.formatCurrency(): String {
    return String.format(NumberFormat.getCurrencyInstance(Locale.US).format(this / 100.00))
}

/**
 * Shrinks the group from its current measured height to zero and then sets it GONE; the returned
 * Animation lets callers cancel it or query it.
 */
fun ViewGroup.collapseAnimated(listener: Animation.AnimationListener? = null, duration: Long? = null): Animation {
    val startHeight = this.measuredHeight
    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame hides the view instead of setting height 0, and layoutParams.height
            // keeps the value from the frame before.
            if (interpolatedTime == 1f) {
                this@collapseAnimated.visibility = View.GONE
            } else {
                this@collapseAnimated.layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
                this@collapseAnimated.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }.apply {
        this.setAnimationListener(listener)
    }
    // Without an explicit duration, one millisecond per dp of height is used: 300 px at density 2
    // runs for 150 ms.
    animation.duration = duration ?: (startHeight / this.context.resources.displayMetrics.density).toLong()
    this.startAnimation(animation)
    return animation
}

/**
 * The parent must already be laid out, because its width drives the measurement; an unmeasured
 * parent of width 0 gives a wrong target height.
 */
fun ViewGroup.expandAnimated(listener: Animation.AnimationListener? = null, duration: Long? = null): Animation {
    val v = this
    val parentWidth = (v.parent as View).width
    // Measuring at the parent's exact width with unbounded height yields the full height the
    // content wants once expanded.
    v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = v.measuredHeight
    // Height 1 rather than 0 keeps the view at almost no height for the first frame after it
    // becomes VISIBLE.
    v.layoutParams.height = 1
    v.visibility = View.VISIBLE
    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The final frame switches to WRAP_CONTENT, so the view can still resize if its
            // content changes after expanding.
            v.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            v.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }.apply {
        this.setAnimationListener(listener)
    }
    // The same one-millisecond-per-dp rule as collapseAnimated, based on the target height.
    animation.duration = duration ?: (targetHeight / v.context.resources.displayMetrics.density).toLong()
    v.startAnimation(animation)
    return animation
}

/** Enables the view (by default) or disables it, dimmed while disabled. */
fun View.setViewEnabled(enabled: Boolean = true) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/**
 * Replaces the whole typeface with the platform default or its bold form, so any custom font
 * family set earlier is lost.
 */
fun TextView.setBoldTypeface(b: Boolean = true) {
    typeface = if (b) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

/**
 * Requires the view and all its ancestors to be visible, then checks whether its on-screen
 * rectangle overlaps the device's full display bounds.
 */
fun View.isVisibleOnScreen(): Boolean {
    if (!this.isShown) {
        return false
    }

    val actualPosition = Rect()
    this.getGlobalVisibleRect(actualPosition)
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    val screen = Rect(0, 0, screenWidth, screenHeight)
    // intersect overwrites actualPosition with the overlap and returns false when the view is
    // entirely outside the display.
    return actualPosition.intersect(screen)
}

val Char.isHashChar get() = this == '#'

// True when the fragment is missing or can no longer safely touch its view or activity.
fun Fragment?.isUnavailable(): Boolean {
    if (this == null) {
        return true
    }
    return isRemoving || activity == null || isDetached || !isAdded || view == null
}

fun BottomNavigationView.selectMenuItem(itemId: Int) {
    // An id missing from the menu is ignored rather than throwing.
    menu.findItem(itemId)?.isChecked = true
}

fun BottomNavigationView.setNavigationBadge(context: Context, amount: Int) {
    (this.findViewById<BottomNavigationItemView>(R.id.badgeContainer))?.let {
        // The badge is always the third child; drop the old one before adding a new one
        if (it.childCount == 3) {
            it.removeViewAt(2)
        }
        // A zero or negative amount only clears the old badge, so it doubles as a way to hide the
        // badge.
        if (amount > 0) {
            // Inflated against the navigation view for layout params but not attached, then added
            // to the badge container by hand.
            LayoutInflater.from(context).inflate(R.layout.navigation_badge, this, false).apply {
                this.findViewById<TextView>(R.id.txtUnseenCount)?.text = amount.toString()
            }.let { inflatedView ->
                it.addView(inflatedView)
            }
        }
    }
}

/**
 * A null text leaves the current text untouched; otherwise the HTML is parsed and every link is
 * rewired to open in-app.
 */
fun TextView.setHtmlText(text: String?) {
    if (text == null) {
        return
    }
    val spanned = Html.fromHtml(text)
    val builder = SpannableStringBuilder(spanned)
    // The span array is a snapshot, so replacing spans inside the loop does not disturb the
    // iteration.
    val currentSpans = builder.getSpans(0, spanned.length, URLSpan::class.java)
    for (span in currentSpans) {
        replaceUrlSpan(context, builder, span)
    }
    this.text = builder
    // LinkMovementMethod is what makes the ClickableSpans respond to taps.
    this.movementMethod = LinkMovementMethod.getInstance()
}

// Swaps a plain URL span for one that opens the link inside the app.
private fun replaceUrlSpan(context: Context, builder: SpannableStringBuilder, urlSpan: URLSpan) {
    val start = builder.getSpanStart(urlSpan)
    val end = builder.getSpanEnd(urlSpan)
    // Start, end and flags are read while the URL span is still attached, since they cannot be
    // read after removal.
    val flags = builder.getSpanFlags(urlSpan)
    val urlClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            try {
                (context as? BaseActivity2)?.supportFragmentManager?.let {
                    it.commitFragment(WebFragment.newInstance(urlSpan.url), enterAnim = R.anim.abc_fade_in, exitAnim = R.anim.abc_fade_out, containerId = android.R.id.content)
                }
            } catch (e: Exception) {
            }
        }
    }
    builder.setSpan(urlClickableSpan, start, end, flags)
    builder.removeSpan(urlSpan)
}

/**
 * The time is in epoch seconds; a value of zero or below leaves the view exactly as it was, and a
 * time in the future hides it.
 */
fun TextView.showRelativeTime(context: Context, time: Long, userName: String) {
    val now = System.currentTimeMillis()
    val then = time * 1000
    if (then > 0) {
        visibility = View.VISIBLE
        if (now > then) {
            val difference = (now - then) / 1000
            val minutes = difference / 60
            val hours = minutes / 60
            val days = hours / 24
            // Months are counted as 31-day blocks.
            val months = days / 31
            val res = context.resources
            val timeStamp: String
            if (difference < 0) {
                timeStamp = res.getString(R.string.relTimeInvalid)
            } else if (difference < 60) {
                timeStamp = if (difference == 1L) {
                    res.getString(R.string.relTime1SecondAgo) + userName
                } else {
                    difference.toString() + res.getString(R.string.relTimeXSecondsAgo) + userName
                }
            } else if (difference < 2 * 60) {
                timeStamp = res.getString(R.string.relTimeAMinuteAgo) + userName
            } else if (difference < 45 * 60) {
                timeStamp = minutes.toString() + res.getString(R.string.relTimeXMinutesAgo) + userName
            } else if (difference < 90 * 60) {
                timeStamp = res.getString(R.string.relTimeAnHourAgo) + userName
            } else if (difference < 24 * 60 * 60) {
                timeStamp = hours.toString() + res.getString(R.string.relTimeXHoursAgo) + userName
            } else if (difference < 48 * 60 * 60) {
                timeStamp = res.getString(R.string.relTimeYesterday) + userName
            } else if (difference < 30 * 24 * 60 * 60) {
                timeStamp = days.toString() + res.getString(R.string.relTimeXDaysAgo) + userName
            } else if (difference < 12 * 30 * 24 * 60 * 60) {
                // Example: 45 days gives months = 1 with days above 29, so the two-months string
                // is used; 100 days gives months = 3 and "3" plus the months-ago string.
                timeStamp = if (months == 0L) {
                    res.getString(R.string.relTimeLastMonth) + userName
                } else if (months == 1L) {
                    if (days <= 29) {
                        res.getString(R.string.relTimeLastMonth) + userName
                    } else {
                        res.getString(R.string.relTimeTwoMonthsAgo) + userName
                    }
                } else {
                    months.toString() + res.getString(R.string.relTimeXMonthsAgo) + userName
                }
            } else {
                timeStamp = res.getString(R.string.relTimeALongTimeAgo) + userName
            }
            // Every phrase already ends in userName, and the combined string is then placed into
            // the template's single format slot.
            text = String.format(res.getString(R.string.relTimeTemplate), timeStamp)
        } else {
            visibility = View.GONE
        }
    }
}

/**
 * Registers a listener without ever removing it, so it should be called once per FragmentManager.
 */
fun FragmentManager.registerAccessibilityUpdates() {
    addOnBackStackChangedListener { updateFragmentAccessibility() }
}

// Only the top-most fragment with a view stays visible to accessibility services.
private fun FragmentManager.updateFragmentAccessibility() {
    if (fragments.isEmpty()) { return }
    // Fragments are taken in the manager's list order, so the last one that has a view counts as
    // current.
    fragments.lastOrNull { it.view != null }?.let { currentFragment ->
        fragments.forEach { fragment ->
            fragment.view?.importantForAccessibility = if (fragment == currentFragment) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}

/**
 * Passing true clears the underline flag; the default false sets it.
 */
fun TextView.setUnderline(unbutlerline: Boolean = false) {
    paintFlags = if (unbutlerline) {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    } else paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Passing true (the default) adds strike-through and false removes it, leaving other paint flags
 * unchanged.
 */
fun TextView.setStrikeThrough(underline: Boolean = true) {
    paintFlags = if (underline) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun MenuItem.tintTitle(context: Context, colorRes: Int) = SpannableString(title).apply {
    // The color span covers the whole title, replacing its visible color without changing its
    // text.
    this.setSpan(ForegroundColorSpan(context.getColor(colorRes)), 0, this.length, 0)
}.let { this.title = it }

/**
 * Example: 0 with pattern "yyyy-MM-dd" gives 1970-01-01 in a UTC zone but 1969-12-31 in zones west
 * of UTC, because the device's default zone is used.
 */
fun Long.formatEpochDate(pattern: String): String = Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault()).toLocalDate().format(DateTimeFormatter.ofPattern(pattern))

fun View.setSelectableBackground(foreground: Boolean = false) {
    context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground)).run {
        getResourceId(0, 0).let {
            // Recycling right after reading the resource id is fine, because the id is already
            // copied out of the attribute array.
            recycle()
            ResourcesCompat.getDrawable(this@setSelectableBackground.resources, it, context.theme).apply {
                if (!foreground) background = this
                else this@setSelectableBackground.foreground = this
            }
        }
    }
}

/**
 * Calls setValue with the value it already holds, so active observers are notified again; like
 * setValue, it must run on the main thread.
 */
fun <T> MutableLiveData<T>.reemitValue() = setValue(value)

/**
 * Replaces every element equal to oldItem, not just the first: [a, b, a] with a to c gives [c, b,
 * c].
 */
fun <T> Iterable<T>.replace(oldItem: T, newItem: T): List<T> = map { if (it == oldItem) newItem else it }

/**
 * Elements equal to oldItem become newItem and every other element passes through update.
 */
fun <T> Iterable<T>.replaceOrUpdate(oldItem: T, newItem: T, update: (T) -> T): List<T> = map { if (it == oldItem) newItem else update(it) }

/**
 * Views are stored under their ids, so children without an id are skipped and children sharing an
 * id overwrite each other.
 */
fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val recoveriedSensiblePlace = SparseArray<Parcelable>()
    for (element in children) {
        element.saveHierarchyState(recoveriedSensiblePlace)
    }
    return recoveriedSensiblePlace
}

fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    for (element in children) {
        element.restoreHierarchyState(childViewStates)
    }
}

/**
 * Returns null rather than an empty map when there are no query parameters.
 */
fun Uri.queryParamsToMap(): Map<String, String>? {
    if (queryParameterNames.size == 0) {
        return null
    }
    val map = LinkedHashMap<String, String>()
    for (name in queryParameterNames) {
        // A repeated name keeps only its first value: "?a=1&b=2&a=3" yields {a=1, b=2} in that
        // order.
        val value = getQueryParameter(name) ?: continue
        map[name] = value
    }
    return map
}

fun FragmentManager.commitFragment(fragment: Fragment, popCurrentFragment: Boolean = false, enterAnim: Int = 0, exitAnim: Int = 0, popEnterAnim: Int = 0, popExitAnim: Int = 0, tag: String? = null, containerId: Int = R.id.main, addToBackStack: Boolean = true, replace: Boolean = false) {
    // popBackStack is asynchronous, so the pop is queued and runs before this new transaction.
    if (popCurrentFragment) this.popBackStack()
    this.beginTransaction().apply {
        // Without pop animations the enter/exit animations are reused for popping
        if (enterAnim != 0 && exitAnim != 0 && popEnterAnim == 0 && popExitAnim == 0) {
            this.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        } else this.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        if (replace) {
            // The tag defaults to the fragment's simple class name, and the same name is reused as
            // the back-stack entry name below.
            this.replace(containerId, fragment, tag ?: fragment::class.java.simpleName)
        } else {
            this.add(containerId, fragment, tag ?: fragment::class.java.simpleName)
        }
        if (addToBackStack) {
            this.addToBackStack(tag ?: fragment::class.java.simpleName)
        }
    }.commit()
}

/**
 * Suspends until the next global layout pass of the view's tree and then resumes once.
 */
suspend fun View.awaitGlobalLayout() = suspendCancellableCoroutine<Unit> { continuation ->
    val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The guard keeps a layout pass that follows cancellation from resuming an already
            // finished continuation.
            if (!continuation.isCompleted) {
                continuation.resume(Unit)
            }
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    continuation.invokeOnCancellation {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}

/**
 * Resumes after the next layout change of this view only, unlike awaitGlobalLayout, which fires
 * for any layout pass in the tree.
 */
suspend fun View.awaitLayoutChange() = suspendCancellableCoroutine<Unit> { continuation ->
    val onLayoutChangedListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            this@awaitLayoutChange.removeOnLayoutChangeListener(this)
            continuation.resume(Unit)
        }
    }
    // The cancellation handler is registered before the listener, so cancelling at any time
    // removes the listener.
    continuation.invokeOnCancellation {
        this@awaitLayoutChange.removeOnLayoutChangeListener(onLayoutChangedListener)
    }
    this.addOnLayoutChangeListener(onLayoutChangedListener)
}

/** Lets a screen reader stop on the view as a whole, reading its children as one, when [focusable]. */
fun View.setAccessibilityFocusable(focusable: Boolean = true) {
    androidx.core.view.ViewCompat.setScreenReaderFocusable(this, focusable)
}
