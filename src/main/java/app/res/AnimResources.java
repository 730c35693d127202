/*
 * Re-exposes the app module's animation resource ids as constants of one class, so code can refer
 * to them here rather than through R.
 */
package app.res;

import com.vallario.app.R;

/**
 * Animation resource ids read by name.
 */
public abstract class AnimResources {
  public static final int activity_enter = R.anim.activity_enter;

  public static final int activity_exit = R.anim.activity_exit;

  public static final int fragment_enter = R.anim.fragment_enter;

  public static final int fragment_exit = R.anim.fragment_exit;

  public static final int fragment_pop_exit = R.anim.fragment_pop_exit;

  public static final int hold = R.anim.hold;
}
