package res;

import com.vallario.app.R;

/**
 * Layout ids read by name.
 */
public abstract class LayoutIds {
  public static final int productCard = R.layout.product_card;

  public static final int selectableItem = R.layout.selectable_item;
}
