/*
 * Singleton whose a method returns a new e7.b_2 built from componentContainer.a(e7.a_2.class),
 * cast to e7.a_2.
 */
package app.di.providers;

public final class WrapperProvider implements V5.g_2 {
    public static final WrapperProvider INSTANCE = new WrapperProvider();

    private WrapperProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        return new e7.b_2((e7.a_2) componentContainer.a(e7.a_2.class));
    }
}
