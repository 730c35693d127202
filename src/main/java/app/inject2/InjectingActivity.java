/*
 * Base activity that runs dependency injection once a context becomes available. The constructor
 * registers a listener whose callback calls inject, which does its work at most once per instance
 * using an injector taken from a lazily created component manager. onCreate fetches a holder from
 * that manager when the application is a bb.b_2, and onDestroy calls a() on it if one was set.
 */
package app.inject2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import bb.c_2;

/**
 * Represents generic Android Activity which provides support for dependency injection
 */
abstract public class InjectingActivity extends AppCompatActivity implements c_2 {
    private Za.g_2 viewModelHolder;

    /**
     * volatile plus componentManagerLock give double-checked locking, so getComponentManager
     * creates the manager at most once across threads.
     */
    private volatile Za.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in app.inject2 can subclass it.
     */
    InjectingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                InjectingActivity.this.inject();
            }
        });
    }

    private void initComponentViewModel() {
        if (getApplication() instanceof bb.b_2) {
            viewModelHolder = getComponentManager().b();

            if (viewModelHolder.b()) {
                viewModelHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final Za.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected Za.a_2 createComponentManager() {
        return new Za.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting so later context callbacks skip it.
            injected = true;
            ((ActivityInjector) g())
                    .inject((GeneratedComponent) bb.e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentViewModel();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.a();
        }
    }
}
