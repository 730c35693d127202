package res;

import com.vallario.app.R;

/**
 * Drawable resource ids read by name.
 */
public abstract class DrawableIds {
  public static final int background_ride_item = R.drawable.background_ride_item;
}
