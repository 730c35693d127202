/*
 * Binds the login_app_bar layout, whose root is a LinearLayout, to its toolbar, title text and
 * logo image. inflate builds the view tree without attaching it, attaches it to parent on request,
 * and hands the root to bind. bind finds the three required children in order and throws, naming
 * the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.vallario.app.R;

public final class LoginAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarCustom;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logo;

  private LoginAppBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarCustom,
      @NonNull TextView title, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.toolbarCustom = toolbarCustom;
    this.title = title;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately, not through inflate's own flag, keeps root as the inflated view rather
    // than parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.login_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAppBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error after the block can report exactly which
    // of toolbar_custom, title or logo was missing.
    missingId: {
      id = R.id.toolbar_custom;
      MaterialToolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new LoginAppBarBinding((LinearLayout) rootView, toolbarCustom, title, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
