/*
 * Singleton whose a method returns a new c7.a_2 built from componentContainer.a(e7.g_2.class),
 * cast to e7.g_2.
 */
package app.di.providers;

public final class ClientProvider implements V5.g_2 {
    public static final ClientProvider INSTANCE = new ClientProvider();

    private ClientProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        return new c7.a_2((e7.g_2) componentContainer.a(e7.g_2.class));
    }
}
