/*
 * Gives the app's string resource ids Java names: each static int field copies one R.string id, so
 * code can refer to text by these names while the text stays in the resource files and is read at
 * run time through a Context or Resources. The names follow no single scheme, since camelCase,
 * snake_case, upper case and leading underscores all appear. Several names differ from the
 * resource they point to, and some fields share one id, so the right-hand side, not the field
 * name, says which text is shown. The class is abstract and has only static members, so it cannot
 * be instantiated directly.
 */
package app.res;

import com.vallario.app.R;

/**
 * String resource ids read by name.
 */
public abstract class StringResources {
  /**
   * Each value is the id generated into R for a string entry, not the text itself;
   * TextView.setText(int) and Context.getString(int) resolve it, while concatenating it into a
   * String would show the number.
   */
  public static final int alert_button_text = R.string.alert_button_text;

  public static final int alertTitle = R.string.alert_title;

  /**
   * The underscore-prefixed upper-case fields, such as this one, _OPEN, _OPEN_ON and _UNTIL_, are
   * the resource names _closed, _open and so on written in upper case.
   */
  public static final int _CLOSED = R.string._closed;

  public static final int dialogPositiveButton = R.string.dialog_positive_button;

  public static final int error_alert_title = R.string.error_alert_title;

  /**
   * error_title here and errorTitle further down are both set from R.string.error_title, so they
   * hold the same int and errorTitle == error_title is true; editing that one entry changes the
   * text for callers of either field.
   */
  public static final int error_title = R.string.error_title;

  public static final int fcmSenderId = R.string.fcm_sender_id;

  public static final int imageContentDescription = R.string.image_content_description;

  /**
   * itemCountFormat is an R.string id, distinct from the R.plurals item_count id that
   * PluralResources exposes; getQuantityString looks up plurals entries, so it should not be
   * passed this id.
   */
  public static final int itemCountFormat = R.string.item_count_format;

  public static final int rewardDetailTitle = R.string.reward_detail_title;

  public static final int rewardDescriptionFormat = R.string.reward_description_format;

  /**
   * statusMember and nonStatusMember are two separate entries, so the caller decides which one
   * applies.
   */
  public static final int statusMember = R.string.status_member;

  public static final int nonStatusMember = R.string.non_status_member;

  public static final int _NON_RESERVABLE = R.string._non_reservable;

  public static final int _NON_RESERVABLE_ON_MM_DD = R.string._non_reservable_on_mm_dd;

  public static final int _OPEN = R.string._open;

  public static final int _OPEN_ON = R.string._open_on;

  /**
   * _ORDER_ON_MM_DD and _ORDER_ON_TODAY are separate entries, as are _NON_RESERVABLE and
   * _NON_RESERVABLE_ON_MM_DD above, even though their names share a prefix.
   */
  public static final int _ORDER_ON_MM_DD = R.string._order_on_mm_dd;

  public static final int _ORDER_ON_TODAY = R.string._order_on_today;

  public static final int priceDescription = R.string.price_description;

  public static final int searchLocation = R.string.search_location;

  public static final int splashDialogMessage = R.string.splash_dialog_message;

  public static final int splashDialogTitle = R.string.splash_dialog_title;

  public static final int _UNTIL_ = R.string._until_;
  /**
   * favoritesTitle is its own entry, separate from storeModeFavoritesTitle further down.
   */
  public static final int favoritesTitle = R.string.favorites_title;

  public static final int statusTitle = R.string.status_title;

  public static final int releases_tab_title = R.string.releases_tab_title;

  public static final int login_failed_message = R.string.login_failed_message;

  public static final int login_start_failed_message = R.string.login_start_failed_message;

  /**
   * The ADDRESS_MODE constants are string ids, not mode codes. ADDRESS_MODE and its CHECKOUT,
   * CHECKOUT_BILLING and CHECKOUT_SHIPPING variants each point to their own entry, and because
   * build tools generate the int values, those values should not be persisted or compared across
   * builds.
   */
  public static final int ADDRESS_MODE = R.string.address_mode;

  public static final int ADDRESS_MODE_CHECKOUT = R.string.address_mode_checkout;

  public static final int ADDRESS_MODE_CHECKOUT_BILLING = R.string.address_mode_checkout_billing;

  public static final int ADDRESS_MODE_CHECKOUT_SHIPPING = R.string.address_mode_checkout_shipping;

  public static final int ADDRESS_TITLE_CHECKOUT = R.string.address_title_checkout;

  public static final int ADDRESS_TITLE_NEW = R.string.address_title_new;

  /**
   * OK_LABEL, okButton, dialog_ok, dialogPositiveButton and yes all point to different entries, so
   * changing the wording of one button leaves the others as they are.
   */
  public static final int OK_LABEL = R.string.ok_label;

  public static final int VALIDATION_FAILED_MESSAGE = R.string.validation_failed_message;

  public static final int VALIDATION_FAILED_TITLE = R.string.validation_failed_title;

  /**
   * addressFormTitle, ADDRESS_TITLE_NEW, ADDRESS_TITLE_CHECKOUT and addAddressTitle are four
   * separate entries.
   */
  public static final int addressFormTitle = R.string.address_form_title;

  public static final int addressesTitle = R.string.addresses_title;

  public static final int alternateAmountLabel = R.string.alternate_amount_label;

  /**
   * cancelButton and the later cancel field are different resources, cancel_button and cancel.
   */
  public static final int cancelButton = R.string.cancel_button;

  public static final int cancel_order_title = R.string.cancel_order_title;

  public static final int defaultScreenTitle = R.string.default_screen_title;

  public static final int editContentDescription = R.string.edit_content_description;

  public static final int editLabel = R.string.edit_label;

  public static final int editPreferredStoresTitle = R.string.edit_preferred_stores_title;

  /**
   * errorMessage and error_message below both take R.string.error_message, so they are the same
   * int and either can be passed wherever this text is wanted.
   */
  public static final int errorMessage = R.string.error_message;

  /**
   * errorTitle duplicates error_title above. It is distinct from error_alert_title,
   * genericErrorTitle, networkErrorTitle and status_error_title, which are each their own entry.
   */
  public static final int errorTitle = R.string.error_title;

  public static final int error_message = R.string.error_message;

  public static final int fallbackLocationName = R.string.fallback_location_name;

  /**
   * firstTabTitle and secondTabTitle are two independent entries; neither id is derived from the
   * other.
   */
  public static final int firstTabTitle = R.string.first_tab_title;

  public static final int genericErrorMessage = R.string.generic_error_message;

  public static final int learnMoreTitle = R.string.learn_more_title;

  public static final int loadFailedMessage = R.string.load_failed_message;

  public static final int locationDisabledMessage = R.string.location_disabled_message;

  public static final int locationDisabledTitle = R.string.location_disabled_title;

  public static final int loginTitle = R.string.login_title;

  public static final int noStoresTitle = R.string.no_stores_title;

  public static final int noStoresWithinRadius = R.string.no_stores_within_radius;

  public static final int okButton = R.string.ok_button;

  public static final int openSettingsButton = R.string.open_settings_button;

  public static final int orderDetailsError = R.string.order_details_error;

  public static final int orderDetailsTitle = R.string.order_details_title;

  /**
   * orderNumberFormat is separate from orderNumberGuest, orderNumberMember and orderNumberTitle
   * further down, so each of the four can carry different text.
   */
  public static final int orderNumberFormat = R.string.order_number_format;

  public static final int order_line_color_format = R.string.order_line_color_format;

  public static final int order_line_quantity_format = R.string.order_line_quantity_format;

  public static final int order_line_reference_format = R.string.order_line_reference_format;

  public static final int preferredStoresSubtitle = R.string.preferred_stores_subtitle;

  public static final int preferredStoresTitle = R.string.preferred_stores_title;

  /**
   * purchaseDatePattern, datePattern, expirationDatePattern, cancellationDatePattern and
   * expiryDatePattern are five distinct entries, so changing one of these texts does not change
   * the others.
   */
  public static final int purchaseDatePattern = R.string.purchase_date_pattern;

  public static final int searchStoresSubtitle = R.string.search_stores_subtitle;

  public static final int secondTabTitle = R.string.second_tab_title;

  public static final int selectLabel = R.string.select_label;

  public static final int selectedStoresCount = R.string.selected_stores_count;

  /**
   * The status* ids here are not the orderStatus* ids further down; statusCancelled and
   * orderStatusCancelled, for example, point to status_cancelled and order_status_cancelled.
   */
  public static final int statusCancelled = R.string.status_cancelled;

  public static final int statusComplete = R.string.status_complete;

  /**
   * statusPreOrder is also distinct from preorderStatusLabel and preorderStatusText.
   */
  public static final int statusPreOrder = R.string.status_pre_order;

  public static final int statusPrelaunch = R.string.status_prelaunch;

  public static final int statusProcessing = R.string.status_processing;

  public static final int storesSavedTitle = R.string.stores_saved_title;

  public static final int addAddressTitle = R.string.add_address_title;

  public static final int addressActionLabel = R.string.address_action_label;

  public static final int addressErrorMessage = R.string.address_error_message;

  public static final int addressErrorTitle = R.string.address_error_title;

  public static final int afterPayTitle = R.string.after_pay_title;

  public static final int billingAddressSnackbar = R.string.billing_address_snackbar;

  public static final int cardUpdateErrorMessage = R.string.card_update_error_message;

  public static final int cardUpdateErrorTitle = R.string.card_update_error_title;

  public static final int checkoutCardsTitle = R.string.checkout_cards_title;

  public static final int checkoutLabel = R.string.checkout_label;

  public static final int checkoutTitle = R.string.checkout_title;

  public static final int datePattern = R.string.date_pattern;

  public static final int dialog_ok = R.string.dialog_ok;

  /**
   * errorMessageArgument is its own entry, separate from errorMessage and genericErrorMessage.
   */
  public static final int errorMessageArgument = R.string.error_message_argument;

  public static final int genericErrorTitle = R.string.generic_error_title;

  public static final int giftCardPayment = R.string.gift_card_payment;

  /**
   * The gift_card_* fields keep snake_case while giftCardPayment above uses camelCase; both styles
   * refer to entries whose names begin with gift_card_.
   */
  public static final int gift_card_address_action = R.string.gift_card_address_action;

  public static final int gift_card_address_title = R.string.gift_card_address_title;

  public static final int gift_card_error_message = R.string.gift_card_error_message;

  public static final int gift_card_error_title = R.string.gift_card_error_title;

  public static final int gift_card_title = R.string.gift_card_title;

  public static final int guestBillingAddressSnackbar = R.string.guest_billing_address_snackbar;

  /**
   * guestPointsEarned and memberPointsEarned are separate entries, so picking the guest or member
   * text is left to the caller.
   */
  public static final int guestPointsEarned = R.string.guest_points_earned;

  public static final int guestPointsExpiry = R.string.guest_points_expiry;

  public static final int itemShippingDetails = R.string.item_shipping_details;

  public static final int memberPointsEarned = R.string.member_points_earned;

  public static final int networkErrorTitle = R.string.network_error_title;

  public static final int noEmailMessage = R.string.no_email_message;

  public static final int orderConfirmationTitle = R.string.order_confirmation_title;

  public static final int orderNumberGuest = R.string.order_number_guest;

  public static final int orderNumberMember = R.string.order_number_member;

  public static final int orderNumberTitle = R.string.order_number_title;

  /**
   * paidWithAfterpay, paidWithCard and paidWithPaypal are three plain entries, one per payment
   * label.
   */
  public static final int paidWithAfterpay = R.string.paid_with_afterpay;

  public static final int paidWithCard = R.string.paid_with_card;

  public static final int paidWithPaypal = R.string.paid_with_paypal;

  public static final int paymentUnavailableMessage = R.string.payment_unavailable_message;

  public static final int paymentUnavailableTitle = R.string.payment_unavailable_title;

  public static final int paypal_title = R.string.paypal_title;

  public static final int pickupInstructions = R.string.pickup_instructions;

  public static final int pickupStoreLabel = R.string.pickup_store_label;

  /**
   * restricted_items_single and restricted_items_plural are two plain R.string entries rather than
   * one R.plurals entry, so choosing by count is done by the caller, not by the resource system;
   * restricted_methods_single and restricted_methods_multiple below work the same way.
   */
  public static final int restricted_item_label = R.string.restricted_item_label;

  public static final int restricted_items_plural = R.string.restricted_items_plural;

  public static final int restricted_items_single = R.string.restricted_items_single;

  public static final int restricted_items_title = R.string.restricted_items_title;

  public static final int restricted_methods_message = R.string.restricted_methods_message;

  public static final int restricted_methods_multiple = R.string.restricted_methods_multiple;

  public static final int restricted_methods_single = R.string.restricted_methods_single;

  public static final int sessionExpiredMessage = R.string.session_expired_message;

  public static final int sessionExpiredTitle = R.string.session_expired_title;

  public static final int shippingAddressSnackbar = R.string.shipping_address_snackbar;

  /**
   * storeDirectionsUrl holds only an id; getString must read the text before it can be used as an
   * address string.
   */
  public static final int storeDirectionsUrl = R.string.store_directions_url;

  public static final int storedCardsTitle = R.string.stored_cards_title;

  public static final int tryAgain = R.string.try_again;

  public static final int unavailable_delivery_methods_title = R.string.unavailable_delivery_methods_title;

  /**
   * anniversaryRewardDescription, birthdayRewardDescription and rewardDefaultDescription differ
   * from anniversaryDescription, birthdayDescription and defaultDescription further down, which
   * are separate entries.
   */
  public static final int anniversaryRewardDescription = R.string.anniversary_reward_description;

  public static final int authorized = R.string.authorized;

  public static final int birthdateMissingError = R.string.birthdate_missing_error;

  public static final int birthdayRewardDescription = R.string.birthday_reward_description;

  public static final int cancel = R.string.cancel;

  public static final int close_clear = R.string.close_clear;

  public static final int confirm = R.string.confirm;

  public static final int create_button = R.string.create_button;

  public static final int dialogButton = R.string.dialog_button;

  /**
   * expirationDatePattern and expiryDatePattern are different entries, expiration_date_pattern and
   * expiry_date_pattern.
   */
  public static final int expirationDatePattern = R.string.expiration_date_pattern;

  public static final int invalidDateMessage = R.string.invalid_date_message;

  public static final int invalidDateTitle = R.string.invalid_date_title;

  public static final int is_your_birthday = R.string.is_your_birthday;

  public static final int load_error_message = R.string.load_error_message;

  /**
   * notAvailable, productUnavailable and pickupUnavailable point to three separate entries.
   */
  public static final int notAvailable = R.string.not_available;

  public static final int pointsCostFormat = R.string.points_cost_format;

  public static final int preferences_greeting = R.string.preferences_greeting;

  public static final int preferences_title = R.string.preferences_title;

  public static final int programJoinTitle = R.string.program_join_title;

  /**
   * redeemButtonFormat and redeemPointsButton are distinct ids, as are redeemErrorTitle and
   * redeemSuccessTitle below.
   */
  public static final int redeemButtonFormat = R.string.redeem_button_format;

  public static final int redeemErrorMessage = R.string.redeem_error_message;

  public static final int redeemErrorTitle = R.string.redeem_error_title;

  public static final int redeemPointsButton = R.string.redeem_points_button;

  public static final int redeemRewardDescription = R.string.redeem_reward_description;

  public static final int redeemRewardTitle = R.string.redeem_reward_title;

  public static final int redeemSuccessMessage = R.string.redeem_success_message;

  public static final int redeemSuccessTitle = R.string.redeem_success_title;

  /**
   * The release_* fields are separate from releases_tab_title, releases_title and
   * releaseItemDescription, which use their own entries.
   */
  public static final int release_date_format = R.string.release_date_format;

  public static final int release_no_reservation = R.string.release_no_reservation;

  public static final int release_past = R.string.release_past;

  public static final int release_reservation_status = R.string.release_reservation_status;

  public static final int release_today = R.string.release_today;

  public static final int remainingBalanceFormat = R.string.remaining_balance_format;

  public static final int remove_category_title = R.string.remove_category_title;

  public static final int rewardDefaultDescription = R.string.reward_default_description;

  /**
   * rewardExpiryFormat is not the same entry as rewardExpirationFormat near the end of the class.
   */
  public static final int rewardExpiryFormat = R.string.reward_expiry_format;

  public static final int rewardProductFormat = R.string.reward_product_format;

  public static final int rewardRedeemableStatus = R.string.reward_redeemable_status;

  public static final int rewardValueSuffix = R.string.reward_value_suffix;

  public static final int save_button = R.string.save_button;

  public static final int screenTitle = R.string.screen_title;

  public static final int signed_up = R.string.signed_up;

  /**
   * skuSizeFormat, itemSizeFormat and sizeFormat are three separate entries.
   */
  public static final int skuSizeFormat = R.string.sku_size_format;

  public static final int statusRedeemTitle = R.string.status_redeem_title;

  public static final int status_error_title = R.string.status_error_title;

  public static final int successMessage = R.string.success_message;

  public static final int successTitle = R.string.success_title;

  public static final int termsText = R.string.terms_text;

  public static final int title_membership_status = R.string.title_membership_status;

  public static final int unable_to_retrieve = R.string.unable_to_retrieve;

  public static final int user_registered = R.string.user_registered;

  public static final int yes = R.string.yes;

  /**
   * pickUpLabel, pickupFree, pickUpInStore and pickupInstructions each point to their own entry.
   */
  public static final int pickUpLabel = R.string.pick_up_label;

  public static final int shippingLabel = R.string.shipping_label;

  /**
   * noShippingCost and shippingFree are different entries.
   */
  public static final int noShippingCost = R.string.no_shipping_cost;

  public static final int noTaxValue = R.string.no_tax_value;

  /**
   * preorderTotalLabel and totalLabel are separate entries, so the caller picks one.
   */
  public static final int preorderTotalLabel = R.string.preorder_total_label;

  public static final int totalLabel = R.string.total_label;

  public static final int cancellationInfoFormat = R.string.cancellation_info_format;

  public static final int cancellationDatePattern = R.string.cancellation_date_pattern;

  public static final int cancellationDateUnavailable = R.string.cancellation_date_unavailable;

  /**
   * loyaltyMemberDiscountLabel and loyaltyDiscountLabel are separate entries rather than one entry
   * with two forms.
   */
  public static final int loyaltyMemberDiscountLabel = R.string.loyalty_member_discount_label;

  public static final int loyaltyDiscountLabel = R.string.loyalty_discount_label;

  /**
   * enabledLabel and disabledLabel form a pair of independent entries.
   */
  public static final int enabledLabel = R.string.enabled_label;

  public static final int disabledLabel = R.string.disabled_label;

  public static final int input_name = R.string.input_name;

  public static final int releaseItemDescription = R.string.release_item_description;

  public static final int carouselWinnerAction = R.string.carousel_winner_action;

  public static final int carouselEnteredAction = R.string.carousel_entered_action;

  /**
   * statusEnteredWinner, statusEntered and statusWinner are three separate entries, so the
   * combined state has its own text.
   */
  public static final int statusEnteredWinner = R.string.status_entered_winner;

  public static final int statusEntered = R.string.status_entered;

  public static final int statusWinner = R.string.status_winner;

  /**
   * price_label is distinct from priceDescription and priceRange.
   */
  public static final int price_label = R.string.price_label;

  public static final int secondary_price_format = R.string.secondary_price_format;
  /**
   * releases_title points to release_title, a resource whose name lacks the s.
   */
  public static final int releases_title = R.string.release_title;
  public static final int location_services_learn_more = R.string.location_services_learn_more;
  public static final int location_services_learn_more_title = R.string.location_services_learn_more_title;
  public static final int nike_link_error_message = R.string.nike_link_error_message;
  public static final int nike_status_error_message = R.string.nike_status_error_message;
  public static final int unlink_confirm = R.string.unlink_confirm;
  public static final int unlink_nike_message = R.string.unlink_nike_message;
  public static final int unlink_nike_title = R.string.unlink_nike_title;
  /**
   * authTitleSignedIn and authTitleSignedOut, like toggleTextSignedIn and toggleTextSignedOut, are
   * separate entries for the two sign-in states.
   */
  public static final int authTitleSignedIn = R.string.auth_title_signed_in;
  public static final int authTitleSignedOut = R.string.auth_title_signed_out;
  public static final int messageCenterTitle = R.string.message_center_title;
  public static final int toggleTextSignedIn = R.string.toggle_text_signed_in;
  public static final int toggleTextSignedOut = R.string.toggle_text_signed_out;
  /**
   * rewardPointsFormat is separate from rewardPoints below, which points to reward_points_balance.
   */
  public static final int rewardPointsFormat = R.string.reward_points_format;
  public static final int rewardCheckOutDetails = R.string.reward_check_out_details;
  public static final int countDownDescription = R.string.count_down_description;
  public static final int preferredStoreTitle = R.string.preferred_store_title;
  public static final int preferredStoreMessage = R.string.preferred_store_message;
  public static final int salePriceFormat = R.string.sale_price_format;
  public static final int editItemQuantityFormat = R.string.edit_item_quantity_format;
  public static final int itemSizeFormat = R.string.item_size_format;
  /**
   * rewardPoints and pointsBalance are both set from R.string.reward_points_balance, so
   * rewardPoints == pointsBalance and both show the same text.
   */
  public static final int rewardPoints = R.string.reward_points_balance;
  public static final int pointsBalance = R.string.reward_points_balance;
  /**
   * pointsTier points to status_points_tier, a name that differs from the field's.
   */
  public static final int pointsTier = R.string.status_points_tier;
  public static final int statusRewardsTitle = R.string.status_rewards_title;
  public static final int rewards_history_store = R.string.rewards_history_store;
  public static final int rewards_history_partner = R.string.rewards_history_partner;
  public static final int rewards_history_redeem = R.string.rewards_history_redeem;
  public static final int rewards_history_points = R.string.rewards_history_points;
  /**
   * The rewards_*_content_description ids are five distinct entries, each held only as an id.
   */
  public static final int rewards_section_content_description = R.string.rewards_section_content_description;
  public static final int rewards_history_date_content_description = R.string.rewards_history_date_content_description;
  public static final int rewards_history_amount_content_description = R.string.rewards_history_amount_content_description;
  public static final int rewards_history_points_content_description = R.string.rewards_history_points_content_description;
  public static final int rewards_history_source_content_description = R.string.rewards_history_source_content_description;
  public static final int birthdayDescription = R.string.birthday_description;
  public static final int anniversaryDescription = R.string.anniversary_description;
  public static final int defaultDescription = R.string.default_description;
  public static final int product_content_description = R.string.product_content_description;
  /**
   * orderStatusProcessing, orderStatusComplete, orderStatusCancelled and orderStatusPrelaunch are
   * independent of the status* fields above with the same endings.
   */
  public static final int orderStatusProcessing = R.string.order_status_processing;
  public static final int orderStatusComplete = R.string.order_status_complete;
  public static final int orderStatusCancelled = R.string.order_status_cancelled;
  public static final int orderStatusPrelaunch = R.string.order_status_prelaunch;
  public static final int preorderStatusLabel = R.string.preorder_status_label;
  public static final int preorderStatusText = R.string.preorder_status_text;
  /**
   * expiryDateFormat, expiryDatePattern and expiryDateUnknown are three separate entries.
   */
  public static final int expiryDateFormat = R.string.expiry_date_format;
  public static final int expiryDatePattern = R.string.expiry_date_pattern;
  public static final int expiryDateUnknown = R.string.expiry_date_unknown;
  /**
   * deliveryFormat and deliveryAlternateFormat are separate from alternateAmountLabel.
   */
  public static final int deliveryFormat = R.string.delivery_format;
  public static final int deliveryAlternateFormat = R.string.delivery_alternate_format;
  /**
   * originalPriceFormat, salePriceFormat, productSalePrice and saleDiscount point to four
   * different entries.
   */
  public static final int originalPriceFormat = R.string.original_price_format;
  public static final int quantityFormat = R.string.quantity_format;
  public static final int skuLabel = R.string.sku_label;
  public static final int sizeFormat = R.string.size_format;
  public static final int recentSearchDescription = R.string.recent_search_description;
  public static final int suggestedSearchDescription = R.string.suggested_search_description;
  public static final int distanceFormat = R.string.distance_format;
  public static final int primaryStoreLabel = R.string.primary_store_label;
  public static final int selectAsPrimaryLabel = R.string.select_as_primary_label;
  public static final int offsetOfTotalFormat = R.string.offset_of_total_format;
  public static final int favoriteButtonDescription = R.string.favorite_button_description;
  public static final int favoriteSelected = R.string.favorite_selected;
  public static final int favoriteNotSelected = R.string.favorite_not_selected;
  public static final int priceRange = R.string.price_range;
  /**
   * reviewCount is an R.string id, distinct from the R.plurals reviews_count id in
   * PluralResources.
   */
  public static final int reviewCount = R.string.review_count;
  public static final int saleDiscount = R.string.sale_discount;
  public static final int productUnavailable = R.string.product_unavailable;
  public static final int preferencesChooseSizes = R.string.preferences_choose_sizes;
  public static final int lowStock = R.string.low_stock;
  public static final int outOfStock = R.string.out_of_stock;
  public static final int inStock = R.string.in_stock;
  public static final int selectStore = R.string.select_store;
  public static final int shippingFree = R.string.shipping_free;
  public static final int pickupUnavailable = R.string.pickup_unavailable;
  public static final int pickupFree = R.string.pickup_free;
  public static final int shipToAddress = R.string.ship_to_address;
  public static final int pickUpInStore = R.string.pick_up_in_store;
  public static final int loading = R.string.loading;
  public static final int seeMoreReviews = R.string.see_more_reviews;
  public static final int recommendPercentSuffix = R.string.recommend_percent_suffix;
  /**
   * reviewRecommended and reviewNotRecommended are different entries from recommended and
   * not_recommended further down.
   */
  public static final int reviewRecommended = R.string.review_recommended;
  public static final int reviewNotRecommended = R.string.review_not_recommended;
  /**
   * syndicatedSourceFormat and syndicated_from are two separate entries.
   */
  public static final int syndicatedSourceFormat = R.string.syndicated_source_format;
  public static final int filter_category_expand_caption = R.string.filter_category_expand_caption;
  /**
   * caption_preference_collapsed_template and caption_preference_expanded are separate entries, as
   * is filter_category_expand_caption.
   */
  public static final int caption_preference_collapsed_template = R.string.caption_preference_collapsed_template;
  public static final int caption_preference_expanded = R.string.caption_preference_expanded;
  public static final int filterOptionDescription = R.string.filter_option_description;
  /**
   * selected and notSelected are separate from favoriteSelected and favoriteNotSelected above.
   */
  public static final int selected = R.string.selected;
  public static final int notSelected = R.string.not_selected;
  /**
   * showMore and showLess are independent entries.
   */
  public static final int showMore = R.string.show_more;
  public static final int showLess = R.string.show_less;

  public static final int store_mode_title = R.string.store_mode_title;

  /**
   * storeModeScanTryOnTitle and storeModeScanTitle, and their two subtitle fields, are paired
   * entries; the caller chooses which one of each pair to use.
   */
  public static final int storeModeScanTryOnTitle = R.string.store_mode_scan_try_on_title;

  public static final int storeModeScanTitle = R.string.store_mode_scan_title;

  public static final int storeModeScanTryOnSubtitle = R.string.store_mode_scan_try_on_subtitle;

  public static final int storeModeScanSubtitle = R.string.store_mode_scan_subtitle;

  public static final int storeModeScanMessage = R.string.store_mode_scan_message;

  public static final int storeModeNotificationTitle = R.string.store_mode_notification_title;

  public static final int storeModeNotificationMessage = R.string.store_mode_notification_message;

  /**
   * defaultPickupLocationName is separate from fallbackLocationName above.
   */
  public static final int defaultPickupLocationName = R.string.default_pickup_location_name;

  public static final int tryOnPickedTitle = R.string.try_on_picked_title;

  public static final int tryOnPickedSubtitle = R.string.try_on_picked_subtitle;

  public static final int tryOnStatusTitle = R.string.try_on_status_title;

  public static final int tryOnErrorTitle = R.string.try_on_error_title;

  public static final int tryOnErrorMessage = R.string.try_on_error_message;

  /**
   * skuTrueText, skuFalseText and skuDisabledText are three separate entries.
   */
  public static final int skuTrueText = R.string.sku_true_text;

  public static final int skuFalseText = R.string.sku_false_text;

  public static final int skuDisabledText = R.string.sku_disabled_text;

  public static final int recommended = R.string.recommended;

  public static final int not_recommended = R.string.not_recommended;

  public static final int syndicated_from = R.string.syndicated_from;

  /**
   * The scan_* fields are four distinct entries.
   */
  public static final int scan_error_title = R.string.scan_error_title;

  public static final int scan_product_not_found = R.string.scan_product_not_found;

  public static final int scan_again = R.string.scan_again;

  public static final int scan_failed = R.string.scan_failed;

  /**
   * order_not_found_title, order_not_found_message and order_not_found_detail are separate from
   * orderDetailsError.
   */
  public static final int order_not_found_title = R.string.order_not_found_title;

  public static final int order_not_found_message = R.string.order_not_found_message;

  public static final int order_not_found_detail = R.string.order_not_found_detail;

  public static final int back = R.string.back;

  /**
   * store_open_hours_format and store_closed_hours_format are separate from _OPEN, _OPEN_ON and
   * _CLOSED.
   */
  public static final int store_open_hours_format = R.string.store_open_hours_format;

  public static final int store_closed_hours_format = R.string.store_closed_hours_format;

  public static final int storeModeRewardsTitle = R.string.store_mode_rewards_title;

  /**
   * storeModeMemberNumber is an entry of its own, as are the store mode favourites texts below.
   */
  public static final int storeModeMemberNumber = R.string.store_mode_member_number;

  public static final int storeModeFavoritesTitle = R.string.store_mode_favorites_title;

  public static final int storeModeFavoritesMessage = R.string.store_mode_favorites_message;

  /**
   * storeModeFavoritesGuestMessage and storeModeFavoritesMessage are two entries, so the caller
   * chooses between them.
   */
  public static final int storeModeFavoritesGuestMessage = R.string.store_mode_favorites_guest_message;

  /**
   * rewardAmountFormat is separate from remainingBalanceFormat and pointsCostFormat.
   */
  public static final int rewardAmountFormat = R.string.reward_amount_format;

  /**
   * rewardExpirationFormat is distinct from rewardExpiryFormat above.
   */
  public static final int rewardExpirationFormat = R.string.reward_expiration_format;

  public static final int productPromotionLabel = R.string.product_promotion_label;

  /**
   * productSalePrice points to product_sale_price, not to the sale_price_format entry behind
   * salePriceFormat.
   */
  public static final int productSalePrice = R.string.product_sale_price;
}
