/*
 * Static setters that each store one dependency in a field of App; the field follows the parameter
 * type, e.g. a CoroutineScope goes into externalScope and a CoreComponent into core. Nothing is
 * checked, so a null argument is stored as is and a second call overwrites the first.
 */
package app.res;

import app.braze.EventTracker;
import com.vallario.app.App;
import app.monitor.GimbalManagerMonitor;
import app.network2.SessionStateHolder;
import kotlinx.coroutines.CoroutineScope;
import store.preference.CoreComponent;

public abstract class AppInjector {
  public static void setTracker(App instance, CoroutineScope configCache) {
    instance.externalScope = configCache;
  }

  public static void setClient(App instance, SessionStateHolder configRepository) {
    instance.supportAuthenticator = configRepository;
  }

  public static void setCache(App instance, GimbalManagerMonitor supportAuthenticator) {
    instance.gimbalManagerMonitor = supportAuthenticator;
  }

  public static void setHandler(App instance, EventTracker deviceAuthenticator) {
    instance.brazeAnalyticsHelper = deviceAuthenticator;
  }

  public static void setRouter(App instance, CoreComponent apiFactory) {
    instance.core = apiFactory;
  }
}
