/*
 * Interface with one method, inject, that takes a PaymentOptionsDialogFragment.
 */
package app.inject;

import com.vallario.app.views.basket.PaymentOptionsDialogFragment;

public interface BasketViewInjector {
  void inject(PaymentOptionsDialogFragment paymentOptionsDialogFragment);
}
