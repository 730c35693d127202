package com.vallario.app.views.storeMode

/** The name StoreModeFragment2 opens store mode's product screen by (jobs.md section 19). */
typealias StoreProductFragment = StoreModeProductDetailFragment
