/*
 * Eight string resource ids as static int constants under camelCase names. Each field holds the
 * R.string id with the matching snake_case name, such as basketTitle for basket_title.
 */
package res;

import com.vallario.app.R;

/**
 * String resource ids read by name.
 */
public abstract class Strings {
  public static final int addToCartError = R.string.add_to_cart_error;

  public static final int basketTitle = R.string.basket_title;

  public static final int cartBannerText = R.string.cart_banner_text;

  public static final int cartBannerTitle = R.string.cart_banner_title;

  public static final int errorMessage = R.string.error_message;

  public static final int errorTitle = R.string.error_title;

  public static final int ok = R.string.ok;

  public static final int recommendationsTitle = R.string.recommendations_title;
}
