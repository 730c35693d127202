/*
 * Singleton whose a method ignores its container argument and returns a new e7.h_2 on every call.
 */
package app.di.providers;

public final class HandlerProvider implements V5.g_2 {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    private HandlerProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        return new e7.h_2();
    }
}
