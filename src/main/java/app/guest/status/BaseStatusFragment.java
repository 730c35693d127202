package app.guest.status;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of {@link GuestStatusFragment}: its component context, its injection, and the Hilt
 * view-model factory that builds its view model.
 */
public abstract class BaseStatusFragment extends HiltBaseFragment {
   private boolean injected = false;

   @Override
   protected void inject() {
      if (!this.injected) {
         // Set before injecting so a nested attach cannot inject twice. The component must
         // implement GuestStatusFragmentInjector, or the cast throws.
         this.injected = true;
         ((GuestStatusFragmentInjector)this.generatedComponent()).inject(UnsafeCasts.<GuestStatusFragment>unsafeCast(this));
      }
   }
}
