package com.vallario.app.views.storeMode

/** The store reward screen under the name StoreModeFragment2 opens it by (jobs.md section 19). */
typealias StoreRewardFragment = RewardDetailFragment

/** The pickup order screen under the name StoreModeFragment2 opens it by (jobs.md section 19). */
typealias BopisOrderFragment = BopisPickUpDetailFragment
