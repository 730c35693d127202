/*
 * Receives session state changes as a suspending call carrying an online flag and an optional
 * Cart, and handles requests to sync favorites. DefaultImpls holds static bridges for calls that
 * omit the cart or force argument. In these bridges, a non-null handler signals a super call,
 * which they reject by throwing.
 */
package app.api;

import com.vallario.coreandroid.models.Cart;

import kotlin.coroutines.Continuation;

public interface SessionListener {
    Object onSessionChange(boolean isOnline, Cart cart, Continuation continuation);

    void syncFavorites(boolean force);

    public abstract static class DefaultImpls {
        public static Object onSessionChange(SessionListener session, boolean isOnline, Cart cart, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSessionChange");
            } else {
                // Bit 2 marks the cart as omitted. For example, mask 2 passes null even when a
                // cart was supplied, and mask 0 forwards the given cart.
                return session.onSessionChange(isOnline, (mask & 2) != 0 ? null : cart, continuation);
            }
        }

        public static void syncFavorites(SessionListener session, boolean force, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncFavorites");
            } else {
                // Bit 1 marks force as omitted, which makes it false. For example, mask 1 with
                // force true still calls syncFavorites(false).
                session.syncFavorites((mask & 1) != 0 ? false : force);
            }
        }
    }
}
