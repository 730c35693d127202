package app.monitor

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gimbal.android.Gimbal
import com.gimbal.android.PlaceEventListener
import com.gimbal.android.PlaceManager
import com.gimbal.android.Visit
import com.vallario.coreandroid.models.toGimbalVisit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Watches Gimbal place visits and reports each start and end on [visits]. Gimbal runs on
 * location, so [start] does nothing until the fine location permission is granted; it is called
 * again once the user grants it.
 */
class GimbalManagerMonitor {

    private val visitEvents = MutableSharedFlow<GimbalEvent>(extraBufferCapacity = 16)
    val visits: SharedFlow<GimbalEvent> = visitEvents

    private val placeListener = object : PlaceEventListener() {
        override fun onVisitStart(visit: Visit?) {
            visitEvents.tryEmit(GimbalEvent.Enter(visit.toGimbalVisit()))
        }

        override fun onVisitEnd(visit: Visit?) {
            visitEvents.tryEmit(GimbalEvent.Exit(visit.toGimbalVisit()))
        }
    }

    private var listening = false

    fun start(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        if (!listening) {
            Gimbal.setApiKey(context.applicationContext as Application, API_KEY)
            PlaceManager.getInstance().addListener(placeListener)
            listening = true
        }
        if (!Gimbal.isStarted()) Gimbal.start()
    }

    private companion object {
        const val API_KEY = "YOUR_GIMBAL_API_KEY"
    }
}
