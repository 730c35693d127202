/*
 * Holds dimension resource ids as public, non-final static ints: fixed numbers named dimenIdA to
 * dimenIdP, then named dimensions copied from the generated R class at class initialization. Any
 * code may reassign a field.
 */
package app.res;

public abstract class DimenIds {
  /**
   * Written in directly, not looked up, so these do not follow resource renumbering.
   */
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

  // Read by name; aapt numbers these (src/main/res).
  public static int barcodeWidth = R.dimen.barcode_width;

  public static int barcodeHeight = R.dimen.barcode_height;

  public static int spacerMargin = R.dimen.spacer_margin;

  /**
   * The field names mix camel case and underscores, but each one is read by its own name, so
   * renaming a field breaks its readers.
   */
  public static int detail_spacing = R.dimen.detail_spacing;

  public static int item_padding = R.dimen.item_padding;

  public static int item_margin = R.dimen.item_margin;

  public static int cardCornerRadius = R.dimen.card_corner_radius;

  public static int cardBottomMargin = R.dimen.card_bottom_margin;

  public static int cardElevation = R.dimen.card_elevation;

  public static int containerPadding = R.dimen.container_padding;

  /**
   * Coupon and member barcode sizes are separate resources from barcodeWidth and barcodeHeight, so
   * changing one pair leaves the others unchanged.
   */
  public static int couponBarcodeWidth = R.dimen.coupon_barcode_width;

  public static int couponBarcodeHeight = R.dimen.coupon_barcode_height;

  public static int memberBarcodeWidth = R.dimen.member_barcode_width;

  public static int memberBarcodeHeight = R.dimen.member_barcode_height;

  public static int listItemSpacing = R.dimen.list_item_spacing;

  public static int divider_inset = R.dimen.divider_inset;

  public static int walletSingleItemTopMargin = R.dimen.wallet_single_item_top_margin;

  public static int categoryCardMargin = R.dimen.category_card_margin;

  public static int categoryCardCornerRadius = R.dimen.category_card_corner_radius;

  public static int timerDigitsPadding = R.dimen.timer_digits_padding;

  public static int joinPromoVerticalPadding = R.dimen.join_promo_vertical_padding;

  public static int joinPromoHorizontalPadding = R.dimen.join_promo_horizontal_padding;

  public static int carouselSpacing = R.dimen.carousel_spacing;

  public static int carouselStartMargin = R.dimen.carousel_start_margin;

  public static int carouselItemOffset = R.dimen.carousel_item_offset;

  public static int bottomSheetMargin = R.dimen.bottom_sheet_margin;

  public static int dividerSpacing = R.dimen.divider_spacing;

  public static int itemShippingMargin = R.dimen.item_shipping_margin;
}
