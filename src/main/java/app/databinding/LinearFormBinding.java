/*
 * Binds seven required children of a LinearLayout-rooted form, among them a MaterialCheckBox and a
 * custom edit text, into final fields. Only bind is provided, so the caller inflates the layout
 * and passes its root. bind resolves each id in order and throws with the first missing id's
 * resource name; otherwise it returns a complete instance.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.customViews.ValidationEnabledEditText;

import app.res.ResourceIds;

public final class LinearFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from formButton; button1 comes from button2 and textView from textView2.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ValidationEnabledEditText editText;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView textView;

  /**
   * layout comes from layout1 and layout1 from row2, so field names and ids do not line up.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  private LinearFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull MaterialCheckBox checkBox, @NonNull ValidationEnabledEditText editText,
      @NonNull Button button1, @NonNull TextView textView, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout1) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.editText = editText;
    this.button1 = button1;
    this.textView = textView;
    this.layout = layout;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out here, so the constructor is never reached with a null child.
    missingId: {
      id = ResourceIds.formButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.editText;
      // The lookup type is inferred from the local, so a view of another class under editText
      // throws ClassCastException rather than returning null.
      ValidationEnabledEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.button2;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.textView2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.layout1;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.row2;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new LinearFormBinding((LinearLayout) rootView, button, checkBox, editText, button1,
          textView, layout, layout1);
    }
    // Example: if checkBox is absent, only formButton has been found, id holds checkBox, and its
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
