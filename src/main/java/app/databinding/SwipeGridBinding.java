/*
 * Binds a layout whose root is a SwipeRefreshLayout to its single required child, a
 * GridViewWithHeader, and exposes the root twice: through getRoot and as swipeLayout. inflate
 * creates the tree from the swipe grid layout and calls bind, which looks up only the grid and
 * throws NullPointerException naming its id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.GridViewWithHeader;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class SwipeGridBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final GridViewWithHeader gridView;

  /**
   * Always the same object as root, since bind sets both from a cast of the one rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private SwipeGridBinding(@NonNull SwipeRefreshLayout root, @NonNull GridViewWithHeader gridView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.root = root;
    this.gridView = gridView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.swipe_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.grid_view;
      GridViewWithHeader gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a SwipeRefreshLayout fails here with
      // ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new SwipeGridBinding((SwipeRefreshLayout) rootView, gridView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
