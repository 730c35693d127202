package com.vallario.app

import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** An analytics event of a job (J15): adding to the basket (J28) reaches Tealium as its add_to_basket link event. */
class AnalyticsEventTest : StandInApp() {
    @Test
    fun addingToTheBasketReachesTealium() {
        addRunningShoe()
        waitFor { ShadowLog.getLogsForTag("Tealium").any { " link add_to_basket " in it.msg } }
    }
}
