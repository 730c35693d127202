package app.res;

/**
 * Color and string IDs kept as non-final statics. Within each group, values ascend in declaration
 * order, and colorIdZ sits one below stringIdA.
 */
public abstract class ColorStringIds {
  public static int stringIdA = 2131100692;

  public static int stringIdB = 2131100693;

  public static int stringIdC = 2131100695;

  public static int stringIdD = 2131100696;

  /**
   * BrazeInitializer passes this to Resources.getColor for the notification accent, so it must
   * name a color resource despite its name.
   */
  public static int stringIdE = 2131100701;

  public static int stringIdF = 2131100745;

  public static int stringIdG = 2131100748;

  public static int stringIdH = 2131100749;

  public static int stringIdI = 2131100750;

  public static int stringIdJ = 2131100751;

  public static int stringIdK = 2131100752;

  public static int stringIdL = 2131100753;

  public static int stringIdM = 2131100754;

  public static int stringIdN = 2131100755;

  public static int stringIdO = 2131100756;

  public static int stringIdP = 2131100757;

  public static int stringIdQ = 2131100758;

  public static int stringIdR = 2131100759;

  public static int stringIdS = 2131100760;

  public static int stringIdT = 2131100810;

  public static int colorIdA = 2131099692;

  public static int colorIdB = 2131099703;

  public static int colorIdC = 2131099730;

  public static int colorIdD = 2131099731;

  public static int colorIdE = 2131099732;

  public static int colorIdF = 2131099733;

  public static int colorIdG = 2131099734;

  public static int colorIdH = 2131099735;

  public static int colorIdI = 2131099741;

  public static int colorIdJ = 2131099765;

  public static int colorIdK = 2131099775;

  public static int colorIdL = 2131099816;

  public static int colorIdM = 2131099817;

  public static int colorIdN = 2131099821;

  public static int colorIdO = 2131099830;

  public static int colorIdP = 2131099831;

  public static int colorIdQ = 2131099832;

  public static int colorIdR = 2131099891;

  public static int colorIdS = 2131099898;

  public static int colorIdT = 2131099929;

  public static int colorIdU = 2131099930;

  public static int colorIdV = 2131099933;

  public static int colorIdW = 2131099934;

  public static int colorIdX = 2131100019;

  public static int colorIdY = 2131100689;

  public static int colorIdZ = 2131100691;
}
