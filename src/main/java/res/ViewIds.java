package res;

import com.vallario.app.R;

/**
 * View ids read by name.
 */
public abstract class ViewIds {
  public static final int delivery_method_item = R.id.delivery_method_item;
}
