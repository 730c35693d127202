/*
 * A view model that loads shop landing data for a deeplink as LiveData and sends category
 * selections to two analytics trackers.
 */
package app.product

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.state.RedeemState
import app.braze.EventTracker
import app.network2.ApiResult
import app.repository2.ShopListRepository
import com.vallario.coreandroid.models.ShopLanding

class ShopLandingViewModel(
    private val shopModule: ShopListRepository,
    private val deeplink: String?,
    private val faHelper: AnalyticsTracker,
    private val brazeAnalyticsAssistant: EventTracker) : ViewModel() {

    /**
     * Set from the first menu label of a successful landing load. Until then it stays empty and
     * trackCategory reports an empty screen name.
     */
    private var screenName = ""

    /**
     * Each call builds a new LiveData that emits Loading and then one final state. A null deeplink
     * gives an error state without calling the repository.
     */
    fun landingState() = liveData<RedeemState<ShopLanding>> {
        emit(RedeemState.Loading)
        val state: RedeemState<ShopLanding> = deeplink?.let {
            when (val response = shopModule.fetchShopLanding(it)) {
                is ApiResult.ApiError -> {
                    RedeemState.Error.of(response.errorBody?.message)
                }
                is ApiResult.NetworkError -> {
                    RedeemState.Error.of(response.error.message)
                }
                is ApiResult.Success -> {
                    screenName = response.data.getFirstMenuItemLabel()
                    RedeemState.Success(response.data)
                }
                // ApiResult has no other subclasses.
                else -> RedeemState.Error(null)
            }
        } ?: RedeemState.Error("No deeplink")
        emit(state)
    }

    fun trackCategory(category: String, subCategory: String){
        // Both trackers get the same three values, but in a different argument order.
        faHelper.trackSelectContent(screenName, category, subCategory)
        brazeAnalyticsAssistant.trackCategoryView(category, subCategory, screenName)
    }
}
