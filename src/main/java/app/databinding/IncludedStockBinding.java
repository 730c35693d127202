package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.included_stock, a block of the product page that holds no view of its own.
 */
public final class IncludedStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludedStockBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedStockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedStockBinding((FrameLayout) rootView);
  }
}
