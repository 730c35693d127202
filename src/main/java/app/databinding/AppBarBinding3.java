/*
 * Binds the app_bar layout to typed fields for its root AppBarLayout, a toolbar and a logo image.
 * inflate builds the tree unattached, optionally adds it to the parent, and delegates to bind.
 * bind reuses the root as appBar, finds the other two among its children, and throws if either is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class AppBarBinding3 implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarBinding3(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialToolbar toolbar, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.logo = logo;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding3 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below, where id still holds the ID just
    // tried. If both views are absent, the message names the toolbar, because it is checked first.
    missingId: {
      // The root is cast rather than looked up, so a root that is not an AppBarLayout throws
      // ClassCastException before any child is checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new AppBarBinding3(appBar, appBar, toolbar, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
