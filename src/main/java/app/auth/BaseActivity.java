/*
 * Sets up Hilt dependency injection for an activity. The constructor registers a context-available
 * listener that calls inject(), which pulls the generated component from a lazily created
 * ActivityComponentManager and injects this activity at most once. In onCreate, if the application
 * holds a generated component, the activity fetches the SavedStateHandleHolder and gives it view
 * model creation extras, and onDestroy clears that holder. The default view model factory is
 * wrapped so Hilt can supply view models.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that creates the component manager and injects itself once a context is available.
 */
public abstract class BaseActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private SavedStateHandleHolder viewModelComponent;
    /**
     * Guard that keeps inject() a one-time action even if the context-available callback or a
     * subclass calls it again.
     */
    private boolean injected = false;


    BaseActivity() {
        // The listener fires inside ComponentActivity.onCreate, so injected fields are ready
        // before any subclass code that runs after super.onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // This runs only when the application holds a generated component; otherwise viewModelComponent stays null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            // Extras are written only when the holder reports itself invalid; a valid holder keeps
            // what it already has.
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked null test skips the lock once the manager exists,
        // and the second test inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting. UnsafeCasts.unsafeCast is an unchecked cast, so the
     * runtime object must be a BaseActivity2 for the injector call to accept it.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject(
                (BaseActivity2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which stays the fallback for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a generated component holder or onCreate never got that
        // far, so there is nothing to clear.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
