/*
 * Binds a toolbar layout with a ConstraintLayout root that holds a content frame, three image
 * buttons, a progress bar and a SearchView. bind first casts the root, then finds the six children
 * by ID in order, stopping at the first one absent. The root is exposed twice, through getRoot and
 * as container. There is no inflate method, so the caller must supply the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, taken from the cast root view in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SearchView searchView;

  private SearchToolbarBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull FrameLayout contentFrame, @NonNull ImageButton backButton,
      @NonNull ImageButton filterButton, @NonNull ImageButton closeButton,
      @NonNull ProgressBar loadingBar, @NonNull SearchView searchView) {
    this.root = root;
    this.container = container;
    this.contentFrame = contentFrame;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.closeButton = closeButton;
    this.loadingBar = loadingBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type raises ClassCastException
      // ahead of any missing-view report. container therefore never takes the missing-ID path.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.contentFrameId;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.backButtonId;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The filter and close buttons are both ImageButton and are told apart only by their ID
      // constants, so those constants decide which field each view lands in.
      id = ResourceIds.filterButtonId;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ResourceIds.closeButtonId;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.loadingBarId;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.searchViewId;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // root and container receive the same cast view.
      return new SearchToolbarBinding((ConstraintLayout) rootView, container, contentFrame,
          backButton, filterButton, closeButton, loadingBar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
