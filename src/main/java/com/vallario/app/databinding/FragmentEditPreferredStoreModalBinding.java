/*
 * Binds the fragment_edit_preferred_store_modal layout: a toolbar, a prompt text, a yes and a no
 * choice (each a frame holding a linear layout and a radio button), and a search button. Both
 * inflate overloads end in bind, which resolves every child by id in a fixed order and fails on
 * the first one absent. The root LinearLayout and the found children are kept as final references,
 * so a binding always points at one inflated tree and is never rebound.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class FragmentEditPreferredStoreModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolBarText;

  @NonNull
  public final TextView yesNoText;

  @NonNull
  public final FrameLayout containerYes;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final RadioButton radioYesStore;

  @NonNull
  public final FrameLayout containerNo;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final RadioButton radioNoStore;

  @NonNull
  public final MaterialButton buttonSearchStores;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private FragmentEditPreferredStoreModalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolBarText,
      @NonNull TextView yesNoText,
      @NonNull FrameLayout containerYes,
      @NonNull LinearLayout layoutYes,
      @NonNull RadioButton radioYesStore,
      @NonNull FrameLayout containerNo,
      @NonNull LinearLayout layoutNo,
      @NonNull RadioButton radioNoStore,
      @NonNull MaterialButton buttonSearchStores) {
    this.rootView = rootView;
    this.toolBarText = toolBarText;
    this.yesNoText = yesNoText;
    this.containerYes = containerYes;
    this.layoutYes = layoutYes;
    this.radioYesStore = radioYesStore;
    this.containerNo = containerNo;
    this.layoutNo = layoutNo;
    this.radioNoStore = radioNoStore;
    this.buttonSearchStores = buttonSearchStores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so the root's
   * own layout attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static FragmentEditPreferredStoreModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPreferredStoreModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent, which bind needs. A true
    // attachToParent then adds it explicitly, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_preferred_store_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPreferredStoreModalBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order written, and each overwrites id first. If tool_bar_text and
    // yes_no_text are found but container_yes is missing, the block exits with id equal to
    // R.id.container_yes. The later six ids are never searched.
    missingId: {
      id = R.id.tool_bar_text;
      MaterialToolbar toolBarText = ViewBindings.findChildViewById(rootView, id);
      if (toolBarText == null) {
        break missingId;
      }

      id = R.id.yes_no_text;
      TextView yesNoText = ViewBindings.findChildViewById(rootView, id);
      if (yesNoText == null) {
        break missingId;
      }

      id = R.id.container_yes;
      FrameLayout containerYes = ViewBindings.findChildViewById(rootView, id);
      if (containerYes == null) {
        break missingId;
      }

      id = R.id.layout_yes;
      LinearLayout layoutYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutYes == null) {
        break missingId;
      }

      id = R.id.radio_yes_store;
      RadioButton radioYesStore = ViewBindings.findChildViewById(rootView, id);
      if (radioYesStore == null) {
        break missingId;
      }

      id = R.id.container_no;
      FrameLayout containerNo = ViewBindings.findChildViewById(rootView, id);
      if (containerNo == null) {
        break missingId;
      }

      id = R.id.layout_no;
      LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.radio_no_store;
      RadioButton radioNoStore = ViewBindings.findChildViewById(rootView, id);
      if (radioNoStore == null) {
        break missingId;
      }

      id = R.id.button_search_stores;
      MaterialButton buttonSearchStores = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchStores == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentEditPreferredStoreModalBinding((LinearLayout) rootView, toolBarText, yesNoText, containerYes, layoutYes, radioYesStore, containerNo, layoutNo, radioNoStore, buttonSearchStores);
    }
    // id is the first child that was not found, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
