/*
 * Gives colour resource ids Java names; each field holds an R.color id rather than a colour value,
 * so ContextCompat.getColor or Resources.getColor must resolve it.
 */
package app.res;

import com.vallario.app.R;

/**
 * Colour resource ids read by name.
 */
public abstract class ColorResources {
  public static final int toolbar_background = R.color.toolbar_background;

  public static final int stockWarning = R.color.stock_warning;

  public static final int stockAvailable = R.color.stock_available;

  public static final int activeText = R.color.active_text;

  public static final int inactiveText = R.color.inactive_text;
}
