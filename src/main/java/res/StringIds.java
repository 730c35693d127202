/*
 * Three string resource ids as static constants, each under the same name as its R.string entry.
 */
package res;

import com.vallario.app.R;

/**
 * String resource ids read by name.
 */
public abstract class StringIds {
  public static final int delivery_method_description = R.string.delivery_method_description;

  public static final int free = R.string.free;

  public static final int checkout_item_list_line = R.string.checkout_item_list_line;
}
