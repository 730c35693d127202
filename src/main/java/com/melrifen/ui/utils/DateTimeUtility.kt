/*
 * Reformats timestamps into the pattern held by a DateFormat, and returns an empty string for null
 * or empty input.
 */
package com.melrifen.ui.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// Parses timestamps like 2023-11-02T00:00:00Z and formats them with the given date format
object DateTimeUtility {
    @Throws(ParseException::class)
    fun formatDate(timestamp: String?, dateFormat: DateFormat): String {
        if (timestamp.isNullOrEmpty()) {
            return ""
        }
        // The trailing Z is matched only as a literal, so the time is read in the device's default
        // zone. Any other input shape throws ParseException.
        val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val formatter = SimpleDateFormat(dateFormat.value, Locale.getDefault())
        val date = timeFormat.parse(timestamp)
        return formatter.format(date)
    }
}
