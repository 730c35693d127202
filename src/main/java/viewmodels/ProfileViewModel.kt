package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiResultCallback
import app.network2.ErrorResponse
import app.repository2.AccountRepository

/**
 * The customer's stored cards for the profile. [storedCards] holds the list of cards once loaded,
 * or the error (an ErrorResponse or a Throwable) when loading failed.
 */
class ProfileViewModel(
    private val accountModule: AccountRepository,
) : ViewModel() {

    private val cards = MutableLiveData<Any?>()
    val storedCards: LiveData<Any?> get() = cards

    fun hasLoaded(): Boolean = cards.value is List<*>

    fun load() {
        accountModule.fetchCart(object : ApiResultCallback {
            override suspend fun onSuccess(result: Any?, headers: Map<*, *>?) {
                cards.postValue(result)
            }

            override suspend fun onResponse(errorResponse: ErrorResponse?) {
                cards.postValue(errorResponse)
            }

            override suspend fun onError(throwable: Throwable?) {
                cards.postValue(throwable)
            }
        })
    }
}
