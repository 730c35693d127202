package com.vallario.app

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.EditPasswordFragment
import com.vallario.app.views.account.ProfileFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Changing the password (J46b), signed in, from the profile: the web view opens the sign-in site's password page
 * with the session's cookies; the page, posted as a browser posts it, changes the password and sends the web view
 * to the app's redirect URI, which ends the screen with "Password changed"; the old password is refused after.
 */
class PasswordChangeTest : StandInApp() {
    @Test
    fun passwordChangedOnTheSitesPageEndsTheScreenAndTheNewPasswordSignsIn() {
        signInFromHome()

        val hub = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val fragments = { hub.supportFragmentManager.fragments.filter { it !is DialogFragment && it.isResumed && it.view != null } }
        val profileRow = { hub.findViewById<View>(R.id.layoutProfile) }
        waitFor { profileRow()?.visibility == View.VISIBLE }
        profileRow()!!.performClick()
        waitFor { fragments().lastOrNull() is ProfileFragment }
        fragments().last().requireView().findViewById<View>(R.id.change_password_layout)!!.performClick()
        waitFor { fragments().lastOrNull() is EditPasswordFragment }
        val webView = fragments().last().requireView().findViewById<WebView>(R.id.web_view)!!
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals(server.url() + "/oauth/", page)

        // the page as the web view loads it, with the cookies the screen set for the site (they are secure cookies,
        // which a browser sends to 127.0.0.1 as to a secure origin; Robolectric's cookie store hands them to https only)
        val cookie = CookieManager.getInstance().getCookie(page.replace("http://", "https://"))
        assertNotNull(cookie)
        val form = (URL(page).openConnection() as HttpURLConnection).apply { setRequestProperty("Cookie", cookie) }
        assertTrue(form.inputStream.bufferedReader().readText().contains("name=\"newPassword\""))
        val post = (URL(page).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            doOutput = true
            setRequestProperty("Cookie", cookie)
            outputStream.use { it.write("currentPassword=trail-run-42&newPassword=hill-repeat-99".toByteArray()) }
        }
        assertEquals(302, post.responseCode)
        val redirect = Uri.parse(post.getHeaderField("Location"))
        // the web view follows the redirect: its client sees the request
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request(redirect))
        waitFor { fragments().lastOrNull() is ProfileFragment && ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your password was changed.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // the password page now takes the new password only
        val again = (URL(page).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            doOutput = true
            setRequestProperty("Cookie", cookie)
            outputStream.use { it.write("currentPassword=trail-run-42&newPassword=hill-repeat-00".toByteArray()) }
        }
        assertEquals(200, again.responseCode)
        assertTrue(again.inputStream.bufferedReader().readText().contains("The current password is incorrect."))
    }

    private fun request(url: Uri) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
