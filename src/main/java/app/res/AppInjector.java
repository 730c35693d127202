package app.res;

import app.braze.EventTracker;
import com.vallario.app.App;
import core.CoreManager;
import monitor.GimbalManagerMonitor;
import Oc.K_2;
import support.SupportAuthenticator;

/**
 * Static setters that each store one injected dependency into a field of the given App; the field
 * each body assigns is the one that receives the value.
 */
public abstract class AppInjector {
  public static void setTracker(App instance, K_2 configCache) {
    instance.externalScope = configCache;
  }

  public static void setClient(App instance, SupportAuthenticator configRepository) {
    instance.supportAuthenticator = configRepository;
  }

  public static void setCache(App instance, GimbalManagerMonitor supportAuthenticator) {
    instance.gimbalManagerMonitor = supportAuthenticator;
  }

  public static void setHandler(App instance, EventTracker deviceAuthenticator) {
    instance.brazeAnalyticsHelper = deviceAuthenticator;
  }

  public static void setRouter(App instance, CoreManager apiFactory) {
    instance.core = apiFactory;
  }
}
