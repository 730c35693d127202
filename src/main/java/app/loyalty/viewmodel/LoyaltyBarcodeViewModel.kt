/*
 * Draws coupon and member barcodes as bitmaps, passes on the loyalty status stream with each
 * success turned into a summary that carries the account holder's full name, and reports one
 * analytics screen view. Barcode colours and pixel sizes come from resources resolved through the
 * caller's Context, so each call follows the current configuration. When the view model is built,
 * it starts collecting the account orders flow in viewModelScope only to keep that upstream
 * running, and it ignores the values. The status mapping reads the account store at the moment
 * each success arrives.
 */
package app.loyalty.viewmodel

import analytics.Analytics
import analytics.BarcodeHelper
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.loyalty.LoyaltyAccountRepository
import app.res.ColorStringIds
import app.res.DimenIds
import app.state.RedeemState
import com.google.zxing.BarcodeFormat
import com.vallario.core.model.util.toSummary
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class LoyaltyBarcodeViewModel(
  private val loyaltyAccountRepository: LoyaltyAccountRepository,
  private val accountProfileRepository: AccountRepository,
) : ViewModel() {

  /**
   * Read only through its current value when a status success is mapped; it is not observed, so a
   * later name change does not produce a new summary.
   */
  private val accountState = accountProfileRepository.store

  init {
    viewModelScope.launch {
      // An empty collect runs the flow only for its side effects, and viewModelScope cancels it
      // when the view model is cleared.
      observeProfile().collect()
    }
  }

  private fun observeProfile() = accountProfileRepository.orders

  /**
   * The coupon barcode sets CODE_39 explicitly, while the member barcode below leaves the format
   * to the helper; both take the same background and foreground colours.
   */
  fun createCouponBarcode(context: Context, couponNumber: String): Bitmap {
    return BarcodeHelper.generateCouponBarcode(
      couponNumber = couponNumber,
      backgroundColor = context.getColor(ColorStringIds.barcodeBackground),
      foregroundColor = context.getColor(ColorStringIds.barcodeForeground),
      widthPixels = context.resources.getDimensionPixelSize(DimenIds.couponBarcodeWidth),
      heightPixels = context.resources.getDimensionPixelSize(DimenIds.couponBarcodeHeight),
      format = BarcodeFormat.CODE_39,
    )
  }

  fun createMemberBarcode(context: Context, statusMemberNumber: String): Bitmap {
    return BarcodeHelper.generateMemberBarcode(
      statusMemberNumber = statusMemberNumber,
      backgroundColor = context.getColor(ColorStringIds.barcodeBackground),
      foregroundColor = context.getColor(ColorStringIds.barcodeForeground),
      widthPixels = context.resources.getDimensionPixelSize(DimenIds.memberBarcodeWidth),
      heightPixels = context.resources.getDimensionPixelSize(DimenIds.memberBarcodeHeight),
    )
  }

  /**
   * Error and Loading pass through unchanged, so only Success changes its payload. mapLatest
   * cancels a mapping still in progress if a newer status arrives.
   */
  fun observeLoyaltyStatus() = loyaltyAccountRepository.status.mapLatest { state ->
    when (state) {
      is RedeemState.Error -> state
      is RedeemState.Loading -> state
      is RedeemState.Success -> {
        RedeemState.Success(state.data.toSummary(accountState.value.fullName))
      }
    }
  }

  /**
   * The page name joins the STATUS and MY_REWARD values with ":", and the structure lists four
   * page values in order.
   */
  fun trackStatusScreen() {
      Analytics.trackScreen(
          TealiumScreen(
              customPageName = TealiumPageName.STATUS.value+":"+TealiumPageName.MY_REWARD.value,
              pageType = TealiumPageType.ACCOUNT,
              structure = arrayOf(TealiumPageName.ACCOUNT.value,TealiumPageName.STATUS.value,TealiumPageName.REWARD_WALLET.value,TealiumPageName.MY_REWARD.value)
          )
      )
  }

}
