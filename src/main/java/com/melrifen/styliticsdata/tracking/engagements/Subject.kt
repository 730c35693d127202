package com.melrifen.styliticsdata.tracking.engagements

/**
 * The "subject" of an engagement: what the action was done on.
 */
internal enum class Subject(val value: String) {
    OUTFIT("outfit"),
    ITEM("item"),
    SET("set"),
    WIDGET("widget"),
    JUMPLINK("jumplink"),
    PAGE("page")
}
