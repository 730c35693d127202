package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

public final class LocalConfigResolverProvider implements Factory {

    private final PerfModule module;

    public LocalConfigResolverProvider(PerfModule module) {
        this.module = module;
    }

    public static LocalConfigResolverProvider create(PerfModule module) {
        return new LocalConfigResolverProvider(module);
    }

    /**
     * Asks the module on every call, with no caching. A null resolver throws NullPointerException
     * with the message below.
     */
    public static DependencyProvider provide(PerfModule module) {
        DependencyProvider result = module.getLocalConfigResolver();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DependencyProvider get() {
        return provide(module);
    }
}
