/*
 * Singleton whose a method returns a new e7.d_2 built from componentContainer.d(e7.h_2.class), the
 * type HandlerProvider constructs.
 */
package app.di.providers;

public final class RepositoryProvider implements V5.g_2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    private RepositoryProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        return new e7.d_2(componentContainer.d(e7.h_2.class));
    }
}
