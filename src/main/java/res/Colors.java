package res;

import com.vallario.app.R;

/**
 * Colour resource ids read by name.
 */
public abstract class Colors {
  public static final int bannerAccent = R.color.banner_accent;

  public static final int bannerDefault = R.color.banner_default;

  public static final int bannerText = R.color.banner_text;
}
