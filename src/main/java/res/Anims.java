package res;

import com.vallario.app.R;

/**
 * Animation resource ids read by name.
 */
public abstract class Anims {
  public static final int enterAnimation = R.anim.enter_animation;

  public static final int exitAnimation = R.anim.exit_animation;
}
