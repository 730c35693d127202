/*
 * Binds the fragment_status_program_join layout's LinearLayout root together with a text view, a
 * custom date picker and a button. inflate creates the tree and forwards it to bind. bind checks
 * the three children in order and builds the object only when all exist. Otherwise it throws,
 * naming the first missing ID.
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
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;
import com.vallario.app.customViews.ValidationEnabledDatePicker;

public final class FragmentStatusProgramJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewLearnMore;

  @NonNull
  public final ValidationEnabledDatePicker datePicker;

  /**
   * The lookup for this field uses the ID named button. The element at that ID must be a
   * MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton button;

  private FragmentStatusProgramJoinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewLearnMore, @NonNull ValidationEnabledDatePicker datePicker,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.textViewLearnMore = textViewLearnMore;
    this.datePicker = datePicker;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusProgramJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the explicit addView below is the only place the view can
    // be added.
    View root = inflater.inflate(R.layout.fragment_status_program_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusProgramJoinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first. If text_view_learn_more is found but date_picker is not,
    // id holds R.id.date_picker when the block breaks.
    missingId: {
      id = R.id.text_view_learn_more;
      TextView textViewLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewLearnMore == null) {
        break missingId;
      }

      id = R.id.date_picker;
      ValidationEnabledDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Runs only after all three lookups have returned views, casting the root to LinearLayout.
      return new FragmentStatusProgramJoinBinding((LinearLayout) rootView, textViewLearnMore,
          datePicker, button);
    }
    // The name comes from the view's resources, so the message shows the full package:type/entry
    // string rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
