package com.vallario.app

import com.vallario.coreandroid.models.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** App's forced sign-out collector (J01, J43): a raised loading flag signs the account out. */
class ForcedSignOutTest : StandInApp() {
    @Test
    fun forcedSignOutLogsTheAccountOut() {
        val accounts = app.coreSettings.accountModule
        accounts.setAccount(Account(accountId = "A1"))
        app.supportAuthenticator.resetLoading()
        waitFor { accounts.account.accountId == null }
        assertNull(accounts.account.accountId)
        assertEquals(false, app.supportAuthenticator.loadingFlow.value)
    }
}
