/*
 * Holds color-related resource ids as public, non-final static ints: a block of fixed numbers
 * named stringIdA to stringIdT and colorIdA to colorIdZ, then named colors copied from the
 * generated R class when the class is initialized. Any code may reassign a field, and readers that
 * follow see the new value.
 */
package app.res;

public abstract class ColorStringIds {
  /**
   * The numbers are written in directly, so they do not follow resource renumbering.
   */
  public static int stringIdA = 2131100692;

  public static int stringIdB = 2131100693;

  public static int stringIdC = 2131100695;

  public static int stringIdD = 2131100696;

  /**
   * BrazeInitializer passes this id to Resources.getColor for the notification accent color, so it
   * has to name a color resource whatever its prefix says.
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

  // Read by name; aapt numbers these (src/main/res).
  public static int productImageBackground = R.color.product_image_background;

  /**
   * Each of these fields takes its value from R once, when ColorStringIds is first initialized.
   */
  public static int selectedBrandColor = R.color.selected_brand_color;

  public static int unselectedBrandColor = R.color.unselected_brand_color;

  public static int barcodeForeground = R.color.barcode_foreground;

  public static int barcodeBackground = R.color.barcode_background;

  public static int linkColor = R.color.link_color;

  public static int primaryLabelColor = R.color.primary_label_color;

  public static int selectAsPrimaryLabelColor = R.color.select_as_primary_label_color;

  public static int offWhite = R.color.off_white;

  public static int beige = R.color.beige;

  public static int black = R.color.black;

  public static int white = R.color.white;

  public static int grey = R.color.grey;

  public static int red = R.color.red;

  public static int blue = R.color.blue;

  public static int pink = R.color.pink;

  public static int purple = R.color.purple;

  public static int green = R.color.green;

  public static int orange = R.color.orange;

  public static int yellow = R.color.yellow;

  public static int brown = R.color.brown;

  public static int foreground = R.color.foreground;

  public static int background = R.color.background;

  public static int strikedPrice = R.color.striked_price;

  public static int regularPrice = R.color.regular_price;

  public static int containerBackground = R.color.container_background;

  public static int statusBarBackground = R.color.status_bar_background;

  public static int toolbarColor = R.color.toolbar_color;

  public static int secondaryColor = R.color.secondary_color;

  public static int timerDigitsBackground = R.color.timer_digits_background;

  public static int joinPromoBackground = R.color.join_promo_background;

  public static int enabledText = R.color.enabled_text;

  public static int enabledLabelBackground = R.color.enabled_label_background;

  public static int enabledLabelText = R.color.enabled_label_text;

  public static int disabledText = R.color.disabled_text;

  public static int disabledLabelBackground = R.color.disabled_label_background;

  public static int stockWarning = R.color.stock_warning;

  public static int stockAvailable = R.color.stock_available;

  public static int activeText = R.color.active_text;

  public static int inactiveText = R.color.inactive_text;

  public static int link_text = R.color.link_text;

  public static int enabledDismissColor = R.color.enabled_dismiss_color;

  public static int disabledColor = R.color.disabled_color;

  public static int enabledMarkViewedColor = R.color.enabled_mark_viewed_color;
}
