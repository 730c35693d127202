/*
 * Holds the views of the fragment_status_guest layout: a custom date picker, a cancel button, a
 * row layout and two text views under a LinearLayout root. inflate builds the tree and passes it
 * to bind. bind finds the five children in declaration order and returns a binding only when all
 * are present. A missing view ends the search and raises a NullPointerException with that view's
 * resource name.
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

public final class FragmentStatusGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element at date_picker must be a ValidationEnabledDatePicker or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ValidationEnabledDatePicker datePicker;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final TextView textViewSignIn;

  @NonNull
  public final TextView textViewTierFAQ;

  private FragmentStatusGuestBinding(@NonNull LinearLayout rootView,
      @NonNull ValidationEnabledDatePicker datePicker, @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout secondRowLayout, @NonNull TextView textViewSignIn,
      @NonNull TextView textViewTierFAQ) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.cancelButton = cancelButton;
    this.secondRowLayout = secondRowLayout;
    this.textViewSignIn = textViewSignIn;
    this.textViewTierFAQ = textViewTierFAQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding the view is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_status_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusGuestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this labelled block leaves it identifying
    // the first view not found.
    missingId: {
      id = R.id.date_picker;
      ValidationEnabledDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.text_view_sign_in;
      TextView textViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignIn == null) {
        break missingId;
      }

      // The layout ID and the field name are spelled differently. The two are tied together only
      // by this line, so renaming the ID in the layout requires updating it here.
      id = R.id.text_view_tier_f_a_q;
      TextView textViewTierFAQ = ViewBindings.findChildViewById(rootView, id);
      if (textViewTierFAQ == null) {
        break missingId;
      }

      return new FragmentStatusGuestBinding((LinearLayout) rootView, datePicker, cancelButton,
          secondRowLayout, textViewSignIn, textViewTierFAQ);
    }
    // Resolves the failing numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
