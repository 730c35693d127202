/*
 * Base fragment that wires itself into a Hilt component and injects the concrete message center
 * fragment once it is attached. The component manager is created lazily under a lock. The
 * fragment's context and layout inflater are wrapped with that component's context so that
 * anything using them can reach its bindings. Both onAttach overloads set up the context and then
 * call injectOnce, and the injected flag keeps injection to a single run.
 */
package app.braze.content;

import app.auth.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.vallario.app.views.braze.BrazeMessageCenterFragment;

public abstract class BaseInjectableFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * volatile makes the double-checked creation in getComponentManager publish a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private boolean contextInitialized;
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix flag is disabled for this context; getContext
            // uses it to decide whether to return null before attach.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is needed because both onAttach overloads may run for one attach, and injecting
     * twice would replace the fields again.
     */
    protected void injectOnce() {
        if (!injected) {
            // The cast to BrazeMessageCenterFragment means this base is only usable by that
            // fragment.
            injected = true;
            ((BrazeFragmentInjector) generatedComponent()).inject((BrazeMessageCenterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, the base context is null, so this returns null unless the fix flag is
        // disabled.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation goes through the component context wrapper, so inflated views see the
        // same component as the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Re-attaching is allowed only to the same activity the stored context was built from.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }
}
