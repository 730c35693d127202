package app.auth;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.d_2;
import androidx.lifecycle.i0_2;

import bb.c_2;

/**
 * Base activity that creates the component manager and injects itself once a context is available.
 */
public abstract class BaseActivity extends d_2 implements
    c_2 {

    /**
     * volatile makes the double-checked locking in getComponentManager publish a fully built
     * manager to other threads.
     */
    private volatile Za.a_2 componentManager;

    private final Object componentLock = new Object();
    private Za.g_2 viewModelComponent;
    private boolean injected = false;


    BaseActivity() {
        // The listener is registered in the constructor so that injection runs as soon as a
        // context is available, which is before onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                BaseActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // This runs only when the application is a bb.b_2; otherwise viewModelComponent stays null
        // and onDestroy skips it.
        if (getApplication() instanceof bb.b_2) {
            viewModelComponent = getComponentManager().b();
            if (viewModelComponent.b()) {
                viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final Za.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock makes createComponentManager run at most once
                // per instance.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager; subclasses may override it.
     */
    protected Za.a_2 createComponentManager() {
        return new Za.a_2(this);
    }

    protected void inject() {
        // The flag makes repeated context-available callbacks inject only once.
        if (!injected) {
            injected = true;
            ((ActivityInjector) g()).inject(
                (BaseActivity2) bb.e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public i0_2.c_2 getDefaultViewModelProviderFactory() {
        return Ya.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose injectIfNeeded never assigned a component.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }
}
