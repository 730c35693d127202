package app.inject;

import Va.a_2;

import Za.f_2;

import app.auth.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import bb.c_2;
import bb.d_2;
import bb.e_2;

import com.vallario.app.views.basket.BasketFragment;

/**
 * Base fragment that injects BasketFragment when it attaches and keeps one wrapped context for its
 * lifetime.
 */
public abstract class BaseHiltFragment extends BaseFragment implements
    c_2 {
  private ContextWrapper contextWrapper;

  private boolean contextInjected;

  /**
   * volatile lets the double-checked read see a fully built manager without taking the lock.
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContext() {
    // The wrapper is built once and never rebuilt, even if the fragment attaches again.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextInjected = a_2.a(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking.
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

  protected void injectFragment() {
    // Both onAttach overloads call this, and the flag makes every call after the first do nothing.
    if (!injected) {
      injected = true;
      ((BasketTabInjector) g()).inject((BasketFragment) e_2.a(this));
    }
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  @Override
  public Context getContext() {
    // contextInjected is only set once a wrapper exists. After that, the cached wrapper is
    // returned even when super.getContext() is null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public i0_2.c_2 getDefaultViewModelProviderFactory() {
    return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is non-null when ensureContext reads
    // it.
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    return base.cloneInContext(f_2.c(base, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Any cached wrapper must belong to this same activity, because ensureContext will not replace
    // it.
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }
}
