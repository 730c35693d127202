/*
 * Names of engagement tracking parameters; value holds the literal key string.
 */
package com.melrifen.styliticsdata.util

internal enum class EngagementsParamKey(val value: String) {
    AMP_ACCOUNT_ID("amp_account_id"),
    ITEM_NUMBER("item_number"),
    WIDGET_SUB_TYPE("widget_subtype"),
    WIDGET_VERSION("widget_version")
}
