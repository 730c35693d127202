package app.res;

/**
 * Non-final static attribute IDs with consecutive values, so they are read at run time and cannot
 * be used as switch labels.
 */
public abstract class AttrIds {
  public static int attrId1 = 2130772013;

  public static int attrId2 = 2130772014;

  public static int attrId3 = 2130772015;

  public static int attrId4 = 2130772016;

  public static int attrId5 = 2130772017;

  public static int attrId6 = 2130772018;

  public static int attrId7 = 2130772019;

  public static int attrId8 = 2130772020;
}
