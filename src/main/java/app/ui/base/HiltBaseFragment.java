/*
 * Supplies SearchFragment with Hilt-style member injection and a component-scoped context. On
 * attach, the fragment wraps the host context once. It then injects itself through a lazily
 * created FragmentComponentManager, whose generated component is cast to SearchFragmentInjector.
 * getContext and the layout inflater hand out wrapped contexts, and the default ViewModel factory
 * is routed through Hilt's fragment factory. The context wrapper and the injected flag are set on
 * first attach and never reset.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseFragment;

import com.vallario.app.views.search.SearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    // Lazily created component context wrapping the host context.
    private ContextWrapper baseContext;

    // When set, getContext() keeps returning the wrapped context after the host context is gone.
    private boolean hiltEnabled;

    // Note that this is volatile and uses double checked locking in getComponentManager().
    private volatile FragmentComponentManager componentManager;

    // Lock for creating componentManager.
    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    @Nullable
    public Context getContext() {
        // With no host context this returns null, unless hiltEnabled was set on an earlier attach.
        // In that case it still returns the wrapper built then.
        if (super.getContext() == null && !hiltEnabled) {
            return null;
        }
        ensureContextWrapper();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // The superclass factory is passed in so that Hilt's fragment factory can build on top of
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater,
                this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The wrapper is built only once, so attaching again to a different activity would leave
        // it pointing at the old one. This check fails in that case.
        Preconditions.checkState(
                baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (baseContext == null) {
            // Runs only on the first call; later attaches reuse this wrapper and the hiltEnabled
            // value read here.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field and the second null check inside the lock make sure only one manager
        // is created, even when threads race.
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

    @SuppressWarnings("unchecked")
    protected void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to one pass per
        // fragment instance.
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) generatedComponent())
                    .injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
