/*
 * Each int[] field holds one styleable's attribute set, to pass to obtainStyledAttributes, and the
 * int fields after it hold the indexes of that set's attributes in the resulting TypedArray. An
 * index only means something with the array of its own group: a product card obtains attributes
 * with productCard, then calls getString(productName) on the result.
 */
package app.res;

/**
 * Styleable attribute sets of the app's custom views and the indexes of their attributes, read at
 * run time rather than inlined as constants.
 */
public abstract class StyleableRes {
  /**
   * These fields are static but not final, and each is filled once when the class is initialised,
   * from the value of the same entry in the generated R.styleable.
   */
  public static int[] carouselLayout = R.styleable.carouselLayout;
  public static int carouselLayoutAlignment = R.styleable.carouselLayout_carouselLayoutAlignment;

  public static int[] productCard = R.styleable.productCard;
  /**
   * These productCard indexes have no group prefix, so only the R.styleable name each is copied
   * from tells which set it belongs to; colorCount must be used with productCard's array, not with
   * another set's.
   */
  public static int colorCount = R.styleable.productCard_colorCount;
  public static int favorite = R.styleable.productCard_favorite;
  public static int imageUrl = R.styleable.productCard_imageUrl;
  public static int listPrice = R.styleable.productCard_listPrice;
  public static int onSale = R.styleable.productCard_onSale;
  public static int priceMasked = R.styleable.productCard_priceMasked;
  public static int productName = R.styleable.productCard_productName;
  public static int salePrice = R.styleable.productCard_salePrice;

  /**
   * Here, and for ProductDetailShippingMethod and ValidationEnabledEditText, the fields keep R's
   * own names, with the set name first.
   */
  public static int[] RecommendationCarouselView = R.styleable.RecommendationCarouselView;
  public static int RecommendationCarouselView_itemCount = R.styleable.RecommendationCarouselView_itemCount;
  public static int RecommendationCarouselView_title = R.styleable.RecommendationCarouselView_title;

  public static int[] ProductDetailShippingMethod = R.styleable.ProductDetailShippingMethod;
  public static int ProductDetailShippingMethod_active = R.styleable.ProductDetailShippingMethod_active;
  public static int ProductDetailShippingMethod_checked = R.styleable.ProductDetailShippingMethod_checked;
  public static int ProductDetailShippingMethod_freeShipping = R.styleable.ProductDetailShippingMethod_freeShipping;
  public static int ProductDetailShippingMethod_shippingMethod = R.styleable.ProductDetailShippingMethod_shippingMethod;
  public static int ProductDetailShippingMethod_store = R.styleable.ProductDetailShippingMethod_store;

  /**
   * In receiptDetailsView, countDownTimerDigits and carouselLayout, each index is named by the
   * attribute alone, and in R that name already starts with the set's name.
   */
  public static int[] receiptDetailsView = R.styleable.receiptDetailsView;
  public static int receiptDetailsViewCheckOut = R.styleable.receiptDetailsView_receiptDetailsViewCheckOut;
  public static int receiptDetailsViewPreorderNote = R.styleable.receiptDetailsView_receiptDetailsViewPreorderNote;

  public static int[] countDownTimerDigits = R.styleable.countDownTimerDigits;
  public static int countDownTimerDigitsLabel = R.styleable.countDownTimerDigits_countDownTimerDigitsLabel;

  /**
   * An index here is a slot in the TypedArray obtained with this array, not an attribute resource
   * id.
   */
  public static int[] ValidationEnabledEditText = R.styleable.ValidationEnabledEditText;
  public static int ValidationEnabledEditText_allowedCharacters = R.styleable.ValidationEnabledEditText_allowedCharacters;
  public static int ValidationEnabledEditText_closeKeyboardOnDone = R.styleable.ValidationEnabledEditText_closeKeyboardOnDone;
  public static int ValidationEnabledEditText_enabled = R.styleable.ValidationEnabledEditText_enabled;
  public static int ValidationEnabledEditText_focusHint = R.styleable.ValidationEnabledEditText_focusHint;
  public static int ValidationEnabledEditText_hint = R.styleable.ValidationEnabledEditText_hint;
  public static int ValidationEnabledEditText_imeOptions = R.styleable.ValidationEnabledEditText_imeOptions;
  public static int ValidationEnabledEditText_mask = R.styleable.ValidationEnabledEditText_mask;
  public static int ValidationEnabledEditText_required = R.styleable.ValidationEnabledEditText_required;
  public static int ValidationEnabledEditText_validateWhileTyping = R.styleable.ValidationEnabledEditText_validateWhileTyping;
}
