package app.util;

import logging.Logger;
import storage.PersistentStorage;
import storage.Storage;

import com.gimbal.internal.util.Throttle;

import java.util.HashMap;

/**
 * Provides the shared client-state throttle.
 *
 * <p>This helper loads the throttle from {@link Storage} when available. If no persisted
 * throttle exists, it creates a new one. Either way the throttle is configured here so
 * calling code does not need to repeat that setup.
 */
public final class ClientStateThrottles {

    /**
     * Shared by every instance of this class.
     */
    public static final Logger log = new Logger(ClientStateThrottles.class.getName());

    public final Storage storage;
    /**
     * In-memory cache keyed by throttle name, so storage is read at most once per name per
     * instance.
     */
    public final HashMap throttles;

    /**
     * Creates a throttle source backed by the provided storage facade.
     *
     * @param storage persistent storage facade
     */
    public ClientStateThrottles(Storage storage) {
        this.throttles = new HashMap();
        this.storage = storage;
    }

    /**
     * Returns the client-state throttle, loading or creating and configuring it when necessary.
     *
     * <p>The configuration allows two calls per two-minute period and caps the
     * blocked interval at eight hours.
     *
     * @return synchronized access to the shared client-state throttle
     */
    public synchronized Throttle getClientStateThrottle() {
        // The key must equal the name passed at creation, because the put below stores under
        // getName().
        Throttle throttle = (Throttle) throttles.get("client-state");
        if (throttle == null) {
            // load a persisted one, or create a new one
            throttle = (Throttle) ((PersistentStorage) storage).getObject("client-state", Throttle.class, null);
            if (throttle == null) {
                throttle = new Throttle("client-state", 2, 120000L, 28800000L);
            }
            // configure throttle
            throttle.setAllowable(2);
            throttle.setPeriod(120000L);
            throttle.setMaxBlockedInterval(28800000L);
            // add it in memory
            throttle.setPersistence(this);
            throttles.put(throttle.getName(), throttle);

        }

        return throttle;
    }
}
