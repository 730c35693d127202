/*
 * Dagger factory for the remote config resolver Provider stored in PerfModule. get delegates to
 * the static provide, which reads the module on each call and throws a NullPointerException if the
 * stored value is null.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.inject.Provider;

public final class RemoteConfigResolverProvider implements Factory {

    private final PerfModule module;

    public RemoteConfigResolverProvider(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigResolverProvider create(PerfModule module) {
        return new RemoteConfigResolverProvider(module);
    }

    public static Provider provide(PerfModule module) {
        Provider result = module.getRemoteConfigResolver();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider get() {
        return provide(module);
    }
}
