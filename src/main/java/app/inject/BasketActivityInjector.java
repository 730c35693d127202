/*
 * Static setters that each store one dependency in a BasketFragment field with no checks; the
 * field written follows the parameter type, e.g. the AuthRepository goes into analyticsTracker.
 */
package app.inject;

import app.auth3.AuthRepository;
import app.braze.EventTracker;
import app.repository.ConfigRepository;

import com.vallario.app.views.basket.BasketFragment;

public abstract class BasketActivityInjector {
  public static void setPresenter(BasketFragment instance, AuthRepository presenter) {
    instance.analyticsTracker = presenter;
  }

  public static void setCoordinator(BasketFragment instance, EventTracker coordinator) {
    instance.brazeAnalyticsAssistant = coordinator;
  }

  public static void setDataSource(BasketFragment instance, ConfigRepository dataSource) {
    instance.configRepository = dataSource;
  }
}
