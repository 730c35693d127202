/*
 * Binds the product screen, a CoordinatorLayout-rooted tree, to typed fields. These cover its
 * add-to-bag button, hero image, scroll view, list, a nested bottom sheet, twelve numbered text
 * labels, a divider, a badge frame, six linear rows and two custom views taken by their own types.
 * inflate builds the tree from the product screen layout and delegates to bind. bind looks up each
 * child in a fixed order, wraps the bottom-sheet child with BottomSheetBinding.bind, and at the
 * first missing id throws NullPointerException with that id's resource name. The checks nest three
 * deep: this screen, then the bottom sheet, then its content section.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.vallario.app.customViews.CollapsibleViewHandler;
import com.vallario.app.customViews.SEACountDownTimer;

public final class ProductScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button addToBagButton;

  @NonNull
  public final CollapsibleViewHandler collapsibleHandler;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SEACountDownTimer countdownTimer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Holds the nested binding, not the raw view, so the sheet's buttons and content section are
   * reached through fields such as bottomSheet.confirmButton.
   */
  @NonNull
  public final BottomSheetBinding bottomSheet;

  /**
   * The twelve labels map one to one onto product_text_label_1 through product_text_label_12; the
   * number in each field name matches the id suffix, and any reordering must keep both in step.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final LinearLayout sizeRow;

  @NonNull
  public final LinearLayout colorRow;

  @NonNull
  public final LinearLayout deliveryRow;

  @NonNull
  public final LinearLayout returnsRow;

  /**
   * Private, so instances only come from bind, which has already found every argument. The
   * argument order must match the call at the end of bind exactly, because many parameters share
   * the TextView or LinearLayout type and a swap would still build.
   */
  private ProductScreenBinding(@NonNull CoordinatorLayout root, @NonNull Button addToBagButton,
      @NonNull CollapsibleViewHandler collapsibleHandler, @NonNull ImageView heroImage,
      @NonNull NestedScrollView scrollView, @NonNull SEACountDownTimer countdownTimer,
      @NonNull RecyclerView itemList, @NonNull BottomSheetBinding bottomSheet,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3,
      @NonNull TextView textLabel4, @NonNull TextView textLabel5, @NonNull TextView textLabel6,
      @NonNull TextView textLabel7, @NonNull TextView textLabel8, @NonNull TextView textLabel9,
      @NonNull TextView textLabel10, @NonNull TextView textLabel11, @NonNull TextView textLabel12,
      @NonNull View divider, @NonNull LinearLayout infoRow, @NonNull FrameLayout badgeFrame,
      @NonNull LinearLayout priceRow, @NonNull LinearLayout sizeRow,
      @NonNull LinearLayout colorRow, @NonNull LinearLayout deliveryRow,
      @NonNull LinearLayout returnsRow) {
    this.root = root;
    this.addToBagButton = addToBagButton;
    this.collapsibleHandler = collapsibleHandler;
    this.heroImage = heroImage;
    this.scrollView = scrollView;
    this.countdownTimer = countdownTimer;
    this.itemList = itemList;
    this.bottomSheet = bottomSheet;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.divider = divider;
    this.infoRow = infoRow;
    this.badgeFrame = badgeFrame;
    this.priceRow = priceRow;
    this.sizeRow = sizeRow;
    this.colorRow = colorRow;
    this.deliveryRow = deliveryRow;
    this.returnsRow = returnsRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters without adding the
    // view yet.
    View root = inflater.inflate(LayoutIds.product_screen, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an existing view tree, such as one from inflate, and checks every required child before
   * building anything, so no partly filled binding is ever returned.
   */
  @NonNull
  public static ProductScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it names the view that was missing;
    // of the 26 lookups, only the first absent one is ever reported.
    missingId: {
      id = ResourceIds.add_to_bag_button;
      Button addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      // The view under this id must be a CollapsibleViewHandler; a view of another class here
      // fails with ClassCastException at the assignment rather than with the missing-view message.
      id = ResourceIds.collapsible_handler;
      CollapsibleViewHandler collapsibleHandler = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleHandler == null) {
        break missingId;
      }

      id = ResourceIds.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.countdown_timer;
      SEACountDownTimer countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = ResourceIds.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The bottom sheet is fetched as a plain View first so it can be handed whole to
      // BottomSheetBinding.bind.
      id = ResourceIds.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Failures inside the nested bind throw from there with the inner child's own name, so none
      // of the labels below are looked up in that case; a missing bottom_sheet itself takes the
      // break path above.
      BottomSheetBinding bindingBottomSheet = BottomSheetBinding.bind(bottomSheet);

      id = ResourceIds.product_text_label_1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_3;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_4;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_5;
      TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_6;
      TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_7;
      TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_8;
      TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_9;
      TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_10;
      TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_11;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = ResourceIds.product_text_label_12;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      // Here the divider, the info row and the labels use ids with a product_ prefix that the
      // field names lack; ToolbarScreenBinding maps same-named fields to its own toolbar_ ids.
      id = ResourceIds.product_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.product_info_row;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ResourceIds.badge_frame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = ResourceIds.price_row;
      LinearLayout priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = ResourceIds.size_row;
      LinearLayout sizeRow = ViewBindings.findChildViewById(rootView, id);
      if (sizeRow == null) {
        break missingId;
      }

      id = ResourceIds.color_row;
      LinearLayout colorRow = ViewBindings.findChildViewById(rootView, id);
      if (colorRow == null) {
        break missingId;
      }

      id = ResourceIds.delivery_row;
      LinearLayout deliveryRow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRow == null) {
        break missingId;
      }

      id = ResourceIds.returns_row;
      LinearLayout returnsRow = ViewBindings.findChildViewById(rootView, id);
      if (returnsRow == null) {
        break missingId;
      }

      // Reached only after all 26 lookups pass; the root must be a CoordinatorLayout, or the cast
      // throws ClassCastException.
      return new ProductScreenBinding((CoordinatorLayout) rootView, addToBagButton,
          collapsibleHandler, heroImage, scrollView, countdownTimer, itemList, bindingBottomSheet,
          textLabel1, textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7,
          textLabel8, textLabel9, textLabel10, textLabel11, textLabel12, divider, infoRow,
          badgeFrame, priceRow, sizeRow, colorRow, deliveryRow, returnsRow);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, using
    // the resources of the root view passed in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
