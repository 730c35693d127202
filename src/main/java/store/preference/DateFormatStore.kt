package store.preference

/**
 * The SimpleDateFormat pattern of each date format the app shows dates in. DEFAULT reads like
 * 12/31/2024.
 */
object DateFormatStore {
    fun pattern(type: DateFormatType): String = when (type) {
        DateFormatType.DEFAULT -> "MM/dd/yyyy"
    }
}
