package com.melrifen.ui.model

import android.view.Gravity

/** Where the product list's title sits in its header; the value is the title's gravity. */
enum class OutfitBundleProductListScreenHeaderAlign(val value: Int) {
    TOP(Gravity.TOP or Gravity.START),
    CENTER(Gravity.CENTER)
}
