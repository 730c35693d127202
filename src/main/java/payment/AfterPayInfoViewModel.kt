package payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.network2.ApiResult
import app.repository2.CheckoutModule
import com.vallario.coreandroid.models.AfterPayInfo

/**
 * Asks the server to set up an Afterpay checkout of the current cart (not express) once someone
 * observes [checkoutState]; the result carries the Afterpay token and the redirect URL.
 */
class AfterPayInfoViewModel(private val checkoutModule: CheckoutModule) : ViewModel() {

    val checkoutState: LiveData<ApiResult<AfterPayInfo>> = liveData {
        val quantity = checkoutModule.getCart().itemCount
        emit(checkoutModule.requestAfterPayInfo(viewModelScope, false, quantity, null))
    }
}
