package itembag

import androidx.lifecycle.LiveData
import app.network2.ApiResult
import com.vallario.core.common.data.auth.AuthorizationState

/**
 * Implemented by the activity that hosts the favorites list: the list hands its sign-in related
 * taps to it.
 */
interface ItemBagListener {
    /** The list's toggle was tapped by a signed-in user. */
    fun onSignedInAction()

    /** The list's toggle was tapped by a signed-out user. */
    fun onSignedOutAction()

    /** Starts sign-in; the LiveData delivers its outcome, or null when sign-in cannot start. */
    fun pendingAuthResult(): LiveData<ApiResult<AuthorizationState>>?
}
