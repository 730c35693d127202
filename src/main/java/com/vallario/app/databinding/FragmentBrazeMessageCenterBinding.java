/*
 * Binds the message list screen's widgets to typed fields. These are an empty-state text, retry
 * and filter buttons, an edit-options row, a progress bar, the item list inside a swipe-refresh
 * layout, and a checkbox. inflate builds R.layout.fragment_braze_message_center and passes the
 * root to bind. bind resolves all eight children in order and constructs only if none is missing.
 * The binding keeps only final references into the caller's view tree.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.R;

/**
 * Only bind creates instances, so every public field is non-null for the life of the binding.
 */
public final class FragmentBrazeMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessageTextView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final LinearLayout editOptionsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialCheckBox checkoutButton;

  /**
   * Assigns the resolved views directly. Null checks belong to bind, which runs them before this
   * constructor is called.
   */
  private FragmentBrazeMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyMessageTextView, @NonNull MaterialButton retryButton,
      @NonNull MaterialButton filterButton, @NonNull LinearLayout editOptionsView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView itemList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialCheckBox checkoutButton) {
    this.rootView = rootView;
    this.emptyMessageTextView = emptyMessageTextView;
    this.retryButton = retryButton;
    this.filterButton = filterButton;
    this.editOptionsView = editOptionsView;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.checkoutButton = checkoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and then calls parent.addView when attachToParent is true. That call
   * requires a non-null parent, while a non-null parent with false only informs the root's layout
   * params.
   */
  @NonNull
  public static FragmentBrazeMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_braze_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight views beneath rootView in declaration order. rootView must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentBrazeMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id left at the missing view's ID. A complete set
    // returns from inside the block, so the throw is reached only on failure.
    missingId: {
      id = R.id.empty_message_text_view;
      TextView emptyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageTextView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.edit_options_view;
      LinearLayout editOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (editOptionsView == null) {
        break missingId;
      }

      // The lookup order decides which ID gets reported. If both progress_bar and item_list are
      // absent, progress_bar is checked first, so its name is the one in the message.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MaterialCheckBox checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point, which backs the @NonNull on every field.
      return new FragmentBrazeMessageCenterBinding((LinearLayout) rootView, emptyMessageTextView,
          retryButton, filterButton, editOptionsView, progressBar, itemList, refreshLayout,
          checkoutButton);
    }
    // getResourceName gives the ID's package:type/entry form, so the exception shows the layout
    // entry name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
