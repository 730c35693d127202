package app.guest.status;

import app.auth.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of {@link GuestStatusFragment}: its component context, its injection, and the Hilt
 * view-model factory that builds its view model.
 */
public abstract class BaseStatusFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked first check in componentManager never sees a partly built
    * instance.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;
   private ContextWrapper componentContext;
   private boolean contextCheckDisabled;

   /**
    * Only the first call wraps the context; later attaches keep the same wrapper and flag.
    */
   private void initContextIfNeeded() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextCheckDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedActivity = this.componentContext;
      // The check fails when an earlier attach wrapped a different activity; the message states
      // the rule that these fragments must not be retained.
      Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextIfNeeded();
      this.injectIfNeeded();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextIfNeeded();
      this.injectIfNeeded();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking so the component manager is created only once.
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

   protected void injectIfNeeded() {
      if (!this.injected) {
         // Set before injecting so a nested attach cannot inject twice. The component must
         // implement GuestStatusFragmentInjector, or the cast throws.
         this.injected = true;
         ((GuestStatusFragmentInjector)this.generatedComponent()).inject(UnsafeCasts.<GuestStatusFragment>unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Returns null while detached unless the flag read at first attach turns this check off.
    */
   public Context getContext() {
      if (super.getContext() == null && !this.contextCheckDisabled) {
         return null;
      } else {
         this.initContextIfNeeded();
         return this.componentContext;
      }
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext leaves the superclass inflater untouched.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
