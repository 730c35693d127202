/*
 * Singleton whose a method ignores its container argument and returns the result of the static
 * e7.a_2.a().
 */
package app.di.providers;

public final class FactoryProvider implements V5.g_2 {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    private FactoryProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        return e7.a_2.a();
    }
}
