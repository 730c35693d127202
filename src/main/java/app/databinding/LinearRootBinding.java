/*
 * Wraps a view whose root is a LinearLayout with no required children, exposing that root both
 * through getRoot and as the root field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  private LinearRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null argument fails with the parameter name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding this same object; the cast throws ClassCastException if the view
    // is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    return new LinearRootBinding((LinearLayout) rootView, root);
  }
}
