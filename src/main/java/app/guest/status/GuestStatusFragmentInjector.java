package app.guest.status;

/**
 * Cast target in BaseStatusFragment.injectIfNeeded, which injects at most once per fragment.
 */
public interface GuestStatusFragmentInjector {
   void inject(GuestStatusFragment fragment);
}
