package app.braze.content;

import app.auth.BaseFragment;

import Va.a_2;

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

import com.vallario.app.views.braze.BrazeMessageCenterFragment;

/**
 * Wraps the context and the layout inflater for the component, and injects the fragment once when
 * it attaches.
 */
public abstract class BaseInjectableFragment extends BaseFragment implements c_2 {

    private volatile f_2 componentManager;
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private boolean contextInitialized;
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextInitialized = a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field means other threads see only a fully built
     * manager.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so repeated attach calls never inject twice.
        if (!injected) {
            injected = true;
            ((BrazeFragmentInjector) g()).inject((BrazeMessageCenterFragment) e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context, this returns null instead of building a wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        // The inflater is cloned with the wrapped context, so inflated views see the component
        // context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The earlier context is read before initContext, so the check compares against the
        // previous attach. A second attach must come from the same activity.
        ContextWrapper componentContext = this.componentContext;
        d_2.c(
                componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectOnce();
    }
}
