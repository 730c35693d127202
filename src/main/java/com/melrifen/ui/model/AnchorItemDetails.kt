/*
 * Carries an anchor item's image URL, name, optional context name and price, and a stock flag.
 */
package com.melrifen.ui.model

import com.melrifen.ui.utils.PriceUtility

class AnchorItemDetails(
    val baseImageUrl: String?,
    val productName: String?,
    val contextName: String? = null,
    val contextPrice: PriceUtility? = null,
    val isStocked: Boolean = false
)
