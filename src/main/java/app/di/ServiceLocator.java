package app.di;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hands out the application's component as the interface asked for. The component implements
 * every entry point of the app, so the cast is the whole lookup; an interface it does not
 * implement throws ClassCastException.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        Object component =
            ((GeneratedComponentManagerHolder) context.getApplicationContext()).generatedComponent();
        return entryPoint.cast(component);
    }
}
