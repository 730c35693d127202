/*
 * Dagger factory for the performance ConfigResolver. Each get calls the static provide, which asks
 * the module for it, so every call reaches ConfigResolver.getInstance; a null result throws a
 * NullPointerException with Dagger's message.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfConfigProvider implements Factory {

    private final PerfModule module;

    public PerfConfigProvider(PerfModule module) {
        this.module = module;
    }

    public static PerfConfigProvider create(PerfModule module) {
        return new PerfConfigProvider(module);
    }

    public static com.google.firebase.perf.config.ConfigResolver provide(PerfModule module) {
        com.google.firebase.perf.config.ConfigResolver result = module.getPerfConfig();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.perf.config.ConfigResolver get() {
        return provide(module);
    }
}
