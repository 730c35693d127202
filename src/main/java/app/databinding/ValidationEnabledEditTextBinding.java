/*
 * Collects the views of validation_enabled_edit_text: a TextInputLayout with its
 * TextInputEditText, a value TextView, a Spinner and two image views. inflate places the layout
 * into an existing parent instead of producing a standalone root, then bind finds the six children
 * beneath whatever root it is given. The root is held as a plain View and never cast, unlike the
 * LinearLayout-rooted bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallario.app.R;

/**
 * The two-argument inflate adds layout/validation_enabled_edit_text to parent,
     and parent becomes the root of the binding.
 */
public final class ValidationEnabledEditTextBinding implements ViewBinding {
  /**
   * Typed View rather than a specific layout class because bind stores its argument as is, so
   * getRoot can return any view class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Spinner dropdown;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView errorIndicator;

  private ValidationEnabledEditTextBinding(@NonNull View rootView,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText,
      @NonNull TextView valueText, @NonNull Spinner dropdown, @NonNull ImageView clearButton,
      @NonNull ImageView errorIndicator) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
    this.valueText = valueText;
    this.dropdown = dropdown;
    this.clearButton = clearButton;
    this.errorIndicator = errorIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationEnabledEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time; this explicit check fails with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are added to parent, inflating twice into the same parent adds a second
    // copy, and bind then resolves each ID to whichever match its search meets first.
    inflater.inflate(R.layout.validation_enabled_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ValidationEnabledEditTextBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id tracks the lookup in progress so the error names the first
    // missing child, e.g. clear_button when dropdown was found but clear_button was not.
    missingId: {
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.dropdown;
      Spinner dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      ImageView errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view containing these IDs can be bound.
      return new ValidationEnabledEditTextBinding(rootView, textInputLayout, textInputEditText,
          valueText, dropdown, clearButton, errorIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
