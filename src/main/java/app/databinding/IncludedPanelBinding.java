/*
 * Wraps a FrameLayout root that has no child views. There is no inflate method; bind rejects a
 * null root with NullPointerException and casts the root to FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludedPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludedPanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedPanelBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no child lookup that would otherwise touch the root. A
    // non-FrameLayout root fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedPanelBinding((FrameLayout) rootView);
  }
}
