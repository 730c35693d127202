/*
 * Binds the receipt_scroll layout, rooted at a NestedScrollView, to one object whose public final
 * fields reach its label, total and amount text views, rows, dividers, containers, item list and a
 * ReceiptDetailsView. inflate builds the tree and calls bind, which looks each view up under the
 * root in a fixed order and jumps to a single error path at the first one that is missing. Every
 * public field except innerScroll comes from such a lookup; innerScroll and the private scrollRoot
 * are both the root view itself. The finished binding holds only final references and never
 * changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.ReceiptDetailsView;

import app.res.R;

public final class ReceiptScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the root view cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView scrollRoot;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView footerLabel;

  /**
   * Not a separate child: bind sets it to the same NestedScrollView object as scrollRoot.
   */
  @NonNull
  public final NestedScrollView innerScroll;

  @NonNull
  public final TextView totalOne;

  @NonNull
  public final TextView totalTwo;

  @NonNull
  public final TextView totalThree;

  @NonNull
  public final LinearLayout totalRow;

  @NonNull
  public final TextView amountOne;

  @NonNull
  public final TextView amountTwo;

  @NonNull
  public final TextView amountThree;

  @NonNull
  public final TextView amountFour;

  @NonNull
  public final TextView amountFive;

  /**
   * Declared as plain View, so a view of any class carrying that ID is accepted.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Custom view from the app's own package; its lookup is the last one in bind, so every other
   * view must be present before it is checked.
   */
  @NonNull
  public final ReceiptDetailsView receiptDetails;

  /**
   * Stores each argument without checks; bind passes views it already found non-null. Most
   * parameters are TextView, so arguments placed in the wrong order still compile and bind the
   * wrong view; this order must match the call in bind.
   */
  private ReceiptScrollBinding(@NonNull NestedScrollView scrollRoot, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull LinearLayout rowOne,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelEight,
      @NonNull ConstraintLayout detailsLayout, @NonNull RecyclerView itemsList,
      @NonNull LinearLayout footerRow, @NonNull TextView footerLabel,
      @NonNull NestedScrollView innerScroll, @NonNull TextView totalOne, @NonNull TextView totalTwo,
      @NonNull TextView totalThree, @NonNull LinearLayout totalRow, @NonNull TextView amountOne,
      @NonNull TextView amountTwo, @NonNull TextView amountThree, @NonNull TextView amountFour,
      @NonNull TextView amountFive, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout linearContainer, @NonNull ReceiptDetailsView receiptDetails) {
    this.scrollRoot = scrollRoot;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.rowOne = rowOne;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.detailsLayout = detailsLayout;
    this.itemsList = itemsList;
    this.footerRow = footerRow;
    this.footerLabel = footerLabel;
    this.innerScroll = innerScroll;
    this.totalOne = totalOne;
    this.totalTwo = totalTwo;
    this.totalThree = totalThree;
    this.totalRow = totalRow;
    this.amountOne = amountOne;
    this.amountTwo = amountTwo;
    this.amountThree = amountThree;
    this.amountFour = amountFour;
    this.amountFive = amountFive;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.receiptDetails = receiptDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static ReceiptScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a non-null parent is still used to create layout params for the
    // inflated root, while a null parent drops the root's layout attributes.
    View root = inflater.inflate(R.layout.receipt_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptScrollBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Every failed lookup breaks out of this block with id left at the ID that failed, so one
    // error path serves them all.
    missingId: {
      id = R.id.label_one;
      // findChildViewById searches below the root; a match of another class throws
      // ClassCastException at this assignment rather than producing the missing-ID message.
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // If all eight labels and rowOne exist but details_layout does not, the block exits with id
      // equal to R.id.details_layout and the message names it.
      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // The root is cast here, between the footer and total lookups, so a non-NestedScrollView
      // root that passed the earlier lookups throws ClassCastException before total_one is
      // checked.
      NestedScrollView innerScroll = (NestedScrollView) rootView;

      // The totals, total row and amounts follow in a fixed order; the first one absent is the one
      // reported.
      id = R.id.total_one;
      TextView totalOne = ViewBindings.findChildViewById(rootView, id);
      if (totalOne == null) {
        break missingId;
      }

      id = R.id.total_two;
      TextView totalTwo = ViewBindings.findChildViewById(rootView, id);
      if (totalTwo == null) {
        break missingId;
      }

      id = R.id.total_three;
      TextView totalThree = ViewBindings.findChildViewById(rootView, id);
      if (totalThree == null) {
        break missingId;
      }

      id = R.id.total_row;
      LinearLayout totalRow = ViewBindings.findChildViewById(rootView, id);
      if (totalRow == null) {
        break missingId;
      }

      id = R.id.amount_one;
      TextView amountOne = ViewBindings.findChildViewById(rootView, id);
      if (amountOne == null) {
        break missingId;
      }

      id = R.id.amount_two;
      TextView amountTwo = ViewBindings.findChildViewById(rootView, id);
      if (amountTwo == null) {
        break missingId;
      }

      id = R.id.amount_three;
      TextView amountThree = ViewBindings.findChildViewById(rootView, id);
      if (amountThree == null) {
        break missingId;
      }

      id = R.id.amount_four;
      TextView amountFour = ViewBindings.findChildViewById(rootView, id);
      if (amountFour == null) {
        break missingId;
      }

      id = R.id.amount_five;
      TextView amountFive = ViewBindings.findChildViewById(rootView, id);
      if (amountFive == null) {
        break missingId;
      }

      // Divider lookups check only the ID, since any View class matches the declared type.
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // frame_container and linear_container are looked up with the same IDs the coordinator
      // screen uses; each binding searches only under its own root.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.receipt_details;
      ReceiptDetailsView receiptDetails = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetails == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list one for one; the root is
      // passed twice, once as scrollRoot and once as innerScroll.
      return new ReceiptScrollBinding((NestedScrollView) rootView, labelOne, labelTwo, labelThree,
          rowOne, labelFour, labelFive, labelSix, labelSeven, labelEight, detailsLayout, itemsList,
          footerRow, footerLabel, innerScroll, totalOne, totalTwo, totalThree, totalRow, amountOne,
          amountTwo, amountThree, amountFour, amountFive, dividerOne, dividerTwo, dividerThree,
          frameContainer, linearContainer, receiptDetails);
    }
    // getResourceName turns the stored integer ID into the full resource name; callers see this as
    // a NullPointerException, not a dedicated error type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
