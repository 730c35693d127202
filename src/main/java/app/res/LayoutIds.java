/*
 * Holds layout resource ids as public, non-final static ints: one fixed number, then named layouts
 * copied from the generated R class when the class is initialized. A field name does not always
 * match its layout name, so check the right-hand side before reusing one.
 */
package app.res;

public abstract class LayoutIds {
  /**
   * Written in directly, not looked up, so it does not follow resource renumbering.
   */
  public static int layoutId = 2130903040;

  // Read by name; aapt numbers these (src/main/res).
  public static int action_button = R.layout.action_button;
  public static int addressForm = R.layout.address_form;
  public static int appBar = R.layout.app_bar;
  /**
   * This field holds app_bar3, while appBar holds app_bar.
   */
  public static int app_bar = R.layout.app_bar3;
  public static int appBar4 = R.layout.app_bar4;
  public static int appBarCompact = R.layout.app_bar_compact;
  public static int bottomSheetLayout = R.layout.bottom_sheet;
  public static int buttonRow = R.layout.button_row;
  public static int buttons_bottom_sheet = R.layout.buttons_bottom_sheet;
  public static int cardItem = R.layout.card_item2;
  public static int card_layout = R.layout.card_layout;
  public static int carousel_section = R.layout.carousel_section;
  public static int checkBoxRow = R.layout.check_box_row;
  public static int checkableItem = R.layout.checkable_item;
  public static int collapsibleDetail = R.layout.collapsible_detail;
  public static int constraint_button = R.layout.constraint_button;
  public static int constraintText = R.layout.constraint_text;
  public static int datePickerForm2 = R.layout.date_picker_form2;
  public static int frame_text = R.layout.frame_text;
  /**
   * The field name reverses the layout name: it holds home_activity.
   */
  public static int activity_home = R.layout.home_activity;
  public static int icon_title_row = R.layout.icon_title_row;
  public static int imageButton = R.layout.image_button;
  public static int imageItem2 = R.layout.image_item2;
  public static int included_text = R.layout.included_text;
  public static int item_card = R.layout.item_card;
  public static int itemCard2 = R.layout.item_card2;
  public static int itemDetails = R.layout.item_details;
  public static int itemRating = R.layout.item_rating;
  public static int itemRowLayout = R.layout.item_row;
  public static int linear_text = R.layout.linear_text;
  public static int list_refresh = R.layout.list_refresh;
  public static int listScreen = R.layout.list_screen;
  public static int list_section = R.layout.list_section;
  public static int location_search = R.layout.location_search;
  public static int lottie = R.layout.lottie;
  public static int megaNavCarousel = R.layout.mega_nav_carousel2;
  public static int megaNavigationRefreshLayout = R.layout.mega_navigation_refresh;
  public static int preferences = R.layout.preferences;
  public static int price_row = R.layout.price_row;
  /**
   * This holds product_card2; productCard below holds product_card.
   */
  public static int product_card = R.layout.product_card2;
  public static int product_detail = R.layout.product_detail2;
  public static int product_screen = R.layout.product_screen;
  public static int promoCard = R.layout.promo_card;
  public static int promoTile = R.layout.promo_tile;
  public static int radioOption = R.layout.radio_option;
  public static int recommendationCarouselLayout = R.layout.recommendation_carousel;
  public static int recycler = R.layout.recycler;
  public static int recyclerScreen = R.layout.recycler_screen;
  public static int recyclerToolbar = R.layout.recycler_toolbar;
  public static int refreshableList = R.layout.refreshable_list;
  public static int reviewCard = R.layout.review_card;
  public static int rewardCoupon = R.layout.reward_coupon;
  public static int rewardsWallet = R.layout.rewards_wallet2;
  public static int scrollDetail = R.layout.scroll_detail;
  public static int scrollLayout = R.layout.scroll_layout;
  public static int shapedImageRow = R.layout.shaped_image_row;
  public static int singleText = R.layout.single_text;
  public static int summaryCard = R.layout.summary_card;
  public static int swipe_grid = R.layout.swipe_grid;
  public static int tabbedPager = R.layout.tabbed_pager;
  public static int table_info = R.layout.table_info;
  public static int tagRow = R.layout.tag_row;
  public static int textOnly = R.layout.text_only;
  public static int textRow = R.layout.text_row;
  public static int toolbar_screen = R.layout.toolbar_screen;
  public static int toolbar_stubs = R.layout.toolbar_stubs;
  public static int tryOnStatus = R.layout.try_on_status;
  public static int video_player = R.layout.video_player;
  public static int webView = R.layout.web_view;
  public static int fragment_vp_mode = R.layout.fragment_vp_mode;
  public static int view_vp_mode_status_access = R.layout.view_vp_mode_status_access;
  public static int selectableItem = R.layout.selectable_item;
  public static int productCard = R.layout.product_card;
}
