package accounthome

import androidx.lifecycle.LiveData
import app.network2.ApiResult

/**
 * Holds the contract between the account home screen and its host activity.
 */
class AccountHomeFragment {

    /**
     * The host closes the screen and runs its secondary action; its primary and secondary states
     * start signing in and signing out and report the result.
     */
    interface Listener {
        fun onCloseRequested()

        fun onSecondaryAction()

        fun primaryState(): LiveData<ApiResult<*>>

        fun secondaryState(): LiveData<ApiResult<*>>
    }
}
