package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout; the including binding reads none of its views.
 */
public final class InfoIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InfoIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoIncludeBinding bind(@NonNull View rootView) {
    return new InfoIncludeBinding(rootView);
  }
}
