package res;

import com.vallario.app.R;

/**
 * Menu resource ids read by name.
 */
public abstract class MenuIds {
  public static final int loginMenu = R.menu.login_menu;
}
