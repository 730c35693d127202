/*
 * Singleton whose a method returns a new f7.a_2 built from componentContainer.a(e7.g_2.class),
 * cast to e7.g_2, as ClientProvider does.
 */
package app.di.providers;

public final class ServiceProvider implements V5.g_2 {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    private ServiceProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        return new f7.a_2((e7.g_2) componentContainer.a(e7.g_2.class));
    }
}
