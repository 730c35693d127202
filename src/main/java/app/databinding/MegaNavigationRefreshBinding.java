/*
 * Binds a layout whose root is a SwipeRefreshLayout, exposing a scroll view, a button and a custom
 * container view, and can inflate that layout. inflate creates the tree without attaching it, adds
 * it to the parent only when asked, then calls bind on the new root. bind casts the root and finds
 * the three children by ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallario.app.megaNavigation.ItemContainersView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MegaNavigationRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Same object as root, because bind passes the cast root view for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ItemContainersView itemContainers;

  private MegaNavigationRefreshBinding(@NonNull SwipeRefreshLayout root,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull Button actionButton, @NonNull ItemContainersView itemContainers) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.itemContainers = itemContainers;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static MegaNavigationRefreshBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even when all children exist. refreshLayout is the root itself, not a child found by ID,
      // so it never goes through the missing-view path.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
      id = ResourceIds.scrollViewId;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The button is matched by refreshButtonId, not by the actionButtonId used elsewhere.
      id = ResourceIds.refreshButtonId;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.itemContainersId;
      ItemContainersView itemContainers = ViewBindings.findChildViewById(rootView, id);
      if (itemContainers == null) {
        break missingId;
      }

      return new MegaNavigationRefreshBinding((SwipeRefreshLayout) rootView, refreshLayout,
          scrollView, actionButton, itemContainers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MegaNavigationRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is what
    // bind expects to cast.
    View root = inflater.inflate(LayoutIds.megaNavigationRefreshLayout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the @Nullable mark, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
