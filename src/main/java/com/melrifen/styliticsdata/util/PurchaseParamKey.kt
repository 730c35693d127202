/*
 * Names of purchase tracking parameters, each value the literal key string, covering the order,
 * its items, the experience, the client and the screen size.
 */
package com.melrifen.styliticsdata.util

internal enum class PurchaseParamKey(val value: String) {
    AB_GROUP("ab_group"),
    CAMPAIGN_ID("campaign_id"),
    CLIENT("client"),
    CURRENCY("currency"),
    EXPERIENCE_CONFIG("experience_config"),
    ID("id"),
    INSTANCE_ID("instance_id"),
    ITEM_IDS("item_ids"),
    ITEMS("items"),
    ORDER_ID("order_id"),
    ORDER_TOTAL("order_total"),
    PRICE("price"),
    SCREEN_HEIGHT("screen_height"),
    SCREEN_WIDTH("screen_width"),
    SOURCE("source")
}
