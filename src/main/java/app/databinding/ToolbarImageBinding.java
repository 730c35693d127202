/*
 * Wraps an app bar whose root is the AppBarLayout itself and which must contain a toolbar and an
 * image: inflate creates the tree detached, optionally attaches it, and bind checks both children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class ToolbarImageBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout appBar;

  public final MaterialToolbar toolbar;

  public final ImageView image;

  private ToolbarImageBinding(AppBarLayout rootView2, AppBarLayout appBar,
      MaterialToolbar toolbar, ImageView image) {
    this.rootView = rootView2;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.image = image;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ToolbarImageBinding bind(View rootView) {
    // The root is cast before any lookup, so a non-AppBarLayout root fails with ClassCastException
    // before a missing child could be reported; appBar and rootView are the same object.
    AppBarLayout appBar = (AppBarLayout) rootView;
    int id;
    // toolbar is searched before toolbar_image, so when both are missing only toolbar is named.
    missingId: {
      id = ResourceIds.toolbar;

      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ToolbarImageBinding((AppBarLayout) rootView, appBar, toolbar, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static ToolbarImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(ResourceLayouts.fragment_barcode_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
