package com.vallario.app

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.vallario.app.views.devSettings.DeveloperSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import results.EnvironmentRepository

/**
 * Developer settings (J79), launched by name as a device launches an activity: it shows the environment's host, and a
 * host saved there is the one the app's next start reads.
 */
class DeveloperSettingsTest : StandInApp() {
    @Test
    fun savedHostIsTheNextStartsEnvironment() {
        val intent = Intent().setClassName(app, DeveloperSettingsActivity::class.java.name)
        val settings = Robolectric.buildActivity(DeveloperSettingsActivity::class.java, intent).setup().get()
        val host = settings.requireViewById<EditText>(R.id.host_field)
        assertEquals(server.url(), host.text.toString())
        assertEquals(server.url() + "/api/", settings.requireViewById<TextView>(R.id.environment_text).text.toString())

        host.setText("http://localhost:8484")
        settings.requireViewById<TextView>(R.id.save_button).performClick()
        assertEquals("http://localhost:8484/api/", EnvironmentRepository(app).getEnvironment().baseUrl)
        assertEquals("http://localhost:8484/web/", EnvironmentRepository(app).getEnvironment().webUrl)
    }
}
