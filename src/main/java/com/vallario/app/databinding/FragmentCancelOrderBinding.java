/*
 * Binds the cancel-order layout's two buttons to typed fields. inflate builds
 * R.layout.fragment_cancel_order and passes the root to bind. bind finds the cancel button and
 * then the keep button beneath the root, and throws naming the first ID it cannot find.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class FragmentCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelOrder;

  @NonNull
  public final MaterialButton btnKeepOrder;

  /**
   * Private, so instances come only from bind after both buttons have been found.
   */
  private FragmentCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelOrder, @NonNull MaterialButton btnKeepOrder) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnKeepOrder = btnKeepOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // If btn_cancel_order is missing, the break happens before btn_keep_order is checked. The
    // message then names btn_cancel_order even if both buttons are absent.
    missingId: {
      id = R.id.btn_cancel_order;
      MaterialButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_keep_order;
      MaterialButton btnKeepOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepOrder == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout, because the cast throws otherwise.
      return new FragmentCancelOrderBinding((LinearLayout) rootView, btnCancelOrder, btnKeepOrder);
    }
    // The missing ID is reported by its full package:type/entry resource name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
