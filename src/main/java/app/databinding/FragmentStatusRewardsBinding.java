/*
 * Gives typed access to the fragment_status_rewards layout: a LinearLayout root holding a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree and calls bind. bind finds both
 * children by id and constructs the binding only when both exist, so neither field is ever null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class FragmentStatusRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named gridView but typed as a RecyclerView; how it lays out its items is not set here.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentStatusRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the parent's layout params without adding the view. The addView
    // below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_status_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusRewardsBinding bind(@NonNull View rootView) {
    // grid_view is checked before swipe_layout. If both are missing, the exception names
    // grid_view, because the break happens before id changes.
    int id;
    missingId: {
      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentStatusRewardsBinding((LinearLayout) rootView, gridView, swipeLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
