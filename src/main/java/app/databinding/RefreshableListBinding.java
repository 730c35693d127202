/*
 * Binds the refreshable-list layout, whose root is a SwipeRefreshLayout. Below the root sit a
 * RecyclerView, three buttons, an empty-state ConstraintLayout and two FrameLayout containers for
 * loading and errors. inflate creates the tree from LayoutIds.refreshableList and hands it to
 * bind. bind looks up seven children by ID in a fixed order, casts the root and throws a
 * NullPointerException naming the first child not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as refreshLayout, so both fields name the same view.
   */
  private final SwipeRefreshLayout rootView;

  public final Button retryButton;

  public final ConstraintLayout emptyStateLayout;

  public final FrameLayout loadingContainer;

  public final Button filterButton;

  public final FrameLayout errorContainer;

  public final RecyclerView itemList;

  /**
   * Cast from the root, not found by ID, since ViewBindings.findChildViewById looks only at
   * descendants of rootView.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final Button checkoutButton;

  private RefreshableListBinding(SwipeRefreshLayout rootView, Button retryButton,
      ConstraintLayout emptyStateLayout, FrameLayout loadingContainer,
      Button filterButton, FrameLayout errorContainer,
      RecyclerView itemList, SwipeRefreshLayout refreshLayout,
      Button checkoutButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingContainer = loadingContainer;
    this.filterButton = filterButton;
    this.errorContainer = errorContainer;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.checkoutButton = checkoutButton;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static RefreshableListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The new root is returned because inflate is told not to attach. addView does the attaching
    // on request, and needs a non-null parent then.
    View root = inflater.inflate(LayoutIds.refreshableList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshableListBinding bind(View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. With retryButton present but both emptyStateLayout and
      // itemList absent, the message names emptyStateLayout's ID, the first failing lookup.
      id = ResourceIds.retryButton;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.emptyStateLayout;
      ConstraintLayout emptyStateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = ResourceIds.loadingContainer;
      FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ResourceIds.filterButton;
      Button filterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ResourceIds.errorContainer;
      FrameLayout errorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = ResourceIds.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, and only once the
      // six earlier children were found; checkoutButton is never checked in that case.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ResourceIds.checkoutButton;
      Button checkoutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      return new RefreshableListBinding((SwipeRefreshLayout) rootView, retryButton, emptyStateLayout,
          loadingContainer, filterButton, errorContainer, itemList, refreshLayout, checkoutButton);
    }
    // id holds the failed lookup's ID. getResourceName gives its package:type/entry name, or
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
