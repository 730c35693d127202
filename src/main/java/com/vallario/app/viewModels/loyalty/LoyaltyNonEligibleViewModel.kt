/*
 * Copies `primaryText` and `secondaryText` from the injected AppConstant once, when the view model
 * is created.
 */
package com.vallario.app.viewModels.loyalty

import androidx.lifecycle.ViewModel
import constants.AppConstant

class LoyaltyNonEligibleViewModel(
  appConstant: AppConstant,
) : ViewModel() {
  val primaryText: String = appConstant.primaryText
  val secondaryText: String = appConstant.secondaryText
}
