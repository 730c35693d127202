package app.util.ext

import java.util.Date
import java.util.TimeZone

object DateUtils {
    /**
     * Shifts a server date so that formatting it in the device's time zone shows the UTC
     * wall-clock time the server meant: 2024-03-15T00:00Z reads as March 15, 00:00 anywhere.
     */
    fun convertDate(date: Date): Date =
        Date(date.time - TimeZone.getDefault().getOffset(date.time))
}
