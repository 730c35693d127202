package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.config.ConfigManager

/**
 * The data APIs that have an A/B presence test. value is the test's key in the experiences
 * response, e.g. "exp.<client>.outfits-presence-test-android".
 */
enum class DataApiType(private val api: String) {
    OUTFITS("outfits"),
    DYNAMIC_GALLERIES("dynamic-galleries"),
    STYLED_FOR_YOU("styled-for-you"),
    SHOP_THE_SET("shop-the-set"),
    OUTFIT_LANDING_PAGE("outfit-landing-page");

    val value: String
        get() = "exp.${ConfigManager.clientName()}.$api-presence-test-android"
}
