package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a timestamp in epoch seconds, given as text, with the pattern in the device's zone:
 * "1700000000" with "MM/dd/yy" gives "11/14/23" in US zones. Throws NumberFormatException when
 * the text is not a whole number.
 */
fun formatTimestamp(value: String, format: String): String =
    SimpleDateFormat(format, Locale.US).format(Date(value.trim().toLong() * 1000))
