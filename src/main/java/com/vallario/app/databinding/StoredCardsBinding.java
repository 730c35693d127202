/*
 * Holds typed references to the stored_cards layout's toolbar and toolbar title text under a
 * LinearLayout root. inflate builds the layout and passes the root to bind, which resolves both
 * views by id and fails at the first one that is absent.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.vallario.app.R;

public final class StoredCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarCustom;

  @NonNull
  public final TextView toolbarTitle;

  private StoredCardsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarCustom,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarCustom = toolbarCustom;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params; it is attached
    // below only when requested.
    View root = inflater.inflate(R.layout.stored_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredCardsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: toolbar_custom is checked before
    // toolbar_title, so when both are absent the message names toolbar_custom.
    missingId: {
      id = R.id.toolbar_custom;
      MaterialToolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new StoredCardsBinding((LinearLayout) rootView, toolbarCustom, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
