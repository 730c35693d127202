/*
 * Lists four search kinds: keyphrase, trending category, product and recent.
 */
package com.vallario.core.model.temporal.reflektion

enum class RFKSearchType {
    KEYPHRASE,
    TRENDING_CATEGORY,
    PRODUCT,
    RECENT
}
