/*
 * Inflates and binds an empty-state screen whose NestedScrollView root holds a title, an image, a
 * content frame and a progress bar. inflate creates the tree, optionally attaches it, and hands
 * the root to bind, which resolves the four children by id in order. Binding either returns a
 * fully populated instance or throws, naming the first id that could not be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  private EmptyStateBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleView,
      @NonNull ImageView imageView, @NonNull FrameLayout contentFrame,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // parameters while still returning the root, which bind needs.
    View root = inflater.inflate(ResourceLayouts.emptyState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.emptyStateTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.emptyStateImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.emptyStateContent;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The progress bar is looked up under the shared loadingProgress id, which WebPageBinding
      // also uses for its progress indicator.
      id = ResourceIds.loadingProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new EmptyStateBinding((NestedScrollView) rootView, titleView, imageView, contentFrame,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
