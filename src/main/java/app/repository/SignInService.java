/*
 * Declares suspending sign-in and sign-up calls, each taking one string.
 */
package app.repository;

import kotlin.coroutines.Continuation;

public interface SignInService {
    public abstract Object signIn(String str, Continuation continuation);

    public abstract Object signUp(String str, Continuation continuation);
}
