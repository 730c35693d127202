/*
 * Hilt base for the product detail page fragment that supplies a component-wrapped context and
 * injects dependencies. On attach it builds the wrapped context and then injects once, through the
 * generated component cast to ProductDetailInjector. The component manager is created lazily under
 * a lock. getContext and the layout inflater both hand out the wrapped context, so views and
 * lookups resolve through the Hilt component.
 */
package shop.productdetail.inject;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment;

// Hilt base class that provides the component context and injects the fragment once on attach
public abstract class ProductDetailBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   private boolean contextReady;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // When the get-context fix is disabled, contextReady is true and getContext keeps
         // returning the wrapper even after the host context is gone.
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The volatile field plus a second check inside the lock ensures that concurrent callers
      // create only one manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectOnce() {
      if (!this.injected) {
         // The flag is set before injecting, so a later attach call does nothing.
         this.injected = true;
         ((ProductDetailInjector) this.generatedComponent()).inject(UnsafeCasts.<ProductDetailPageFragment>unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null once the host context is gone, unless the fix flag says to keep returning the
      // wrapper.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The Hilt factory wraps the fragment's default factory, so injected view models are served
      // alongside ordinary ones.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      // Injection runs after initContext so that the component can be built against the wrapped
      // context.
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views are inflated through a clone bound to the context from createContextWrapper, not the host's
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // If the fragment is attached again to a different activity, checkState throws
      // IllegalStateException with this message.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectOnce();
   }
}
