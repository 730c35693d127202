/*
 * BaseHiltFragment casts its component to this and calls inject once.
 */
package app.inject;

import com.vallario.app.views.basket.BasketFragment;

public interface BasketTabInjector {
  void inject(BasketFragment basketFragment);
}
