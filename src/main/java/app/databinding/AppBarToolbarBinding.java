/*
 * Wraps an inflated app bar whose root is itself the AppBarLayout: inflate creates the tree,
 * optionally attaches it to the parent, and bind checks for the one required toolbar child before
 * building the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class AppBarToolbarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout appBar;

  public final MaterialToolbar toolbar;

  private AppBarToolbarBinding(AppBarLayout rootView2, AppBarLayout appBar,
      MaterialToolbar toolbar) {
    this.rootView = rootView2;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static AppBarToolbarBinding bind(View rootView) {
    // The root is cast first, so a root of another type fails with ClassCastException before the
    // toolbar is searched; appBar and rootView then hold the same object.
    AppBarLayout appBar = (AppBarLayout) rootView;
    int id = ResourceIds.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppBarToolbarBinding((AppBarLayout) rootView,  appBar, toolbar);
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static AppBarToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done by hand
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.activity_sea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
