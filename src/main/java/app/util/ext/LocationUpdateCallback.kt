/*
 * Forwards the latest location of each result to a callbackFlow's producer scope without
 * suspending. A failed send and any thrown exception are both ignored.
 */
package app.util.ext

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

class LocationUpdateCallback(private val scope: ProducerScope<Location>): LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        try {
            result.lastLocation?.let {
                scope.trySend(it)
            }
        } catch(e: Exception) {

        }
    }
}
