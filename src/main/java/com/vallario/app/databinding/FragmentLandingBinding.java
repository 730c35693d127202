/*
 * Binds the fragment_landing layout: a LinearLayout root with a RecyclerView list and an
 * empty-state view. inflate creates the tree and calls bind, and bind builds the binding only if
 * both children are found.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView landingList;

  @NonNull
  public final View emptyState;

  private FragmentLandingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView landingList,
      @NonNull View emptyState) {
    this.rootView = rootView;
    this.landingList = landingList;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent. Adding to parent happens
    // separately and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    int id;
    // If landing_list is missing, the block exits with id still R.id.landing_list and empty_state
    // is never searched. The error therefore always names the first id absent.
    missingId: {
      id = R.id.landing_list;
      RecyclerView landingList = ViewBindings.findChildViewById(rootView, id);
      if (landingList == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new FragmentLandingBinding((LinearLayout) rootView, landingList, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
