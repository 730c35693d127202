package app.util.ext

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The day this date falls on in UTC, as midnight of that day on the device's clock: a delivery day sent
 * as midnight UTC shows as that same day whatever the device's time zone.
 */
fun Date.toDisplayDate(): Date {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = this@toDisplayDate }
    return Calendar.getInstance().apply {
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.time
}
