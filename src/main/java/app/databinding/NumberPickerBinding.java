/*
 * Inflates and binds a number picker with decrement and increment buttons on either side, under a
 * LinearLayout root. Both inflate forms end in bind, which finds the picker, then the decrement
 * button, then the increment button, and throws naming the first one absent. The views are only
 * exposed here; this code sets up no listener or value handling.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final Button decrementButton;

  @NonNull
  public final Button incrementButton;

  private NumberPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker numberPicker,
      @NonNull Button decrementButton, @NonNull Button incrementButton) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached root: with no parent, the inflater has no parent layout parameters to
   * apply, and the caller must add the root to a container itself.
   */
  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; attaching happens
    // below only when asked.
    View root = inflater.inflate(ResourceLayouts.numberPicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.numberPickerPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = ResourceIds.numberPickerDecrement;
      Button decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = ResourceIds.numberPickerIncrement;
      Button incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new NumberPickerBinding((LinearLayout) rootView, numberPicker, decrementButton,
          incrementButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
