package shop.productdetail.inject;

import Za.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.BaseFragment;

import bb.c_2;
import bb.d_2;
import bb.e_2;

import com.vallario.app.views.shop.productDetailPage.ProductDetailPageFragment;

// Hilt base class that provides the component context and injects the fragment once on attach
public abstract class ProductDetailBaseFragment extends BaseFragment implements c_2 {
   private ContextWrapper contextWrapper;
   private boolean contextReady;
   private volatile f_2 componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Builds the wrapper only once. Later calls keep the first one even after a reattach.
    */
   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = f_2.b(super.getContext(), this);
         this.contextReady = Va.a_2.a(super.getContext());
      }
   }

   public final f_2 getComponentManager() {
      // Double-checked locking. The volatile field lets the unlocked read see a fully built
      // manager, and the lock ensures only one is created.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected f_2 createComponentManager() {
      return new f_2(this);
   }

   protected void injectOnce() {
      // Both onAttach overloads call this, and onAttach(Context) can reach onAttach(Activity)
      // through super. The flag keeps inject to a single call.
      if (!this.injected) {
         this.injected = true;
         ((ProductDetailInjector) this.g()).inject((ProductDetailPageFragment) e_2.a(this));
      }

   }

   @Override
   public final Object g() {
      return this.getComponentManager().g();
   }

   @Override
   public Context getContext() {
      // Before attach, with no ready context, this returns null instead of building a wrapper
      // around a null base.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views are inflated through a clone bound to the context from f_2.c, not the host's
      // context.
      return inflater.cloneInContext(f_2.c(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Checked before initContext: a wrapper left from an earlier attach must wrap this same
      // activity.
      d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectOnce();
   }
}
