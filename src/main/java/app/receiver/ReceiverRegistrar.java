/*
 * Broadcast receiver base that keeps itself registered for its intent filters and re-registers
 * whenever the "Api_Key" config entry changes. initialize subscribes to that key and registers at
 * once. Each register call first drops any current registration, then registers every filter. When
 * a permission is stored in preferences, senders must hold it.
 */
package app.receiver;

import config.ConfigListener;
import config.ConfigStore;
import config.PreferencesSource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import lifecycle.ManagedComponent;

import logging.Logger;

public abstract class ReceiverRegistrar extends BroadcastReceiver implements ManagedComponent, ConfigListener {
    public Context context;
    public ConfigStore provider;
    public IntentFilter[] filters;
    public static final Logger logger = new Logger(ReceiverRegistrar.class.getName());

    public ReceiverRegistrar(ConfigStore provider, Context context, IntentFilter... filters) {
        this.provider = provider;
        this.context = context;
        this.filters = filters;
    }

    @Override
    public final void unregister() {
        try {
            // unregisterReceiver throws IllegalArgumentException when this receiver is not
            // registered, and that case is swallowed.
            this.context.unregisterReceiver(this);
        } catch (IllegalArgumentException unused) {
            logger.getClass();
        }
    }

    @Override
    public final void initialize() {
        ConfigStore configStore = this.provider;
        // Subscribing before the first register means any later change re-registers through the
        // same method.
        configStore.addListener(this, "Api_Key");
        register("Api_Key", configStore.getValue());
    }

    @Override
    public final void register(String key, Object value) {
        try {
            // One unregister call drops the registrations for every filter, so each register
            // starts from none rather than stacking duplicates.
            this.context.unregisterReceiver(this);
        } catch (IllegalArgumentException unused) {
            logger.getClass();
        }
        IntentFilter[] intentFilters = this.filters;
        int index = 0;
        // A stored permission string limits delivery to broadcasts from senders that hold it.
        // Without one, the filters are registered with no permission.
        String string = ((PreferencesSource) this.provider.source).preferences.getString("Broadcast_Receiver_Security_Permission", null);
        if (string != null) {
            int length = intentFilters.length;
            while (index < length) {
                IntentFilter intentFilter = intentFilters[index];
                // From API 33 the receiver flag is passed explicitly; older releases use the
                // overloads that take no flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    // 4 = Context.RECEIVER_NOT_EXPORTED
                    this.context.registerReceiver(this, intentFilter, string, null, 4);
                } else {
                    this.context.registerReceiver(this, intentFilter, string, null);
                }
                index++;
            }
            return;
        }
        int length2 = intentFilters.length;
        while (index < length2) {
            IntentFilter intentFilter2 = intentFilters[index];
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(this, intentFilter2, 4);
            } else {
                this.context.registerReceiver(this, intentFilter2);
            }
            index++;
        }
    }
}
