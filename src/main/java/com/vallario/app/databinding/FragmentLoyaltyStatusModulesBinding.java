/*
 * Binds the fragment_loyalty_status_modules layout, a LinearLayout root with a single child found
 * by the app_list_nav_host_rv id. inflate creates the tree and calls bind, which throws if that
 * child is absent.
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

public final class FragmentLoyaltyStatusModulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View appListNavHostRv;

  private FragmentLoyaltyStatusModulesBinding(@NonNull LinearLayout rootView,
      @NonNull View appListNavHostRv) {
    this.rootView = rootView;
    this.appListNavHostRv = appListNavHostRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyStatusModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, and a true attachToParent then
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_status_modules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyStatusModulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure always reports app_list_nav_host_rv.
      id = R.id.app_list_nav_host_rv;
      View appListNavHostRv = ViewBindings.findChildViewById(rootView, id);
      if (appListNavHostRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLoyaltyStatusModulesBinding((LinearLayout) rootView, appListNavHostRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
