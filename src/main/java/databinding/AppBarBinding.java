/*
 * Binds the views of the app_bar_account layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up each required child by ID and stops with an exception at
 * the first one that is absent. The root is cast to LinearLayout, so the layout's top view must be
 * one.
 */
package databinding;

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

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarCustom;

  @NonNull
  public final ImageView imageView;

  private AppBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarCustom,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.toolbarCustom = toolbarCustom;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the inflated root itself. When attaching is
    // asked for, it happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    // A break on the first missing view leaves this labelled block, and id still holds that view's
    // ID for the error message below.
    missingId: {
      id = R.id.toolbar_custom;
      MaterialToolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new AppBarBinding((LinearLayout) rootView, toolbarCustom, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
