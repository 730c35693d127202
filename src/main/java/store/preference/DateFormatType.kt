package store.preference

/** The date formats the app shows dates in. */
enum class DateFormatType {
    DEFAULT
}
