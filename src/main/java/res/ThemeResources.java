package res;

import com.vallario.app.R;

/**
 * Theme overlay ids read by name.
 */
public abstract class ThemeResources {
  public static final int cardTheme = R.style.card_theme;
}
