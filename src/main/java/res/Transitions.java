package res;

import com.vallario.app.R;

/**
 * Transition resource ids read by name.
 */
public abstract class Transitions {
  public static final int transform = R.transition.transform;
}
