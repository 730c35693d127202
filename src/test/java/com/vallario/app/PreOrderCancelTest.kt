package com.vallario.app

import android.view.View
import app.orders2.CancelOrderFragment
import app.orders2.OrderDetailsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Pre-orders (J52, J53, J54): the orders tabs' second tab lists the account's pre-orders from REST
 * Account/Preorders/History; a pre-order opens its details the legacy way (REST Account/OrderDetails, forceLegacy),
 * with a cancel link while it can be cancelled; cancelling (REST sea/CancelPreOrder) goes back to the details, which
 * show it cancelled and without the link, and the list shows it cancelled too.
 */
class PreOrderCancelTest : StandInApp() {
    @Test
    fun aPreOrderOpensItsLegacyDetailsAndIsCancelled() {
        val account = openOrdersSignedIn()
        waitFor { account.findViewById<TabLayout>(R.id.tab_layout) != null }
        account.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        waitFor { textView(account, "P100151") != null }
        assertNotNull(textView(account, "Pre-launch"))
        assertNotNull(textView(account, "P100150"))
        tap(textView(account, "P100151")!!)

        val details = { account.supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().firstOrNull() }
        val cancelLink = { details()?.view?.findViewById<View>(R.id.text_view_cancel_order) }
        waitFor { details()?.view?.let { textView(it, "Order #P100151") } != null && cancelLink()?.isShown == true }
        assertEquals(true, details()!!.arguments!!.getBoolean("arg_force_legacy"))
        assertNotNull(textView(details()!!.requireView(), "Pre-order"))
        assertNotNull(textView(details()!!.requireView(), "Northpeak Trail GTX"))
        cancelLink()!!.performClick()

        val cancel = { account.supportFragmentManager.fragments.filterIsInstance<CancelOrderFragment>().firstOrNull() }
        waitFor { cancel()?.view != null }
        cancel()!!.requireView().findViewById<View>(R.id.btn_cancel_order)!!.performClick()
        waitFor { cancel() == null && details()?.view?.let { textView(it, "Cancelled") } != null }
        assertNull(cancel())
        assertNotNull(textView(details()!!.requireView(), "Cancelled"))
        assertEquals(false, cancelLink()?.isShown == true)

        account.onBackPressedDispatcher.onBackPressed()
        waitFor { textView(account, "P100151") != null }
        waitFor { textView(account, "Pre-launch") == null }
        assertNull(textView(account, "Pre-launch"))
    }
}
