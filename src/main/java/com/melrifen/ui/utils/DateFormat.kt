package com.melrifen.ui.utils

/** Date patterns for the dates Styled for You shows (SimpleDateFormat patterns). */
enum class DateFormat(val value: String) {
    MM_DD_YY("MM/dd/yy"),
    MM_DD_YYYY("MM/dd/yyyy"),
    DD_MM_YY("dd/MM/yy"),
    DD_MM_YYYY("dd/MM/yyyy")
}
