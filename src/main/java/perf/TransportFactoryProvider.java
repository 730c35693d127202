/*
 * Dagger factory for the FirebaseInstallationsApi that PerfModule keeps under the name
 * transportFactory. get delegates to the static provide, which reads it on each call and throws a
 * NullPointerException with Dagger's message when it is null.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.installations.FirebaseInstallationsApi;

public final class TransportFactoryProvider implements Factory {

    private final PerfModule module;

    public TransportFactoryProvider(PerfModule module) {
        this.module = module;
    }

    public static TransportFactoryProvider create(PerfModule module) {
        return new TransportFactoryProvider(module);
    }

    public static FirebaseInstallationsApi provide(PerfModule module) {
        FirebaseInstallationsApi result = module.getTransportFactory();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseInstallationsApi get() {
        return provide(module);
    }
}
