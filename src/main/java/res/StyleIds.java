package res;

import com.vallario.app.R;

/**
 * Style ids read by name.
 */
public abstract class StyleIds {
  public static final int cardTheme = R.style.card_theme;
}
