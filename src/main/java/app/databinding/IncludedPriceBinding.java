package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.included_price, a block of the product page that holds no view of its own.
 */
public final class IncludedPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludedPriceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedPriceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedPriceBinding((FrameLayout) rootView);
  }
}
