package app.repository;

import kotlin.coroutines.Continuation;

/**
 * Suspending call that takes a single string argument.
 */
public interface EmailVerificationService {
    public abstract Object sendVerificationEmail(String str, Continuation continuation);
}
