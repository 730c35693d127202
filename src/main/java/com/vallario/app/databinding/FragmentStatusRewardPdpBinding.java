/*
 * Wraps the inflated fragment_status_reward_pdp layout in an object that holds a typed reference
 * to each of its 26 named children, so callers read views from fields instead of repeating
 * lookups. Callers either call inflate, which inflates the layout and hands the result to bind, or
 * call bind directly on a view that already holds this layout. bind resolves every child once, in
 * a fixed order, and wraps one of them, store_section, in its own nested binding. It either
 * returns a fully populated binding or throws an exception naming the first ID it could not find.
 * Every field is final and set only by the private constructor, so a binding never changes after
 * creation.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;
import com.vallario.app.customViews.CollapsibleViewHandler;
import com.vallario.app.customViews.SEACountDownTimer;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; the root's type is
 * fixed to LinearLayout, and bind enforces that with a cast.
 */
public final class FragmentStatusRewardPdpBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; it is the same
   * object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by store_section
   * and passes it to BottomSheetStoreSelectBinding.bind, so that layout's children are reached
   * through this field.
   */
  @NonNull
  public final BottomSheetStoreSelectBinding storeSection;

  @NonNull
  public final MaterialButton addToBagButton;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView redeemDateText;

  @NonNull
  public final SEACountDownTimer countdownTimer;

  @NonNull
  public final View scrim;

  @NonNull
  public final TextView sizeRow;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView soldOutBadge;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final LinearLayout collapsibleContent;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageReward;

  @NonNull
  public final TextView infoSubtitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View loadingSummary;

  @NonNull
  public final LinearLayout offerSummary;

  @NonNull
  public final TextView pointsCostText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as CollapsibleViewHandler even though the name comes from the scroll_view ID; the view
   * under that ID must be of this class, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CollapsibleViewHandler scrollView;

  @NonNull
  public final TextView soldOutPriceLabel;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentStatusRewardPdpBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetStoreSelectBinding storeSection, @NonNull MaterialButton addToBagButton,
      @NonNull LinearLayout infoRow, @NonNull RecyclerView itemList,
      @NonNull TextView redeemDateText, @NonNull SEACountDownTimer countdownTimer,
      @NonNull View scrim, @NonNull TextView sizeRow, @NonNull TextView storeName,
      @NonNull TextView soldOutBadge, @NonNull FrameLayout badgeFrame,
      @NonNull LinearLayout collapsibleContent, @NonNull TextView descriptionText,
      @NonNull View divider, @NonNull ImageView imageReward, @NonNull TextView infoSubtitle,
      @NonNull TextView infoTitle, @NonNull View loadingSummary, @NonNull LinearLayout offerSummary,
      @NonNull TextView pointsCostText, @NonNull TextView pointsText, @NonNull TextView priceText,
      @NonNull CollapsibleViewHandler scrollView, @NonNull TextView soldOutPriceLabel,
      @NonNull TextView termsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.storeSection = storeSection;
    this.addToBagButton = addToBagButton;
    this.infoRow = infoRow;
    this.itemList = itemList;
    this.redeemDateText = redeemDateText;
    this.countdownTimer = countdownTimer;
    this.scrim = scrim;
    this.sizeRow = sizeRow;
    this.storeName = storeName;
    this.soldOutBadge = soldOutBadge;
    this.badgeFrame = badgeFrame;
    this.collapsibleContent = collapsibleContent;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.imageReward = imageReward;
    this.infoSubtitle = infoSubtitle;
    this.infoTitle = infoTitle;
    this.loadingSummary = loadingSummary;
    this.offerSummary = offerSummary;
    this.pointsCostText = pointsCostText;
    this.pointsText = pointsText;
    this.priceText = priceText;
    this.scrollView = scrollView;
    this.soldOutPriceLabel = soldOutPriceLabel;
    this.termsText = termsText;
    this.titleText = titleText;
  }

  /**
   * A covariant override that narrows ViewBinding's View return type to LinearLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false, so the inflater returns the layout's own root
   * rather than parent, which is what bind must search and cast; attaching is then done separately
   * with addView. If parent is non-null, it still supplies the root's layout params. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentStatusRewardPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_status_reward_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusRewardPdpBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup fails and control jumps out of the
    // block, id still holds the ID that was missing.
    int id;
    // A labeled block used as a forward jump: each break missingId skips the remaining lookups and
    // the return and lands on the throw below, so reaching the return means no lookup failed.
    missingId: {
      id = R.id.store_section;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // no view carries the ID.
      View storeSectionView = ViewBindings.findChildViewById(rootView, id);
      if (storeSectionView == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the other lookups, so
      // this runs even if a later lookup then fails and the nested binding is discarded.
      BottomSheetStoreSelectBinding storeSection = BottomSheetStoreSelectBinding.bind(storeSectionView);

      id = R.id.add_to_bag_button;
      // The generic return type is inferred from the variable, so a view that has this ID but a
      // different class throws ClassCastException here instead of yielding null.
      MaterialButton addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.info_row;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.redeem_date_text;
      TextView redeemDateText = ViewBindings.findChildViewById(rootView, id);
      if (redeemDateText == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      SEACountDownTimer countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.size_row;
      TextView sizeRow = ViewBindings.findChildViewById(rootView, id);
      if (sizeRow == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.sold_out_badge;
      TextView soldOutBadge = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBadge == null) {
        break missingId;
      }

      id = R.id.badge_frame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.collapsible_content;
      LinearLayout collapsibleContent = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleContent == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_reward;
      ImageView imageReward = ViewBindings.findChildViewById(rootView, id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.info_subtitle;
      TextView infoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoSubtitle == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.loading_summary;
      View loadingSummary = ViewBindings.findChildViewById(rootView, id);
      if (loadingSummary == null) {
        break missingId;
      }

      id = R.id.offer_summary;
      LinearLayout offerSummary = ViewBindings.findChildViewById(rootView, id);
      if (offerSummary == null) {
        break missingId;
      }

      id = R.id.points_cost_text;
      TextView pointsCostText = ViewBindings.findChildViewById(rootView, id);
      if (pointsCostText == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CollapsibleViewHandler scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sold_out_price_label;
      TextView soldOutPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (soldOutPriceLabel == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout fixes the root's type; a root of any other class
      // throws ClassCastException here, after all 26 lookups have succeeded.
      return new FragmentStatusRewardPdpBinding((LinearLayout) rootView, storeSection,
          addToBagButton, infoRow, itemList, redeemDateText, countdownTimer, scrim, sizeRow,
          storeName, soldOutBadge, badgeFrame, collapsibleContent, descriptionText, divider,
          imageReward, infoSubtitle, infoTitle, loadingSummary, offerSummary, pointsCostText,
          pointsText, priceText, scrollView, soldOutPriceLabel, termsText, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // string, so a missing add_to_bag_button yields "Missing required view with ID: " followed by
    // a name ending in :id/add_to_bag_button. The local variable can share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the lookups stop there; once that view is
    // present, the next missing one surfaces on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
