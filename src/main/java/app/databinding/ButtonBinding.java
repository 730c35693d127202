/*
 * Wraps a layout whose root view is itself a Button, so bind does no child lookup and inflate just
 * inflates, optionally attaches and binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import app.res.ResourceLayouts;

public final class ButtonBinding implements ViewBinding {
  private final Button rootView;

  public final Button button;

  private ButtonBinding(Button rootView2, Button button) {
    this.rootView = rootView2;
    this.button = button;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static ButtonBinding bind(View rootView) {
    // Explicit check so a null root fails with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button button = (Button) rootView;

    // rootView and button are the same object, so getRoot and the button field return one view.
    return new ButtonBinding((Button) rootView, button);
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.item_app_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
