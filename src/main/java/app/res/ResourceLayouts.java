/*
 * Gives layout resource ids a second set of Java names; each field copies one R.layout id for
 * inflation, and many field names differ from the layout they select.
 */
package app.res;

import com.vallario.app.R;

/**
 * Layout resource ids read by name.
 */
public abstract class ResourceLayouts {
  /**
   * activity_sea selects app_bar_toolbar, not a layout of its own name, so the right-hand side,
   * not the field name, decides what is inflated.
   */
  public static final int activity_sea = R.layout.app_bar_toolbar;

  public static final int cardItem = R.layout.card_item;

  public static final int emptyState = R.layout.empty_state;

  public static final int fragment_barcode_toolbar = R.layout.toolbar_image;

  /**
   * fragment_qr, fragment_spinner and item_app_add follow the same pattern: they select
   * scroll_list, image_view and button respectively.
   */
  public static final int fragment_qr = R.layout.scroll_list;

  public static final int fragment_recommendations = R.layout.recommendations;

  public static final int fragment_rewards_wallet = R.layout.rewards_wallet;

  public static final int fragment_spinner = R.layout.image_view;

  public static final int fragment_zoom_image = R.layout.zoom_image;

  public static final int image_texts = R.layout.image_texts;

  public static final int item_app_add = R.layout.button;

  public static final int listLoading = R.layout.list_loading;

  public static final int numberPicker = R.layout.number_picker;

  public static final int receiptDetail = R.layout.receipt_detail;

  public static final int receiptSkeleton = R.layout.receipt_skeleton;

  /**
   * se_countdown_timer selects count_down_timer, and fragment_barcode_toolbar above selects
   * toolbar_image.
   */
  public static final int se_countdown_timer = R.layout.count_down_timer;

  public static final int tableSection = R.layout.table_section;

  public static final int text_pair = R.layout.text_pair;

  public static final int triple_text = R.layout.triple_text;

  public static final int webPage = R.layout.web_page;
}
