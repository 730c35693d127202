/*
 * Maps layout names to R.layout ids for inflation; each field holds only the generated id, which a
 * LayoutInflater or setContentView turns into views.
 */
package app.res;

import com.vallario.app.R;

/**
 * Layout resource ids read by name.
 */
public abstract class LayoutResources {
  /**
   * dialog_date_picker and expirationDatePickerDialog point to two separate layouts, so editing
   * one leaves the other unchanged.
   */
  public static final int dialog_date_picker = R.layout.dialog_date_picker;

  public static final int displayTextItem = R.layout.display_text_item;

  public static final int expirationDatePickerDialog = R.layout.expiration_date_picker_dialog;

  public static final int giftCardItem = R.layout.gift_card_item;

  public static final int itemCart = R.layout.item_cart;

  public static final int item_review = R.layout.item_review;

  public static final int storeModeRewardItem = R.layout.store_mode_reward_item;
}
