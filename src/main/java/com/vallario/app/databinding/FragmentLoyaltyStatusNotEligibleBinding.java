/*
 * Binds the fragment_loyalty_status_not_eligible layout, a LinearLayout root holding three
 * buttons: close, first and second. inflate creates the tree and calls bind. bind looks up the
 * buttons in order and either returns a binding holding all three or throws naming the first one
 * missing.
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
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class FragmentLoyaltyStatusNotEligibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  private FragmentLoyaltyStatusNotEligibleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyStatusNotEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, so bind receives
    // the right view. Adding to parent happens next, and only if attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_status_not_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyStatusNotEligibleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so an early exit keeps the failing id. For example, if
    // close_button is found but first_button is not, the error names first_button and
    // second_button is never looked up.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentLoyaltyStatusNotEligibleBinding((LinearLayout) rootView, closeButton,
          firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
