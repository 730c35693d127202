package releases.hilt;

import app.auth.BaseFragment;

import Za.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bb.c_2;
import bb.d_2;
import bb.e_2;

import com.vallario.app.views.releases.ReleasePdpFragment;

/**
 * Base for ReleasePdpFragment. It supplies the fragment's wrapped context and triggers field
 * injection on attach.
 */
public abstract class ReleasesFragmentBase
        extends BaseFragment
        implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean parentContextReady;
    /**
     * volatile, so the double-checked creation below hands other threads a fully built manager.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.parentContextReady = Va.a_2.a(super.getContext());
        }
    }

    public final f_2 getComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject(). The flag limits injection to the first call.
        if(!this.injected) {
            this.injected = true;
            ((ReleasesFragmentComponent) g()).injectFragment(
                    (ReleasePdpFragment) e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context and parentContextReady is false.
        if(super.getContext() == null && !this.parentContextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach must target the same activity the wrapper was built on. A different
        // activity fails this check.
        d_2.c((contextWrapper == null) ||
                        (f_2.d(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();

        inject();
    }

}
