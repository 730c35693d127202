package res;

import com.vallario.app.R;

/**
 * Animator ids read by name.
 */
public abstract class AnimatorIds {
  public static final int processing_pulse = R.animator.processing_pulse;
}
