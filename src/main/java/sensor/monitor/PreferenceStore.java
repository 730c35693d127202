/*
 * Holds two string values in memory, mirrors them to a private SharedPreferences file and offers
 * one shared instance. init records the Context and loads both values on a new thread. store
 * updates memory at once and writes to disk on another thread. persistPrimary, persistSecondary,
 * getStoredValue and getStoredKey work on the preferences directly. Every method that touches
 * preferences except getStoredValue is synchronized on the instance. Both values sit in
 * AtomicReferences so other threads see the latest set.
 */
package sensor.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyberfend.cyfsecurity.SensorDataBuilder;

import java.util.concurrent.atomic.AtomicReference;

public class PreferenceStore {

    /**
     * Null until a load or store sets it; hasPrimaryValue tests for exactly that null.
     */
    private AtomicReference<String> primaryValue;
    private AtomicReference<String> secondaryValue;
    /**
     * Set only by init. While it is null, each preference method logs a warning and then does
     * nothing or returns an empty string.
     */
    private Context context = null;

    static int stateF = 6833;
    static int stateE = 5863;

    /**
     * Created when the class loads. The public constructor still allows separate instances, each
     * with its own values.
     */
    private static final PreferenceStore ourInstance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return ourInstance;
    }

    public PreferenceStore() {
        primaryValue = new AtomicReference<>();
        secondaryValue = new AtomicReference<>();
    }

    /**
     * Returns before loading finishes, so getPrimaryValue can still be null straight after init.
     */
    public final void init(Context context) {
        this.context = context;
        Thread t = new Thread(new Runnable() {
            public void run() {
                initialize();
            }
        });
        t.start();
    }

    private void initialize() {
        String tag = SensorDataBuilder.a("");
        String message = SensorDataBuilder.a("");
        // Opaque state check; skipped while stateF keeps its initial value.
        if (stateF <= 6832) {
            settle:
            while (true) {
                int current = stateF;
                switch (current + 13) {
                    case 6:
                        break settle;
                    case 94:
                        stateF = (current >> 63) + current;
                        continue;
                    default:
                        continue;
                }
            }
            while (true) {
                stateF = stateF % 89 * 20;
            }
        }
        Logger2.debug(tag, message);

        loadFromPrefs();
    }

    /**
     * Both keys default to null, so a missing key leaves its reference null rather than empty.
     */
    private synchronized void loadFromPrefs() {
        if (context == null) {
            Logger2.warn(SensorDataBuilder.a(""), SensorDataBuilder.a(""));
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(SensorDataBuilder.a(""), Context.MODE_PRIVATE);
        primaryValue.set(prefs.getString(SensorDataBuilder.a(""), null));
        secondaryValue.set(prefs.getString(SensorDataBuilder.a(""), null));
    }

    public boolean hasPrimaryValue() {
        return primaryValue.get() != null;
    }

    public String getPrimaryValue() {
        return primaryValue.get();
    }

    /**
     * Unlike getPrimaryValue, this returns an empty string instead of null when nothing is held.
     */
    public String getSecondaryValue() {
        String result = "";

        if (secondaryValue.get() != null)
            result = secondaryValue.get();

        return result;
    }

    /**
     * Getters see the new pair at once, while disk is written later. persist reads the references
     * when it runs, so two quick calls may both write the second pair.
     */
    public void store(String primaryKey, String secondaryKey) {
        primaryValue.set(primaryKey);
        secondaryValue.set(secondaryKey);

        // Run the write persistence operation on a separate thread
        Thread t = new Thread(new Runnable() {
            public void run() {
                persist();
            }
        });
        t.start();
    }

    private synchronized void persist() {
        if (context == null) {
            Logger2.warn(SensorDataBuilder.a(""), SensorDataBuilder.a(""));
            return;
        }

        SharedPreferences prefs =
                context.getSharedPreferences(SensorDataBuilder.a(""), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SensorDataBuilder.a(""), primaryValue.get());
        editor.putString(SensorDataBuilder.a(""), secondaryValue.get());
        // commit blocks until the write finishes, which is why persist runs off the caller's
        // thread.
        editor.commit();
    }

    /**
     * Writes only to preferences and blocks the caller during commit; the in-memory primaryValue
     * keeps its earlier value.
     */
    public synchronized void persistPrimary(String key) {
        if (context == null) {
            Logger2.warn(SensorDataBuilder.a(""), SensorDataBuilder.a(""));
            return;
        }

        SharedPreferences prefs =
                context.getSharedPreferences(SensorDataBuilder.a(""), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SensorDataBuilder.a(""), key);
        editor.commit();
    }

    public synchronized void persistSecondary(String key) {
        if (context == null) {
            Logger2.warn(SensorDataBuilder.a(""), SensorDataBuilder.a(""));
            return;
        }

        SharedPreferences prefs =
                context.getSharedPreferences(SensorDataBuilder.a(""), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SensorDataBuilder.a(""), key);
        editor.commit();
    }

    /**
     * Reads the file rather than memory. It returns an empty string when there is no Context or no
     * saved value.
     */
    public String getStoredValue() {
        String result = "";

        if (context == null) {
            Logger2.warn(SensorDataBuilder.a(""), SensorDataBuilder.a(""));
        } else {
            String userKey = null;
            SharedPreferences prefs =
                    context.getSharedPreferences(SensorDataBuilder.a(""), Context.MODE_PRIVATE);
            userKey = prefs.getString(SensorDataBuilder.a(""), null);
            if (userKey != null)
                result = userKey;
        }
        return result;
    }

    /**
     * Same empty-string contract as getStoredValue, but synchronized with the other preference
     * methods.
     */
    public synchronized String getStoredKey() {
        String userKey = "";

        if (context == null) {
            Logger2.warn(SensorDataBuilder.a(""), SensorDataBuilder.a(""));
        } else {
            SharedPreferences prefs =
                    context.getSharedPreferences(SensorDataBuilder.a(""), Context.MODE_PRIVATE);
            userKey = prefs.getString(SensorDataBuilder.a(""), null);

            if (userKey == null) {
                userKey = "";
            } else if (stateE <= 5862) {
                // Opaque state check; skipped while stateE keeps its initial value.
                while (true) {
                    int current = stateE;
                    switch (current + 39) {
                        case 33:
                            stateE = current % 36;
                            continue;
                        case 231:
                            stateE = current >> 122 >> 52 ^ 4637;
                            return userKey;
                        case 398:
                            while (true) {
                                stateE = stateE * 115 >> 104;
                            }
                        default:
                            continue;
                    }
                }
            }
        }

        return userKey;
    }
}
