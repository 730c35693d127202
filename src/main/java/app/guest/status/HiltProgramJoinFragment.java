package app.guest.status;

import app.auth.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltProgramJoinFragment extends BaseFragment implements bb.c_2 {
   /**
    * Volatile so the unlocked first check in getComponentManager never sees a partly built
    * instance.
    */
   private volatile Za.f_2 componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;
   private ContextWrapper componentContext;
   private boolean contextCheckDisabled;

   /**
    * Only the first call wraps the context; later attaches keep the same wrapper and flag.
    */
   private void initContextIfNeeded() {
      if (this.componentContext == null) {
         this.componentContext = Za.f_2.b(super.getContext(), this);
         this.contextCheckDisabled = Va.a_2.a(super.getContext());
      }

   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedActivity = this.componentContext;
      // The check fails when an earlier attach wrapped a different activity; the message states
      // the rule that these fragments must not be retained.
      bb.d_2.c(wrappedActivity == null || Za.f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextIfNeeded();
      this.injectIfNeeded();
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextIfNeeded();
      this.injectIfNeeded();
   }

   public final Za.f_2 getComponentManager() {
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

   protected Za.f_2 createComponentManager() {
      return new Za.f_2(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // Set before injecting so a nested attach cannot inject twice. The component must
         // implement ProgramJoinFragmentInjector, or the cast throws.
         this.injected = true;
         ((ProgramJoinFragmentInjector)this.g()).inject((ProgramJoinFragment)bb.e_2.a(this));
      }

   }

   public final Object g() {
      return this.getComponentManager().g();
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
      return inflater.cloneInContext(Za.f_2.c(inflater, this));
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return Ya.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }
}
