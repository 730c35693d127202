/*
 * Wraps a LinearLayout-rooted row holding an icon, a badge frame, a label and a divider. It offers
 * only bind, so the view must already exist; BottomSheetBinding calls it on its content-section
 * child. bind checks the four children in order and throws NullPointerException naming the first
 * missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  private ItemContentBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull FrameLayout badge, @NonNull TextView label, @NonNull View divider) {
    this.root = root;
    this.icon = icon;
    this.badge = badge;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class carrying item_divider satisfies
      // the lookup.
      id = ResourceIds.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the content section's root is some
      // other view type.
      return new ItemContentBinding((LinearLayout) rootView, icon, badge, label, divider);
    }
    // Because the nested view is passed as rootView, the name is resolved from that view's
    // resources, and the exception passes unchanged through the calling bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
