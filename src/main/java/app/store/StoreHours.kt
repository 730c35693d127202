package app.store

import android.content.Context
import android.text.format.DateFormat
import com.vallario.core.model.store.Store
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * Today's hours of a store, from its todayOpenHours "open-close" (24-hour "HH:mm" times), shown in
 * the device's time format.
 */

private const val HOURS_PATTERN = "HH:mm"

private fun Store.hourAt(position: Int): Date? {
    val hours = todayOpenHours?.split("-") ?: return null
    return try {
        hours.getOrNull(position)?.trim()?.let { SimpleDateFormat(HOURS_PATTERN, Locale.US).parse(it) }
    } catch (e: ParseException) {
        null
    }
}

/**
 * Open when the time of day is strictly between today's opening and closing times; unparseable
 * hours read as closed.
 */
fun Store.isOpenNow(context: Context): Boolean {
    val open = hourAt(0) ?: return false
    val close = hourAt(1) ?: return false
    val format = SimpleDateFormat(HOURS_PATTERN, Locale.US)
    val now = format.parse(format.format(Date())) ?: return false
    return now.after(open) && now.before(close)
}

/** Today's opening time in the device's time format; empty when unknown. */
fun Store.openingTime(context: Context): String =
    hourAt(0)?.let { DateFormat.getTimeFormat(context).format(it) } ?: ""

/** Today's closing time in the device's time format; empty when unknown. */
fun Store.closingTime(context: Context): String =
    hourAt(1)?.let { DateFormat.getTimeFormat(context).format(it) } ?: ""
