/*
 * Singleton whose a method returns a new d7.c_2.a_2 built from the d7.a_2 class object and
 * componentContainer.d(c7.a_2.class).
 */
package app.di.providers;

public final class ConfigProvider implements V5.g_2 {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    private ConfigProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        return new d7.c_2.a_2(d7.a_2.class, componentContainer.d(c7.a_2.class));
    }
}
