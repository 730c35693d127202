/*
 * Singleton whose a method takes the Set that componentContainer.e returns for d7.c_2.a_2.class,
 * the type ConfigProvider constructs, and wraps it in a new d7.c_2.
 */
package app.di.providers;

import java.util.Set;

public final class InterceptorSetProvider implements V5.g_2 {
    public static final InterceptorSetProvider INSTANCE = new InterceptorSetProvider();

    private InterceptorSetProvider() {
    }

    @Override
    public final Object a(V5.d_2 componentContainer) {
        Set set = componentContainer.e(d7.c_2.a_2.class);
        return new d7.c_2(set);
    }
}
