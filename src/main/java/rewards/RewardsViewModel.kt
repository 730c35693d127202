/*
 * Exposes the repository's offer fetch as LiveData: loadOffers starts a coroutine and forwards
 * whatever the callback delivers (data, a Throwable or an ErrorResponse) into one untyped
 * LiveData, so observers must check the value's type.
 */
package rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResultCallback
import app.network2.ErrorResponse
import app.repository2.RewardsRepository
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferPage
import kotlinx.coroutines.launch

class RewardsViewModel(
    private val rewardsModule: RewardsRepository
) : ViewModel() {

    fun loadOffers(): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            rewardsModule.fetchOffers(object : ApiResultCallback {
                override suspend fun onSuccess(
                    data: Any?,
                    headers: Map<*, *>?
                ) {
                    liveData.postValue(data)
                }

                override suspend fun onError(error: Throwable) {
                    liveData.postValue(error)
                }

                override suspend fun onResponse(response: ErrorResponse?) {
                    liveData.postValue(response)
                }
            })
        }

        return liveData
    }
}
