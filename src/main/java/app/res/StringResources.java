package app.res;

import com.vallario.app.R;

/**
 * String resource ids read by name.
 */
public abstract class StringResources {
  public static final int alert_button_text = R.string.alert_button_text;

  public static final int alertTitle = R.string.alert_title;

  public static final int _CLOSED = R.string._closed;

  public static final int dialogPositiveButton = R.string.dialog_positive_button;

  public static final int error_alert_title = R.string.error_alert_title;

  public static final int error_title = R.string.error_title;

  public static final int fcmSenderId = R.string.fcm_sender_id;

  public static final int imageContentDescription = R.string.image_content_description;

  public static final int itemCountFormat = R.string.item_count_format;

  public static final int _NON_RESERVABLE = R.string._non_reservable;

  public static final int _NON_RESERVABLE_ON_MM_DD = R.string._non_reservable_on_mm_dd;

  public static final int _OPEN = R.string._open;

  public static final int _OPEN_ON = R.string._open_on;

  public static final int _ORDER_ON_MM_DD = R.string._order_on_mm_dd;

  public static final int _ORDER_ON_TODAY = R.string._order_on_today;

  public static final int priceDescription = R.string.price_description;

  public static final int searchLocation = R.string.search_location;

  public static final int splashDialogMessage = R.string.splash_dialog_message;

  public static final int splashDialogTitle = R.string.splash_dialog_title;

  public static final int _UNTIL_ = R.string._until_;
}
