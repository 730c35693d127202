/*
 * Binds a zoomable image screen with a progress indicator and toolbar: inflate creates the tree
 * detached, optionally attaches it, and bind requires three children before building the holder.
 * Each field is typed, so a view of another type under its id throws ClassCastException at the
 * assignment rather than the missing-view error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.customViews.CustomZoomImageView;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class ZoomImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomZoomImageView zoomImage;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialToolbar toolbar;

  private ZoomImageBinding(ConstraintLayout rootView2, CustomZoomImageView zoomImage,
      CircularProgressIndicator progressIndicator, MaterialToolbar toolbar) {
    this.rootView = rootView2;
    this.zoomImage = zoomImage;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZoomImageBinding bind(View rootView) {
    int id;
    // Order is zoom_image, progress_indicator, toolbar; id is set before each search so a break
    // leaves it naming the missing view, for example toolbar when only the toolbar is absent.
    missingId: {
      id = ResourceIds.zoom_image;
      CustomZoomImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      id = ResourceIds.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed.
      return new ZoomImageBinding((ConstraintLayout) rootView, zoomImage, progressIndicator, toolbar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static ZoomImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the view is added below, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.fragment_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
