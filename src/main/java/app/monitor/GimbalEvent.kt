package app.monitor

import com.vallario.core.model.gimbal.GimbalVisit

/**
 * A Gimbal place event: the device arrived at ([Enter]) or left ([Exit]) a place.
 */
sealed class GimbalEvent {
    abstract val visit: GimbalVisit

    data class Enter(override val visit: GimbalVisit) : GimbalEvent()

    data class Exit(override val visit: GimbalVisit) : GimbalEvent()
}
