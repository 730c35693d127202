package com.vallario.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.OrderPagingAdapter
import app.orders2.OrderDetailsFragment
import app.orders2.OrdersFragment
import com.vallario.app.views.account.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Order history (J50, J51, J53): signed in, the account hub's Orders row opens the orders tabs, whose first tab
 * lists the account's orders of the stand-in's data from GraphQL customerOrders, newest first and ten a page; the
 * button after them loads the second page, and tapping an order opens its details from getCustomerOrderDetails.
 */
class OrderHistoryTest : StandInApp() {
    @Test
    fun ordersAreListedPagedAndOpenTheirDetails() {
        val account = openOrdersSignedIn()
        val orders = { account.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrdersFragment>().firstOrNull() }
        val list = { orders()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        val paging = { (list()?.adapter as ConcatAdapter?)?.adapters?.first() as OrderPagingAdapter? }
        waitFor { (paging()?.itemCount ?: 0) > 0 }
        val firstPage = paging()!!.snapshot().items.map { it.orderNumber }
        assertEquals((111 downTo 102).map { "V100$it" }, firstPage)

        // the button after the first page lets the second through
        waitFor { textView(account, "Try again") != null }
        textView(account, "Try again")!!.performClick()
        waitFor { paging()!!.itemCount == 11 }
        assertEquals("V100101", paging()!!.snapshot().items.last().orderNumber)

        list()!!.scrollToPosition(0)
        waitFor { textView(account, "V100110") != null }
        tap(textView(account, "V100110")!!)
        val details = { account.supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().firstOrNull() }
        waitFor { details()?.view?.let { textView(it, "Order #V100110") } != null }
        val view = details()!!.requireView()
        assertNotNull(textView(view, "Order #V100110"))
        assertNotNull(textView(view, "Complete"))
        assertNotNull(textView(view, "Courtline Pro"))
        assertNotNull(textView(view, "Stridewell Classic Low"))
        assertNotNull(textView(view, "410 Lakeview Ave"))
    }
}

/** Signs in from Home's sheet, then opens the account hub's Orders row; the account hub, with the orders tabs in it. */
internal fun StandInApp.openOrdersSignedIn(): AccountActivity {
    signInFromHome()
    waitFor { app.coreSettings.accountModule.account.accountId != null }
    assertTrue(app.coreSettings.accountModule.isSignedIn())
    val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
    waitFor { account.findViewById<View>(R.id.layoutOrders)?.visibility == View.VISIBLE }
    account.findViewById<View>(R.id.layoutOrders)!!.performClick()
    return account
}

/** The first shown text view under [root] whose text is [text]. */
internal fun textView(root: View, text: String): TextView? {
    if (root is TextView && root.text.toString() == text && root.isShown) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
    return null
}

internal fun textView(activity: Activity, text: String): TextView? = textView(activity.window.decorView, text)

/** Taps [view] as a finger does: the first clickable view from it up takes the click. */
internal fun tap(view: View) {
    var target: View = view
    while (!target.isClickable && target.parent is View) target = target.parent as View
    target.performClick()
}
