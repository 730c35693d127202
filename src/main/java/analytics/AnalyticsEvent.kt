package analytics

import com.vallario.core.common.data.auth.AuthState
import com.vallario.coreandroid.models.Account

/**
 * One event the account module publishes to its observers: the failed auth state a guest ran
 * into, or the account that was left after a logout.
 */
class AnalyticsEvent private constructor(
    val authState: AuthState?,
    val account: Account?
) {
    constructor(authState: AuthState) : this(authState, null)

    constructor(account: Account) : this(null, account)
}
