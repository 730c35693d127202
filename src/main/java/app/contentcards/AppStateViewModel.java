/*
 * Gathers app-wide state for the UI: the current config read on demand from ConfigRepository, a
 * connectivity flag shared as a StateFlow in the ViewModel scope, and the flow from
 * QuaveFenMonitor passed through unchanged.
 */
package app.contentcards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.config.ConfigRepository;
import app.monitor.NetworkMonitor;
import app.monitor.QuaveFenMonitor;

import com.vallario.core.model.Config;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class AppStateViewModel extends ViewModel {
    private final ConfigRepository configRepository;
    private final StateFlow networkState;
    private final Flow quaveFenState;

    public AppStateViewModel(QuaveFenMonitor quaveFenMonitor, NetworkMonitor networkMonitor, ConfigRepository configRepository) {
        Intrinsics.checkNotNullParameter(quaveFenMonitor, "quaveFenMonitor");
        Intrinsics.checkNotNullParameter(networkMonitor, "networkMonitor");
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        this.configRepository = configRepository;
        // Starts as true until the monitor emits. The upstream collection keeps running for 5
        // seconds after the last subscriber leaves, and the cached value never expires.
        StateFlow asStateFlow = FlowKt.stateIn(networkMonitor.observe(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.TRUE);
        this.networkState = asStateFlow;
        this.quaveFenState = quaveFenMonitor.observe();
    }

    /**
     * The result is not cached: each call asks the repository again.
     */
    public final Config getConfig() {
        return this.configRepository.getConfig();
    }

    public final Flow getQuaveFen() {
        return this.quaveFenState;
    }

    public final StateFlow getNetworkState() {
        return this.networkState;
    }
}
