package app.res;

import com.vallario.app.R;

/**
 * Plural resource ids read by name.
 */
public abstract class PluralResources {
  public static final int colorCount = R.plurals.color_count;

  public static final int itemCount = R.plurals.item_count;

  public static final int reviewsCount = R.plurals.reviews_count;
}
