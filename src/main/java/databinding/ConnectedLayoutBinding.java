/*
 * Wraps a view whose root is a ConstraintLayout and exposes its manage and shop buttons. bind is
 * the only way in, so callers pass a root they have already inflated.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class ConnectedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton manageButton;

  @NonNull
  public final MaterialButton shopButton;

  private ConnectedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton manageButton, @NonNull MaterialButton shopButton) {
    this.rootView = rootView;
    this.manageButton = manageButton;
    this.shopButton = shopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found and the
    // message names it; e.g. if shop_button is absent, the error names that resource.
    missingId: {
      id = R.id.manage_button;
      MaterialButton manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.shop_button;
      MaterialButton shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ConnectedLayoutBinding((ConstraintLayout) rootView, manageButton, shopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
