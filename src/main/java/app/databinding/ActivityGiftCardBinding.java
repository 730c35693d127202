/*
 * Binds the activity_gift_card layout. inflate builds the view tree without attaching it, and bind
 * looks up the toolbar and its logo by id. If a view is not found, bind throws a
 * NullPointerException with the resource name of the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.vallario.app.R;

public final class ActivityGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarCustom;

  @NonNull
  public final ImageView toolbarLogo;

  private ActivityGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbarCustom, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.toolbarCustom = toolbarCustom;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, which the message below
    // reports.
    missingId: {
      id = R.id.toolbar_custom;
      MaterialToolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityGiftCardBinding((LinearLayout) rootView, toolbarCustom, toolbarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
