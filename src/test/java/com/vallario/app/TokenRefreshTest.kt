package com.vallario.app

import android.view.View
import app.api.ApiResultCallback
import app.network2.ErrorResponse
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.coreandroid.models.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Token refresh and forced sign-out (J43, J12): once the access token expired, a REST call's 401 refreshes it at the
 * sign-in service, signs the session in again and the call is retried with the new token; once the refresh token
 * expired too, the refused refresh signs the user out.
 */
class TokenRefreshTest : StandInApp() {
    @After
    fun lifetimes() {
        System.clearProperty("standin.tokenSeconds")
        System.clearProperty("standin.refreshTokenSeconds")
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetriedUntilTheRefreshIsRefused() {
        System.setProperty("standin.tokenSeconds", "3")
        System.setProperty("standin.refreshTokenSeconds", "12")
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val prompt = { home.window.decorView.findViewById<View>(R.id.guest_prompt_sign_in) }
        waitFor { prompt() != null }
        prompt()!!.performClick()
        signIn(home)
        val account = app.coreSettings.accountModule
        val tokens = { app.coreSettings.accountModule.jdModuleService.authRepository.getAuthState() }
        waitFor { account.account.email != null }
        val signedInAt = System.currentTimeMillis()
        val token = tokens().accessToken!!

        Thread.sleep(3500)
        assertEquals("sam.rivera@example.com", (fetchAccount() as Account).email)
        assertNotEquals(token, tokens().accessToken)

        Thread.sleep(signedInAt + 12500 - System.currentTimeMillis())
        assertTrue(fetchAccount() is ErrorResponse)
        waitFor { !tokens().hasAccessToken() && account.account.email == null }
        assertFalse(account.isSignedIn())
        assertEquals(null, account.account.email)
    }

    /** The account as the REST client fetches it: the account, or the error reply. */
    private fun fetchAccount(): Any? {
        var result: Any? = Unit
        app.coreSettings.accountModule.fetchAccount(object : ApiResultCallback {
            override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) { result = data }
            override suspend fun onResponse(response: ErrorResponse?) { result = response }
            override suspend fun onError(error: Throwable?) { result = error }
        })
        waitFor { result != Unit }
        return result
    }
}
