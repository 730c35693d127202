/*
 * Holds drawable resource ids as public, non-final static ints: fixed numbers named iconIda to
 * iconIdz and iconIdA to iconIdZ, then named drawables copied from the generated R class when the
 * class is initialized. Any code may reassign a field, and readers that follow see the new value.
 */
package app.res;

public abstract class IconIds {
  /**
   * Written in directly, so these stay the same when drawables are renumbered.
   */
  public static int iconIda = 2131230891;

  public static int iconIdb = 2131230892;

  public static int iconIdc = 2131230904;

  public static int iconIdd = 2131230926;

  public static int iconIde = 2131230955;

  public static int iconIdf = 2131231006;

  public static int iconIdg = 2131231014;

  public static int iconIdh = 2131231015;

  public static int iconIdi = 2131231016;

  public static int iconIdj = 2131231017;

  public static int iconIdk = 2131231018;

  public static int iconIdl = 2131231020;

  public static int iconIdm = 2131231027;

  public static int iconIdn = 2131231034;

  public static int iconIdo = 2131231037;

  public static int iconIdp = 2131231038;

  public static int iconIdq = 2131231040;

  public static int iconIdr = 2131231045;

  public static int iconIds = 2131231046;

  public static int iconIdt = 2131231064;

  public static int iconIdu = 2131231066;

  public static int iconIdv = 2131231069;

  public static int iconIdw = 2131231070;

  public static int iconIdx = 2131231071;

  public static int iconIdy = 2131231072;

  public static int iconIdz = 2131231073;

  public static int iconIdA = 2131231074;

  public static int iconIdB = 2131231076;

  public static int iconIdC = 2131231077;

  public static int iconIdD = 2131231102;

  public static int iconIdE = 2131231103;

  public static int iconIdF = 2131231115;

  public static int iconIdG = 2131231117;

  public static int iconIdH = 2131231118;

  public static int iconIdI = 2131231119;

  public static int iconIdJ = 2131231120;

  public static int iconIdK = 2131231139;

  public static int iconIdL = 2131231156;

  public static int iconIdM = 2131231157;

  public static int iconIdN = 2131231158;

  public static int iconIdO = 2131231159;

  public static int iconIdP = 2131231272;

  public static int iconIdQ = 2131231273;

  public static int iconIdR = 2131231274;

  public static int iconIdS = 2131231301;

  public static int iconIdT = 2131231303;

  public static int iconIdU = 2131231306;

  public static int iconIdV = 2131231309;

  public static int iconIdW = 2131231334;

  public static int iconIdX = 2131231335;

  public static int iconIdY = 2131231342;

  public static int iconIdZ = 2131231350;

  // Read by name; aapt numbers these (src/main/res).
  public static int favoriteSelected = R.drawable.favorite_selected;

  public static int favoriteNotSelected = R.drawable.favorite_not_selected;

  public static int favoriteIcon = R.drawable.favorite_icon;

  public static int spacerBackground = R.drawable.spacer_background;

  public static int recentSearchIcon = R.drawable.recent_search_icon;

  public static int brandStoreIcon = R.drawable.brand_store_icon;

  public static int otherStoreIcon = R.drawable.other_store_icon;

  public static int primaryBackground = R.drawable.primary_background;

  public static int colorCheckBox = R.drawable.color_check_box;

  public static int camo = R.drawable.camo;

  public static int animalPrint = R.drawable.animal_print;

  public static int metallic = R.drawable.metallic;

  public static int multiColor = R.drawable.multi_color;

  public static int rewardPlaceholder = R.drawable.reward_placeholder;

  public static int winnerIcon = R.drawable.winner_icon;

  public static int enteredIcon = R.drawable.entered_icon;

  public static int statusToolbarIcon = R.drawable.status_toolbar_icon;

  public static int toolbarIcon = R.drawable.toolbar_icon;

  public static int drawable_divider = R.drawable.drawable_divider;

  /**
   * Holds the same id as toolbarIcon; they are separate fields, so reassigning one leaves the
   * other unchanged.
   */
  public static int toolbar_icon = R.drawable.toolbar_icon;

  public static int statusLogo = R.drawable.status_logo;

  public static int homeAsUpIcon = R.drawable.home_as_up_icon;

  public static int expand = R.drawable.expand;

  public static int collapse = R.drawable.collapse;

  public static int options = R.drawable.options;

  public static int settings = R.drawable.settings;

  public static int expandedIcon = R.drawable.expanded_icon;

  public static int collapsedIcon = R.drawable.collapsed_icon;

  public static int selectedOptionBackground = R.drawable.selected_option_background;

  public static int optionBackground = R.drawable.option_background;

  /**
   * ic_navigation, navigationIcon and editNavigationIcon are three distinct drawables.
   */
  public static int ic_navigation = R.drawable.ic_navigation;

  public static int navigationIcon = R.drawable.navigation_icon;

  public static int editNavigationIcon = R.drawable.edit_navigation_icon;

  public static int dividerDrawable = R.drawable.divider_drawable;

  public static int selectedBackground = R.drawable.selected_background;

  public static int unselectedBackground = R.drawable.unselected_background;
}
