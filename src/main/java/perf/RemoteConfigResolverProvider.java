package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

public final class RemoteConfigResolverProvider implements Factory {

    private final PerfModule module;

    public RemoteConfigResolverProvider(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigResolverProvider create(PerfModule module) {
        return new RemoteConfigResolverProvider(module);
    }

    /**
     * Asks the module on every call, with no caching. A null resolver throws NullPointerException
     * with the message below.
     */
    public static DependencyProvider provide(PerfModule module) {
        DependencyProvider result = module.getRemoteConfigResolver();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DependencyProvider get() {
        return provide(module);
    }
}
