/*
 * Interface with one method, inject, that takes a BasketTabActivity.
 */
package app.inject;

import com.vallario.app.views.basket.BasketTabActivity;

public interface BasketTabActivityInjector {
  void inject(BasketTabActivity basketTabActivity);
}
