package app.repository2

import app.api.ApiResultCallback
import app.network2.ErrorResponse
import app.util.ext.md5
import com.vallario.coreandroid.models.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountSyncListener(
    private val accountRepository: AccountRepository,
    private val listener: ApiResultCallback,
    private val scope: CoroutineScope
) : ApiResultCallback {
    override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
        // Throws ClassCastException if data is not an Account.
        val account = data as Account
        // An empty account signs the user out and is reported with status 499.
        if (accountRepository.isAccountEmpty(account)) {
            accountRepository.logout()
            listener.onResponse(ErrorResponse(499, "", "", null, null))
            return
        }

        // The listener is told only after the save, device registration and login tracking finish
        // on Dispatchers.Default.
        withContext(Dispatchers.Default) {
            accountRepository.saveAccount(account, false)
            // Device registration is skipped when the account has no email, and the email is sent
            // as its md5 hash.
            account.email?.let {
                accountRepository.registerDevice(it.md5(), scope)
            }
            accountRepository.jdModuleService.moduleRegistry.reflektionModule.trackLogIn(
                account.accountId,
                account.email?.let { it.md5() },
                scope
            )
        }
        listener.onSuccess(account, headers)
    }

    override suspend fun onResponse(response: ErrorResponse?) = listener.onResponse(response)
    override suspend fun onError(error: Throwable?) = listener.onError(error)
}
