/*
 * Binds the fragment_favorite layout, whose LinearLayout root contains a loading indicator, a
 * product RecyclerView, an empty-state view, a toggle button, an auth button and an auth title.
 * inflate creates the tree and hands it to bind. bind resolves the six children in order and
 * throws naming the first id it cannot find, so a caller either gets a complete binding or an
 * exception.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final RecyclerView productsList;

  /**
   * Typed as plain View, so any widget or layout carrying the empty_state id satisfies the lookup.
   */
  @NonNull
  public final View emptyState;

  @NonNull
  public final MaterialButton toggleButton;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final TextView authTitleText;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator loadingView, @NonNull RecyclerView productsList,
      @NonNull View emptyState, @NonNull MaterialButton toggleButton,
      @NonNull MaterialButton authButton, @NonNull TextView authTitleText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.productsList = productsList;
    this.emptyState = emptyState;
    this.toggleButton = toggleButton;
    this.authButton = authButton;
    this.authTitleText = authTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of the parent; parent, if given, only
    // supplies layout parameters. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so that, when the labeled block is left early, it still
    // holds the id that failed. For example, a missing toggle_button leaves id at
    // R.id.toggle_button, and auth_button is never looked up.
    missingId: {
      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      MaterialButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.auth_button;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.auth_title_text;
      TextView authTitleText = ViewBindings.findChildViewById(rootView, id);
      if (authTitleText == null) {
        break missingId;
      }

      // Every child is non-null here. The root is cast to LinearLayout, which throws if the
      // layout's root is another type.
      return new FragmentFavoriteBinding((LinearLayout) rootView, loadingView, productsList,
          emptyState, toggleButton, authButton, authTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
