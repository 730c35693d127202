package com.vallario.app

import android.Manifest
import android.view.View
import android.widget.TextView
import com.vallario.app.views.storeMode.StoreModeActivity
import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.coreandroid.models.StoreModeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.GimbalVisits

/**
 * A store visit (J01, J72): the user grants location, so the Gimbal monitor registers its place listener; the SDK
 * reports a visit to store 1042, App's collector hands it to the store-mode controller, which fetches the store's
 * config from the stand-in and switches store mode on: the Home tab's fab shows, and opens store mode for that store.
 * The visit's end switches it off.
 */
class StoreVisitTest : StandInApp() {

    @Test
    fun visitShowsStoreModeAndItsEndEndsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.gimbalManagerMonitor.start(app)
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val fab: View = home.fab
        val controller = app.coreSettings.storeModeModule

        assertTrue("the place listener hears the visit", GimbalVisits.start("1042"))
        waitFor { fab.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fab.visibility)
        assertTrue(controller.getStoreModeLiveData().value is StoreModeState.StoreEnter)
        assertEquals("Vallario Downtown", controller.getStore()?.name)
        assertEquals("10:00-21:00", controller.getStore()?.todayOpenHours)
        assertTrue(controller.isTryOnEnabled)

        // the fab opens store mode for that store
        fab.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(StoreModeActivity::class.java.name, opened.component?.className)
        val storeMode = Robolectric.buildActivity(StoreModeActivity::class.java, opened).setup().get()
        val header = storeMode.requireViewById<TextView>(R.id.fourth_text)
        waitFor { header.text.isNotEmpty() }
        assertEquals("VALLARIO DOWNTOWN", header.text.toString())

        assertTrue(GimbalVisits.end())
        waitFor { controller.getStoreModeLiveData().value is StoreModeState.StoreExit && fab.visibility != View.VISIBLE }
        assertTrue(controller.getStoreModeLiveData().value is StoreModeState.StoreExit)
        assertEquals(View.GONE, fab.visibility)
    }
}
