/*
 * Dagger factory for the SessionManager. Each get calls the static provide, which asks the module
 * and so calls SessionManager.getInstance each time; a null result throws a NullPointerException
 * with Dagger's message.
 */
package perf;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerProvider implements Factory {

    private final PerfModule module;

    public SessionManagerProvider(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerProvider create(PerfModule module) {
        return new SessionManagerProvider(module);
    }

    public static SessionManager provide(PerfModule module) {
        SessionManager result = module.getSessionManager();
        return (SessionManager) Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provide(module);
    }
}
