/*
 * Declares a suspending password reset call that takes one string.
 */
package app.repository;

import kotlin.coroutines.Continuation;

public interface PasswordService {
    public abstract Object resetPassword(String str, Continuation continuation);
}
