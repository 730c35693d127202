/*
 * Dagger factory for the FirebaseApp held by PerfModule. get and the static provide both read
 * module.getFirebaseApp on every call and throw a NullPointerException with Dagger's message if it
 * returns null; create builds the factory.
 */
package perf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAppProvider implements Factory {

    private final PerfModule module;

    public FirebaseAppProvider(PerfModule module) {
        this.module = module;
    }

    public static FirebaseAppProvider create(PerfModule module) {
        return new FirebaseAppProvider(module);
    }

    public static com.google.firebase.FirebaseApp provide(PerfModule module) {
        com.google.firebase.FirebaseApp result = module.getFirebaseApp();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.FirebaseApp get() {
        return provide(module);
    }
}
