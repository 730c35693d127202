// Stand-in for the Tealium Android SDK (com.tealium:library), which is not served here: only the
// members the app calls. Dispatches are written to the log instead of being sent to Tealium.
package com.tealium.library;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Tealium {
    private static final Map<String, Tealium> instances = new HashMap<>();

    private final String name;
    private final Config config;

    private Tealium(String name, Config config) {
        this.name = name;
        this.config = config;
    }

    public static synchronized Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium(name, config);
        instances.put(name, instance);
        return instance;
    }

    /** Returns null when no instance was created under this name, as the SDK does. */
    public static synchronized Tealium getInstance(String name) {
        return instances.get(name);
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        dispatch("link", eventName, data);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        dispatch("view", viewName, data);
    }

    private void dispatch(String type, String title, Map<String, ?> data) {
        Log.d("Tealium", name + " " + config.account + "/" + config.profile + "/" + config.environment
                + " " + type + " " + title + " " + data);
    }

    public static final class Config {
        final Application application;
        final String account;
        final String profile;
        final String environment;

        private Config(Application application, String account, String profile, String environment) {
            this.application = application;
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(Application application, String account, String profile, String environment) {
            return new Config(application, account, profile, environment);
        }
    }
}
