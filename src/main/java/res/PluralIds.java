package res;

import com.vallario.app.R;

/**
 * Plural resource ids read by name.
 */
public abstract class PluralIds {
  public static final int colorCount = R.plurals.color_count;
}
