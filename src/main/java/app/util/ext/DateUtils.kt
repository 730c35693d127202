package app.util.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Shifts a server date so that formatting it in the device's time zone shows the UTC
     * wall-clock time the server meant: 2024-03-15T00:00Z reads as March 15, 00:00 anywhere.
     */
    fun convertDate(date: Date): Date =
        Date(date.time - TimeZone.getDefault().getOffset(date.time))

    /** Formats in the device's time zone; month and day names are English. */
    fun format(date: Date, pattern: String): String = date.formatWith(pattern)

    /** True when both dates fall on the same calendar day in the device's time zone. */
    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** Midnight at the start of the date's day in the device's time zone. */
    fun withoutTime(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

/** Formats in the device's time zone with English month and day names, e.g. "EEEE M/d". */
fun Date.formatWith(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)

/**
 * Whole days from other to this date, truncated toward zero: negative when this date is earlier.
 * For example, a release date three days after today gives releaseDate.daysAfter(today) == 3.
 */
fun Date.daysAfter(other: Date): Int = ((time - other.time) / (24L * 60 * 60 * 1000)).toInt()
