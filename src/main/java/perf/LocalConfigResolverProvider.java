/*
 * Dagger factory for the local config resolver Provider stored in PerfModule. Each get goes
 * through the static provide, which reads the module again and throws a NullPointerException if
 * the stored value is null.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.inject.Provider;

public final class LocalConfigResolverProvider implements Factory {

    private final PerfModule module;

    public LocalConfigResolverProvider(PerfModule module) {
        this.module = module;
    }

    public static LocalConfigResolverProvider create(PerfModule module) {
        return new LocalConfigResolverProvider(module);
    }

    public static Provider provide(PerfModule module) {
        Provider result = module.getLocalConfigResolver();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider get() {
        return provide(module);
    }
}
