package app.network2;

import Rc.K_2;
import Rc.M_2;
import Rc.v_2;

import com.vallario.core.common.data.auth.AuthState;

import coroutine.q_2;

import gb.p_2;

import java.util.List;

/**
 * Each getter returns the very object its state field holds, so the setters below change what
 * those getters expose.
 */
public final class SessionStateHolder {
    private final K_2 eventFlow;
    private final v_2 eventState;
    private final K_2 listFlow;
    private final v_2 listState = M_2.a(p_2.l());
    private final K_2 loadingFlow;
    private final v_2 loadingState;

    public SessionStateHolder() {
        v_2 loading = M_2.a(Boolean.FALSE);
        this.loadingState = loading;
        // listState is assigned by its field initializer, which runs before this constructor body,
        // so this never copies null.
        this.listFlow = this.listState;
        this.loadingFlow = loading;
        // The pair starts as FALSE with no auth state; clearAuthEvent restores exactly this.
        v_2 event = M_2.a(new q_2(Boolean.FALSE, null));
        this.eventState = event;
        this.eventFlow = event;
    }

    public final K_2 getEventFlow() {
        return this.eventFlow;
    }

    public final K_2 getListFlow() {
        return this.listFlow;
    }

    public final K_2 getLoadingFlow() {
        return this.loadingFlow;
    }

    public final void clearAuthEvent() {
        this.eventState.setValue(new q_2(Boolean.FALSE, null));
    }

    public final void emitAuthEvent(AuthState authState) {
        sb.t_2.f(authState, "event");
        this.eventState.setValue(new q_2(Boolean.TRUE, authState));
    }

    public final void resetLoading() {
        this.loadingState.setValue(Boolean.FALSE);
    }

    /**
     * Same effect as resetLoading.
     */
    public final void stopLoading() {
        this.loadingState.setValue(Boolean.FALSE);
    }

    public final void updateList(List list) {
        sb.t_2.f(list, "list");
        this.listState.setValue(list);
    }
}
