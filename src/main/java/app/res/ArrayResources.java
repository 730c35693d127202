package app.res;

import com.vallario.app.R;

/**
 * Array resource ids read by name.
 */
public abstract class ArrayResources {
  public static final int release_genders = R.array.release_genders;
}
