package com.melrifen.styliticsdata.util

/**
 * A shop-the-set engagement is either on the whole set or on one of its items.
 */
enum class ShopTheSetEventType(val value: String) {
    SET("set"),
    ITEM("item")
}
