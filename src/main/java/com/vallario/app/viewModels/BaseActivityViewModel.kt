/*
 * Exposes app config, network connectivity and a mode flag to the base activity; each value is
 * passed through from its injected source with no added logic.
 */
package com.vallario.app.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallario.core.model.Config

import configuration.ConfigRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import monitor.NetworkMonitor
import monitor.VpModeMonitor

class BaseActivityViewModel(
    quaveFenMonitor: VpModeMonitor,
    networkMonitor: NetworkMonitor,
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * A getter with no backing field, so every read asks the repository again and nothing is
     * cached here.
     */
    val config: Config get() = configRepository.getConfig()

    /**
     * Reports true until the monitor's first emission, and keeps collecting for 5 seconds after
     * the last subscriber leaves so a brief resubscribe reuses it.
     */
    val networkStatus: StateFlow<Boolean> = networkMonitor.statusFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L), true
    )

    val quaveFen = quaveFenMonitor.quaveFenFlow()
}
