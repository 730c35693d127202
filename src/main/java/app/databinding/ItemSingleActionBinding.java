/*
 * Wraps the item_single_action layout, whose root must be a LinearLayout. It exposes no child
 * views, so bind only checks the root and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.vallario.app.R;

public final class ItemSingleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSingleActionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleActionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labelled block. A null root is rejected explicitly with a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSingleActionBinding((LinearLayout) rootView);
  }
}
