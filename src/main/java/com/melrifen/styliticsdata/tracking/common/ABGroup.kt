package com.melrifen.styliticsdata.tracking.common

/**
 * A/B group sent with tracking events. PRESENT and CONTROL mirror the experience test values.
 */
enum class ABGroup(val value: String) {
    PRESENT("present"),
    CONTROL("control"),
    INELIGIBLE("ineligible")
}
