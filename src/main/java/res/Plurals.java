package res;

import com.vallario.app.R;

/**
 * Plural resource ids read by name.
 */
public abstract class Plurals {
  public static final int cartBannerItems = R.plurals.cart_banner_items;
}
