package app.res;

/**
 * Non-final static layout ID, read at run time rather than inlined as a constant.
 */
public abstract class LayoutIds {
  public static int layoutId = 2130903040;
}
