/*
 * Adds Hilt injection to a BaseFragment. On attach it wraps the host context once, lazily builds a
 * FragmentComponentManager, and injects this object as a ProfilePreferencesFragment through
 * FragmentComponent. getContext and onGetLayoutInflater hand out wrappers bound to the fragment.
 * The manager is created under a lock, while the wrapper, the fix flag and the injected flag are
 * set on first attach and never cleared.
 */
package app.di;

import app.auth.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Host context wrapped for this fragment; it is built on the first attach or the first
     * getContext call and is not reset afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper after the host context is gone, instead of
     * returning null.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so that a thread skipping the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked check keeps the common path cheap, and the locked
     * recheck stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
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
     * Requires this instance to be a ProfilePreferencesFragment, or the cast at the injectFragment
     * call throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentComponent) this.generatedComponent()).injectFragment(UnsafeCasts.<ProfilePreferencesFragment>unsafeCast(this));
        }
    }

    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    
    @Override
    public Context getContext() {
        // While detached with the fix active, this returns null, as a plain fragment would.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, with the superclass factory passed in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    
    @Override
    public void onAttach(Context context) {
        // super runs first so super.getContext is set when the wrapper is built, and injection
        // finishes before the fragment creates its views.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper bound to it rather than the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity throws IllegalStateException; a first attach, or a
        // repeat attach to the same activity, passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
