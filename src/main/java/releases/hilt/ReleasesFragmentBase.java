/*
 * Hilt base for the release-detail fragment. It wraps the fragment's context so that injection and
 * layout inflation use a Hilt context, builds the component manager lazily and injects the
 * fragment once on first attach. Either onAttach overload sets up the wrapper and then injects.
 * getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package releases.hilt;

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

import com.vallario.app.views.releases.ReleasePdpFragment;

public abstract class ReleasesFragmentBase
        extends BaseFragment
        implements GeneratedComponentManager {
    /**
     * Created on first attach and reused afterwards; it wraps the host context together with this
     * fragment.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from isFragmentGetContextFixDisabled; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    private boolean parentContextReady;
    /**
     * Volatile so that the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so that injectFragment runs at most once per instance, even if onAttach is
     * called again.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once, under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if(!this.injected) {
            // The flag is set before injection starts, so a re-entrant call does not inject twice.
            this.injected = true;
            ((ReleasesFragmentComponent) generatedComponent()).injectFragment(
                    (ReleasePdpFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports a null context instead of the stale
        // wrapper.
        if(super.getContext() == null && !this.parentContextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models can be built through Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapped context, so views it inflates see the Hilt
        // wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a second attach, the existing wrapper must belong to the same activity; otherwise
        // checkState throws with the given message.
        Preconditions.checkState((contextWrapper == null) ||
                        (FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();

        inject();
    }

}
