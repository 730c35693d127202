/*
 * Inflates and binds a receipt placeholder screen. Its NestedScrollView root holds an image, a
 * content layout, a progress bar, a RecyclerView, five labels, three dividers and a receipt
 * details view. inflate builds the tree and hands the root to bind, which resolves these thirteen
 * children strictly in that order and builds the binding only when all are present. Each numbered
 * label and divider has its own id and is checked separately, so if any one is absent the whole
 * bind fails. The failure reports the first missing resource by name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

import com.vallario.app.customViews.ReceiptDetailsView;

/**
 * Holds fourteen view references, the root plus thirteen children, all fixed once bind returns.
 */
public final class ReceiptSkeletonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * The three dividers are typed as plain View, so any view class under those ids is accepted;
   * only their presence is checked.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final ReceiptDetailsView receiptDetailsView;

  private ReceiptSkeletonBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull ReceiptDetailsView receiptDetailsView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.receiptDetailsView = receiptDetailsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView root itself; returning
    // the parent instead would hand bind the wrong root.
    View root = inflater.inflate(ResourceLayouts.receiptSkeleton, parent, false);
    // Attaching by hand needs a non-null parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptSkeletonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.receiptSkeletonImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The five labels are resolved one by one. If labelThree is missing, for example, labelOne
      // and labelTwo have been found, but labelFour and later views are never looked up.
      id = ResourceIds.receiptSkeletonLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonDividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ResourceIds.receiptSkeletonReceipt;
      // Typed as ReceiptDetailsView; the lookup result is cast to it on assignment, so a different
      // view class under this id throws ClassCastException.
      ReceiptDetailsView receiptDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailsView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all thirteen lookups; a different
      // root type throws ClassCastException.
      return new ReceiptSkeletonBinding((NestedScrollView) rootView, imageView, contentLayout,
          progressBar, recyclerView, labelOne, labelTwo, labelThree, labelFour, labelFive, dividerOne,
          dividerTwo, dividerThree, receiptDetailsView);
    }
    // id names the last lookup assigned, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
