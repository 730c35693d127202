package com.melrifen.styliticsdata.tracking.engagements

/**
 * The widget an engagement belongs to, sent as "widget_type".
 */
enum class WidgetType(val value: String) {
    CLASSIC("classic"),
    GRID("grid"),
    HOTSPOT("hotspot"),
    DYNAMIC_GALLERIES("dynamic_galleries"),
    STYLED_FOR_YOU("styled_for_you"),
    SHOP_THE_SET("shop_the_set"),
    OUTFIT_LANDING_PAGE("outfit_landing_page"),
    DATA_ANDROID_SDK("data_android_sdk"),
    V3_NIKE("v3_nike")
}
