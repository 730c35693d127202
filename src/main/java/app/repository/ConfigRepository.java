/*
 * Defines config access: a suspending fetchConfig and a synchronous getConfig for the current
 * Config.
 */
package app.repository;

import com.vallario.core.model.Config;

import kotlin.coroutines.Continuation;

public interface ConfigRepository {
    public abstract Object fetchConfig(Continuation continuation);

    public abstract Config getConfig();
}
