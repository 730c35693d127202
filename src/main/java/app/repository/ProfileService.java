/*
 * Declares suspending calls that fetch the profile and update it from a string.
 */
package app.repository;

import kotlin.coroutines.Continuation;

public interface ProfileService {
    public abstract Object fetchProfile(Continuation continuation);

    public abstract Object updateProfile(String str, Continuation continuation);
}
