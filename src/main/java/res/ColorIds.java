/*
 * Three colour resource ids as static constants, each named after its R.color entry.
 */
package res;

import com.vallario.app.R;

/**
 * Colour ids read by name.
 */
public abstract class ColorIds {
  public static final int status_fulfilled = R.color.status_fulfilled;

  public static final int status_default = R.color.status_default;

  public static final int divider = R.color.divider;
}
