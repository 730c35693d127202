/*
 * Binds the fragment_store_mode_try_on_status layout, a LinearLayout root with one
 * TryOnStatusIndicatorView child, so callers get that view from a field after calling inflate or
 * bind. bind returns the binding only if status_indicator is found beneath the root; otherwise it
 * throws a NullPointerException carrying the ID's resource name.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;
import com.vallario.app.customViews.TryOnStatusIndicatorView;

/**
 * Binding for fragment_store_mode_try_on_status: the try-on status indicator.
 */
public final class FragmentStoreModeTryOnStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TryOnStatusIndicatorView statusIndicator;

  private FragmentStoreModeTryOnStatusBinding(@NonNull LinearLayout rootView, @NonNull TryOnStatusIndicatorView statusIndicator) {
    this.rootView = rootView;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentStoreModeTryOnStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_mode_try_on_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeTryOnStatusBinding bind(@NonNull View rootView) {
    // Even with one lookup, the labeled block routes a missing ID to the throw below.
    int id;
    missingId: {
      id = R.id.status_indicator;
      TryOnStatusIndicatorView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentStoreModeTryOnStatusBinding((LinearLayout) rootView, statusIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
