package app.res;

/**
 * Non-final static dimension IDs in ascending order; they are read at run time and cannot be
 * switch labels.
 */
public abstract class DimenIds {
  public static int dimenIdA = 2131165397;

  public static int dimenIdB = 2131165410;

  public static int dimenIdC = 2131165413;

  public static int dimenIdD = 2131165416;

  public static int dimenIdE = 2131165427;

  public static int dimenIdF = 2131165451;

  public static int dimenIdG = 2131165457;

  public static int dimenIdH = 2131165470;

  public static int dimenIdI = 2131165471;

  public static int dimenIdJ = 2131165474;

  public static int dimenIdK = 2131165521;

  public static int dimenIdL = 2131165522;

  public static int dimenIdM = 2131165523;

  public static int dimenIdN = 2131165524;

  public static int dimenIdO = 2131166173;

  public static int dimenIdP = 2131166240;
}
