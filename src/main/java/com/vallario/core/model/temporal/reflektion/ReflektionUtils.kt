package com.vallario.core.model.temporal.reflektion

fun normalizeRfkImageUrl(rfkImageUrl: String, isOnModel: Boolean): String {
    // Empty input returns "" rather than a bare "https:" URL.
    if (rfkImageUrl.isEmpty()) return ""
    // Drop any query string before appending the app image preset
    val start = rfkImageUrl.indexOf('?')
    val cropped = if (start != -1) {
        rfkImageUrl.substring(0, start)
    } else {
        rfkImageUrl
    }
    return "https:$cropped?\$App_L\$"
}
