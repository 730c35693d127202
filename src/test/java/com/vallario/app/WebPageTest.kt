package com.vallario.app

import android.view.View
import android.webkit.WebView
import app.auth.WebFragment
import app.res.ResourceIds
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.AccountFragment
import com.vallario.app.views.shop.HomeTabActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Web pages (J78): the account hub's terms link opens WebFragment on the stand-in's terms page, the web root of the
 * environment the app runs against.
 */
class WebPageTest : StandInApp() {
    @Test
    fun termsLinkOpensTheStandInsPage() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_account))
        // Robolectric only records started activities, so AccountActivity is built by hand from
        // the intent Home started for a result.
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        val hub = { account.supportFragmentManager.findFragmentByTag(AccountFragment::class.java.simpleName)?.view }
        waitFor { hub()?.findViewById<View>(R.id.layoutTerms)?.isShown == true }
        hub()!!.requireViewById<View>(R.id.layoutTerms).performClick()

        val web = { account.supportFragmentManager.fragments.filterIsInstance<WebFragment>().firstOrNull()?.view }
        waitFor { web() != null }
        // The shadow's lastLoadedUrl is the URL last passed to loadUrl; no page is rendered, which
        // is why the page is fetched separately below.
        val url = shadowOf(web()!!.requireViewById<WebView>(ResourceIds.webPageWebView)).lastLoadedUrl
        assertEquals(server.url() + "/web/terms", url)
        assertTrue(URL(url).readText().contains("<h1>Terms of use</h1>"))
    }
}
