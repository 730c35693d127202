package app.res;

import com.vallario.app.R;

/**
 * Menu resource ids read by name.
 */
public abstract class MenuResources {
  public static final int checkoutMenu = R.menu.checkout_menu;

  public static final int gift_card_menu = R.menu.gift_card_menu;
}
