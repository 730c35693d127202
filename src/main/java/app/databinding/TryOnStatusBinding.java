/*
 * Wraps the try-on status layout, whose FrameLayout root must contain a TryOnStatusIndicatorView.
 * inflate builds it from LayoutIds.tryOnStatus, and bind either returns a binding holding both
 * views or throws naming the missing indicator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallario.app.customViews.TryOnStatusIndicatorView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TryOnStatusBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TryOnStatusIndicatorView statusIndicator;

  private TryOnStatusBinding(FrameLayout rootView,
      TryOnStatusIndicatorView statusIndicator) {
    this.rootView = rootView;
    this.statusIndicator = statusIndicator;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TryOnStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tryOnStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TryOnStatusBinding bind(View rootView) {
    // Leaves the block with the ID of the required child view when it is missing.
    int id;
    missingId: {
      id = ResourceIds.statusIndicator;
      TryOnStatusIndicatorView statusIndicator = (TryOnStatusIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the indicator has
      // been found.
      return new TryOnStatusBinding((FrameLayout) rootView, statusIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
