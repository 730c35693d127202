/*
 * Dagger factory for the RemoteConfigManager. Each get calls the static provide, which asks the
 * module and so reaches RemoteConfigManager.getInstance each time; a null result throws a
 * NullPointerException with Dagger's message instead of being returned.
 */
package perf;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigManagerProvider implements Factory {

    private final PerfModule module;

    public RemoteConfigManagerProvider(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerProvider create(PerfModule module) {
        return new RemoteConfigManagerProvider(module);
    }

    public static RemoteConfigManager provide(PerfModule module) {
        RemoteConfigManager result = module.getRemoteConfigManager();
        return (RemoteConfigManager) Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        return provide(module);
    }
}
