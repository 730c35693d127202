/*
 * Gives typed references to the views of the fragment_preference_store layout, so callers avoid
 * repeated ID lookups. inflate builds the view tree and passes it to bind. bind looks up the nine
 * child views by ID in a fixed order and calls the private constructor only after every lookup has
 * found a view, so a returned instance never holds a null field. If a lookup fails, bind throws
 * and names the first ID it could not find. getRoot returns the outer LinearLayout, which is the
 * view a caller places in its hierarchy.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.R;
import com.vallario.app.customViews.LocationSearchBar;

public final class FragmentPreferenceStoreBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the view it receives to LinearLayout, so
   * a layout whose top element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LocationSearchBar searchBar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentPreferenceStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentFrame, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull MaterialButton actionButton, @NonNull TextView subtitleText,
      @NonNull MaterialToolbar toolbar, @NonNull LocationSearchBar searchBar,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters.
    // Whether the view is actually added is decided by the check that follows.
    View root = inflater.inflate(R.layout.fragment_preference_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id holding the view that was missing, and every later lookup is skipped.
    missingId: {
      id = R.id.content_frame;
      // findChildViewById searches the views beneath rootView. Its result is cast to the local
      // variable's type, so an element with this ID but a different class throws
      // ClassCastException rather than yielding null.
      LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LocationSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentPreferenceStoreBinding((LinearLayout) rootView, contentFrame, emptyText,
          recyclerView, titleText, actionButton, subtitleText, toolbar, searchBar,
          progressIndicator);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout element to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
