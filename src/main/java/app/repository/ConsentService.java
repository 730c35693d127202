package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls; each Object return carries the result or the suspension marker.
 */
public interface ConsentService {
    public abstract Object getConsents(Continuation continuation);

    public abstract Object updateConsents(List list, Continuation continuation);
}
