/*
 * Wraps the radio_button_item layout, whose only view is a MaterialRadioButton, so bind just
 * checks and casts the root and getRoot returns that button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.res.R;

public final class RadioButtonItemBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  private RadioButtonItemBinding(@NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only layout params; addView runs only when requested.
    View root = inflater.inflate(R.layout.radio_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonItemBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView before the cast; a root of any other type
    // then throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioButtonItemBinding((MaterialRadioButton) rootView);
  }
}
