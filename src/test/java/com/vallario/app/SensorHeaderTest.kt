package com.vallario.app

import app.product.AddToBasketViewModel
import com.cyberfend.cyfsecurity.CYFMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sensor.monitor.SensorMonitor

/**
 * Bot-protection sensor data (J13): a commerce call (adding to the cart) carries the X-acf-sensor-data header,
 * whose value is the record that sensor/monitor builds and CYFMonitor hands out.
 */
class SensorHeaderTest : StandInApp() {
    @Test
    fun addToCartCarriesTheSensorDataOfSensorMonitor() {
        AddToBasketViewModel(app, app.coreSettings.cartModule, null)
            .addToBasket("100101", "100101-9", "001", false, null, 1, "Aero", null, null, null, false)
        waitFor { server.lastHeader("/api/Cart/Add", "X-acf-sensor-data") != null }

        val sent = server.lastHeader("/api/Cart/Add", "X-acf-sensor-data")!!
        val record = SensorMonitor.getInstance().sensorData
        assertTrue(record, record.startsWith("2,"))
        assertEquals(record, sent)
        assertEquals(record, CYFMonitor.getSensorData())
    }
}
