/*
 * One static setter that stores the given AuthRepository in the dialog's authStateManager field.
 */
package app.inject;

import app.auth3.AuthRepository;

import com.vallario.app.views.basket.PaymentOptionsDialogFragment;

public abstract class BasketItemInjector {
  public static void setHandler(PaymentOptionsDialogFragment instance,
      AuthRepository authStateManager) {
    instance.authStateManager = authStateManager;
  }
}
