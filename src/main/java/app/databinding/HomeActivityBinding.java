/*
 * Binds the activity_home layout, rooted at a CoordinatorLayout, exposing its bottom navigation,
 * several FrameLayout containers, a linear container, a progress indicator, a status text and a
 * nested ActionRowBinding for an included row. The one-argument inflate uses no parent, while the
 * three-argument form may attach the result to one. bind finds each required view in order, stops
 * at the first missing id with a NullPointerException, and builds the nested binding by passing
 * the row's root view to ActionRowBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * A binding object for the included row rather than a plain view, so the row's own children are
   * reached through it.
   */
  @NonNull
  public final ActionRowBinding actionRow;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout bottomBarContainer;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the same object as root, kept as a separate field under this name.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final FrameLayout navHostContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView statusText;

  private HomeActivityBinding(@NonNull CoordinatorLayout root, @NonNull ActionRowBinding actionRow,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout bottomBarContainer,
      @NonNull LinearLayout containerLayout,
      @NonNull FrameLayout contentFrameLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull CoordinatorLayout main, @NonNull FrameLayout navHostContainer,
      @NonNull FrameLayout overlayContainer, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView statusText) {
    this.root = root;
    this.actionRow = actionRow;
    this.bottomNavigation = bottomNavigation;
    this.bottomBarContainer = bottomBarContainer;
    this.containerLayout = containerLayout;
    this.contentFrameLayout = contentFrameLayout;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
    this.navHostContainer = navHostContainer;
    this.overlayContainer = overlayContainer;
    this.progressIndicator = progressIndicator;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent, and attachToParent false means
    // it is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ResourceIds.bottomBarContainer;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = ResourceIds.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.contentFrameLayout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // main is taken from the root without a lookup, so this step cannot enter the missing-id
      // path; the cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = ResourceIds.actionRow;
      // Only the included row's root view is checked here; anything ActionRowBinding.bind throws
      // while binding the row propagates directly rather than through the message below.
      View actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }
      ActionRowBinding binding_actionRow = ActionRowBinding.bind(actionRow);

      id = ResourceIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.navHostContainer;
      FrameLayout navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = ResourceIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The cast root and main are the same object, so root and main on the binding always refer
      // to one view.
      return new HomeActivityBinding((CoordinatorLayout) rootView, binding_actionRow,
          bottomNavigation, bottomBarContainer, containerLayout, contentFrameLayout,
          fragmentContainer, main, navHostContainer, overlayContainer, progressIndicator,
          statusText);
    }
    // id still holds the last id tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
