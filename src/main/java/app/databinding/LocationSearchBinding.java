/*
 * Binds the location_search layout, rooted at a CoordinatorLayout, exposing its toolbar, a
 * LocationSearchBar, a content frame, a container, an action button, a circular progress
 * indicator, a RecyclerView and title, subtitle and empty texts. inflate builds the tree,
 * optionally attaches it to a parent and hands the root to bind. bind looks up ten required views
 * by id in a fixed order, ends at the first missing one with a NullPointerException naming that
 * id, and only then builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.customViews.LocationSearchBar;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class LocationSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LocationSearchBar locationSearchBar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  private LocationSearchBinding(@NonNull CoordinatorLayout root, @NonNull Button actionButton,
      @NonNull ConstraintLayout container, @NonNull FrameLayout contentFrameLayout,
      @NonNull TextView emptyText, @NonNull LocationSearchBar locationSearchBar,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.actionButton = actionButton;
    this.container = container;
    this.contentFrameLayout = contentFrameLayout;
    this.emptyText = emptyText;
    this.locationSearchBar = locationSearchBar;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached separately, so bind always gets the
    // layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several ids carry a location or search prefix unlike the field names, for example
      // locationContentFrame for contentFrameLayout and searchActionButton for actionButton, so
      // the layout's ids and these lines must change together.
      id = ResourceIds.locationContentFrame;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.searchContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.locationSearchBar;
      // A view with this id that is not a LocationSearchBar fails with ClassCastException at this
      // assignment, not through the missing-id path.
      LocationSearchBar locationSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // toolbar and progressIndicator use unprefixed ids; each lookup still searches only under
      // this root.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.progressIndicator;
      // Here the progressIndicator id must resolve to a CircularProgressIndicator, while
      // ListRefreshBinding expects a LinearProgressIndicator under the same id name; each binding
      // only sees its own tree.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.locationRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.locationTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.locationSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.locationEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Arguments are matched by position, and the constructor's order differs from the lookup
      // order; the three TextViews could be swapped without a compile error.
      return new LocationSearchBinding((CoordinatorLayout) rootView, actionButton, container,
          contentFrameLayout, emptyText, locationSearchBar, progressIndicator, recyclerView,
          subtitleText, titleText, toolbar);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
