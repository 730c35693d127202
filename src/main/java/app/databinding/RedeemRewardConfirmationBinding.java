/*
 * Gives typed access to twenty-two child views of the redeem_reward_confirmation layout under a
 * LinearLayout root: five MaterialButtons, two CollapsibleViewHandler views, three LinearLayout
 * containers, one ImageView and eleven TextViews. inflate creates the tree and defers to bind,
 * which looks each child up by ID in a fixed order and builds the binding only when all are found.
 * The result is a set of final references into that one tree. The class attaches no listeners and
 * sets no text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;
import com.vallario.app.customViews.CollapsibleViewHandler;

public final class RedeemRewardConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView. bind assigns the view under ll_offer_detail_description to
   * this type, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final TextView llOfferDetailDescription;

  /**
   * buttonClose and closeButton, and likewise buttonRedeem, redeemButton and btnRedeemPoints, are
   * bound from distinct IDs, so each field refers to its own view. All of them must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonRedeem;

  /**
   * This field is typed as the CollapsibleViewHandler class, so the view under collapse_toggle
   * must be that class or a subclass. Anything else fails at the assignment in bind.
   */
  @NonNull
  public final CollapsibleViewHandler collapseToggle;

  @NonNull
  public final ImageView imageReward;

  @NonNull
  public final LinearLayout layoutToCollapse;

  @NonNull
  public final TextView textRewardDescription;

  @NonNull
  public final TextView textRewardTitle;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final MaterialButton btnRedeemPoints;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout llOfferDetailTermsAndConditions;

  @NonNull
  public final LinearLayout offerDetailsGroup;

  @NonNull
  public final MaterialButton redeemButton;

  @NonNull
  public final CollapsibleViewHandler termsAndConditionsExpandable;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvProductItems;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTermsAndConditions;

  /**
   * The constructor is private and reached only from bind. The parameter order must match the
   * field list, because many parameters share a type and a swapped pair would still compile.
   */
  private RedeemRewardConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llOfferDetailDescription, @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton buttonRedeem, @NonNull CollapsibleViewHandler collapseToggle,
      @NonNull ImageView imageReward, @NonNull LinearLayout layoutToCollapse,
      @NonNull TextView textRewardDescription, @NonNull TextView textRewardTitle,
      @NonNull TextView textTerms, @NonNull MaterialButton btnRedeemPoints,
      @NonNull MaterialButton closeButton, @NonNull LinearLayout llOfferDetailTermsAndConditions,
      @NonNull LinearLayout offerDetailsGroup, @NonNull MaterialButton redeemButton,
      @NonNull CollapsibleViewHandler termsAndConditionsExpandable,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvProductItems,
      @NonNull TextView tvProductTitle, @NonNull TextView tvRemainingBalance,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName,
      @NonNull TextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.llOfferDetailDescription = llOfferDetailDescription;
    this.buttonClose = buttonClose;
    this.buttonRedeem = buttonRedeem;
    this.collapseToggle = collapseToggle;
    this.imageReward = imageReward;
    this.layoutToCollapse = layoutToCollapse;
    this.textRewardDescription = textRewardDescription;
    this.textRewardTitle = textRewardTitle;
    this.textTerms = textTerms;
    this.btnRedeemPoints = btnRedeemPoints;
    this.closeButton = closeButton;
    this.llOfferDetailTermsAndConditions = llOfferDetailTermsAndConditions;
    this.offerDetailsGroup = offerDetailsGroup;
    this.redeemButton = redeemButton;
    this.termsAndConditionsExpandable = termsAndConditionsExpandable;
    this.tvExpirationDate = tvExpirationDate;
    this.tvProductItems = tvProductItems;
    this.tvProductTitle = tvProductTitle;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemRewardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method inflates without attaching so parent can supply layout parameters, then adds the
    // root when attachToParent is true. That case needs a non-null parent, as addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.redeem_reward_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemRewardConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // This runs twenty-two lookups in order. Each stores its ID in id before searching, and a null
    // result breaks out so that id names the first missing view. Only a full pass reaches the
    // return at the end of the block.
    missingId: {
      id = R.id.ll_offer_detail_description;
      TextView llOfferDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (llOfferDetailDescription == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_redeem;
      MaterialButton buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.collapse_toggle;
      // The generic lookup result is cast by this assignment. A view of the wrong class under
      // collapse_toggle throws ClassCastException before the null check can run.
      CollapsibleViewHandler collapseToggle = ViewBindings.findChildViewById(rootView, id);
      if (collapseToggle == null) {
        break missingId;
      }

      id = R.id.image_reward;
      ImageView imageReward = ViewBindings.findChildViewById(rootView, id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.layout_to_collapse;
      LinearLayout layoutToCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCollapse == null) {
        break missingId;
      }

      id = R.id.text_reward_description;
      TextView textRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (textRewardDescription == null) {
        break missingId;
      }

      id = R.id.text_reward_title;
      TextView textRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRewardTitle == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.btn_redeem_points;
      MaterialButton btnRedeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemPoints == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_offer_detail_terms_and_conditions;
      LinearLayout llOfferDetailTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (llOfferDetailTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.offer_details_group;
      LinearLayout offerDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsGroup == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      MaterialButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_expandable;
      // Example: if every lookup through redeem_button succeeds and this one returns null, id
      // holds R.id.terms_and_conditions_expandable. The seven remaining lookups are skipped.
      CollapsibleViewHandler termsAndConditionsExpandable = ViewBindings.findChildViewById(rootView,
          id);
      if (termsAndConditionsExpandable == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_product_items;
      TextView tvProductItems = ViewBindings.findChildViewById(rootView, id);
      if (tvProductItems == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // This is reached only when all twenty-two views were found. The root is cast to
      // LinearLayout here, as the last step, so a root of another class fails with
      // ClassCastException rather than with the missing-view exception.
      return new RedeemRewardConfirmationBinding((LinearLayout) rootView, llOfferDetailDescription,
          buttonClose, buttonRedeem, collapseToggle, imageReward, layoutToCollapse,
          textRewardDescription, textRewardTitle, textTerms, btnRedeemPoints, closeButton,
          llOfferDetailTermsAndConditions, offerDetailsGroup, redeemButton,
          termsAndConditionsExpandable, tvExpirationDate, tvProductItems, tvProductTitle,
          tvRemainingBalance, tvStoreAddress, tvStoreName, tvTermsAndConditions);
    }
    // getResourceName expands the numeric ID into its package:type/entry form, which is what
    // appears after the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException even though nothing was dereferenced,
    // so handlers must catch that type to react to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
