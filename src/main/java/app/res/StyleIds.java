/*
 * Holds one style resource id as a fixed, mutable static int.
 */
package app.res;

public abstract class StyleIds {
  public static int styleId = 2130837546;
}
