/*
 * Keeps three pieces of observable state as kotlinx StateFlows: an auth event pair, a list and a
 * loading flag. Each private MutableStateFlow is exposed through a field of type StateFlow that
 * refers to the same object, so collectors see every value the setters write. The auth pair is
 * (false, null) when idle and (true, state) after emitAuthEvent, until clearAuthEvent resets it.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.vallario.core.common.data.auth.AuthState;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SessionStateHolder {
    private final StateFlow<Pair<Boolean, AuthState>> eventFlow;
    private final MutableStateFlow<Pair<Boolean, AuthState>> eventState;
    private final StateFlow listFlow;
    private final MutableStateFlow listState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    private final StateFlow<Boolean> loadingFlow;
    private final MutableStateFlow<Boolean> loadingState;

    public SessionStateHolder() {
        MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = loading;
        // listFlow and listState are the same object, typed only as StateFlow for readers.
        this.listFlow = this.listState;
        this.loadingFlow = loading;
        // The idle event state: the flag is false and the state is null.
        MutableStateFlow<Pair<Boolean, AuthState>> event = StateFlowKt.MutableStateFlow(new Pair(Boolean.FALSE, null));
        this.eventState = event;
        this.eventFlow = event;
    }

    public final StateFlow<Pair<Boolean, AuthState>> getEventFlow() {
        return this.eventFlow;
    }

    public final StateFlow getListFlow() {
        return this.listFlow;
    }

    public final StateFlow<Boolean> getLoadingFlow() {
        return this.loadingFlow;
    }

    public final void clearAuthEvent() {
        this.eventState.setValue(new Pair(Boolean.FALSE, null));
    }

    public final void emitAuthEvent(AuthState authState) {
        Intrinsics.checkNotNullParameter(authState, "event");
        // StateFlow skips a value equal to the current one, so emitting the same AuthState twice
        // in a row reaches collectors only once unless clearAuthEvent runs between the two calls.
        this.eventState.setValue(new Pair(Boolean.TRUE, authState));
    }

    /**
     * Raises the loading flag; App's collector then signs the account out and stops loading.
     */
    public final void resetLoading() {
        // Setting TRUE while the flag is already TRUE emits nothing new, because StateFlow ignores
        // equal values.
        this.loadingState.setValue(Boolean.TRUE);
    }

    public final void stopLoading() {
        this.loadingState.setValue(Boolean.FALSE);
    }

    public final void updateList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Replaces the whole list; a list equal to the current one produces no new emission.
        this.listState.setValue(list);
    }
}
