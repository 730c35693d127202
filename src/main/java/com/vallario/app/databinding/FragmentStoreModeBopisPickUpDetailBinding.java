/*
 * Gives typed access to seven views of the fragment_store_mode_bopis_pick_up_detail layout under a
 * LinearLayout root: two TextViews, an ImageView, a LinearLayout, a ProgressBar, a RecyclerView
 * and a ReceiptDetailsView. Instances come only from bind, called directly or through inflate, and
 * bind returns only after every view has been found, so no field is ever null. The first absent ID
 * ends the lookups and becomes the text of a NullPointerException.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallario.app.customViews.ReceiptDetailsView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

/**
 * Binding for fragment_store_mode_bopis_pick_up_detail: the order number (labelThree) and its
 * pickup barcode (imageView), the pickup instructions (labelOne in contentLayout), a progress
 * bar, the order's lines (recyclerView) and its totals (receiptDetailsView).
 */
public final class FragmentStoreModeBopisPickUpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under receipt_details_view must be a ReceiptDetailsView, or the lookup in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ReceiptDetailsView receiptDetailsView;

  /**
   * Private: bind is its only caller and passes the views in the order the fields are declared.
   */
  private FragmentStoreModeBopisPickUpDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView labelThree, @NonNull ImageView imageView, @NonNull LinearLayout contentLayout, @NonNull TextView labelOne, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ReceiptDetailsView receiptDetailsView) {
    this.rootView = rootView;
    this.labelThree = labelThree;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.receiptDetailsView = receiptDetailsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and adds the result to parent separately, so the returned
   * root is always the layout's own LinearLayout; parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentStoreModeBopisPickUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_mode_bopis_pick_up_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeBopisPickUpDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so a failed lookup
      // leaves its ID in place for the message.
      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // recycler_view is also looked up in fragment_store_mode because IDs come from the shared R
      // class; here the search covers only views beneath this rootView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.receipt_details_view;
      ReceiptDetailsView receiptDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailsView == null) {
        break missingId;
      }

      // Returned only when all seven lookups succeed; the LinearLayout cast throws
      // ClassCastException for a root of any other type.
      return new FragmentStoreModeBopisPickUpDetailBinding((LinearLayout) rootView, labelThree, imageView, contentLayout, labelOne, progressBar, recyclerView, receiptDetailsView);
    }
    // For example, a layout lacking progress_bar fails after label_three, image_view,
    // content_layout and label_one were found, and reports a name ending in :id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
