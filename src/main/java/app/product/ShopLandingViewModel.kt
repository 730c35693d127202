package app.product

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.auth3.RedeemState
import app.braze.EventTracker
import app.network2.ApiResult
import app.repository2.ShopListRepository

class ShopLandingViewModel(
    private val shopModule: ShopListRepository,
    private val deeplink: String?,
    private val faHelper: AnalyticsTracker,
    private val brazeAnalyticsAssistant: EventTracker) : ViewModel() {

    /**
     * Empty until a landing fetch succeeds, so earlier tracking sends an empty screen name.
     */
    private var screenName = ""

    /**
     * Each call builds a new LiveData that fetches again, emitting Loading and then one final
     * state.
     */
    fun landingState() = liveData {
        emit(RedeemState.Loading)
        val state = deeplink?.let {
            when (val response = shopModule.fetchShopLanding(it)) {
                is ApiResult.ApiError -> {
                    RedeemState.Error.of(response.errorBody?.message)
                }
                is ApiResult.NetworkError -> {
                    RedeemState.Error.of(response.error.message)
                }
                is ApiResult.Success -> {
                    screenName = response.data.firstMenuItemLabel
                    RedeemState.Success(response.data)
                }
            }
        } ?: RedeemState.Error("No deeplink")
        emit(state)
    }

    fun trackCategory(category: String, subCategory: String){
        faHelper.trackSelectContent(screenName, category, subCategory)
        brazeAnalyticsAssistant.trackCategoryView(category, subCategory, screenName)
    }
}
