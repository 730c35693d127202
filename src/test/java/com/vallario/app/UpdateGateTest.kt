package com.vallario.app

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.vallario.app.views.shop.HomeTabActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The forced-update gate (J08): a Config naming a newer version than the app's blocks Home until the app closes. */
class UpdateGateTest : StandInApp() {
    init {
        val data = JsonParser.parseString(File("stubs/server/standin/data.json").readText()).asJsonObject
        data.getAsJsonObject("config").addProperty("appVersion", "3.9.0")
        // The edited copy goes to a temp file deleted when the JVM exits; the data file itself
        // stays untouched.
        val file = File.createTempFile("standin", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("standin.data", file.path)
    }

    @Test
    fun anOutdatedAppIsBlockedUntilItCloses() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val dialog = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }
        waitFor { dialog() != null }
        val shown = dialog()!!
        assertTrue(shown.isShowing)
        // Checked before the click, so the finishing seen later comes from the button.
        assertFalse(home.isFinishing)
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { home.isFinishing }
        assertTrue(home.isFinishing)
    }
}
