/*
 * Starts checkout by running CheckoutModule.startCheckout in viewModelScope, passing this view
 * model, so the job is cancelled when it is cleared.
 */
package checkout2

import androidx.lifecycle.viewModelScope
import app.auth.ResponseViewModel
import app.repository2.CheckoutModule
import kotlinx.coroutines.launch

class CheckoutViewModel(private val checkoutModule: CheckoutModule) : ResponseViewModel() {

    fun launchCheckout(sessionChanged: Boolean = false) = viewModelScope.launch {
        checkoutModule.startCheckout(sessionChanged, this@CheckoutViewModel)
    }
}
