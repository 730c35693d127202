/*
 * Adds Hilt injection to a bottom sheet dialog fragment. On attach it wraps the host context once,
 * lazily builds a FragmentComponentManager, and casts its generated component to ActivityComponent
 * to inject this object as a ShoeSizeSheet. getContext and onGetLayoutInflater return wrappers
 * bound to this fragment. The manager is made under a lock, while the wrapper, the fix flag and
 * the injected flag are set on first attach and never cleared.
 */
package app.di;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements
        GeneratedComponentManager<Object> {

    /**
     * Wrapped host context, built on the first attach or the first getContext call and kept
     * afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Read once from the first host context; when true, getContext skips the null return for a
     * detached sheet.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so the unlocked read in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, and this flag makes the second call do nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in app.di can subclass this directly.
     */
    HiltBottomSheetFragment() {
        super();
    }

    /**
     * Only the first host context is used; later calls keep the existing wrapper and flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from both
     * creating a manager.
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
     * This instance must be a ShoeSizeSheet; otherwise the cast at the injectBottomSheet call
     * throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponent) this.generatedComponent()).injectBottomSheet(UnsafeCasts.<ShoeSizeSheet>unsafeCast(this));
        }
    }

    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    
    @Override
    public Context getContext() {
        // Returns null while detached unless the fix flag was disabled on first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which it receives as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    
    @Override
    public void onAttach(Context context) {
        // super must run first so that super.getContext is available to
        // initializeComponentContext.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views inflated for this sheet
        // carry a context bound to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a second, different activity throws IllegalStateException; a first attach
        // or the same activity passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
