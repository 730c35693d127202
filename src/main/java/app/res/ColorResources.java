package app.res;

import com.vallario.app.R;

/**
 * Colour resource ids read by name.
 */
public abstract class ColorResources {
  public static final int toolbar_background = R.color.toolbar_background;
}
