/*
 * Binds the fragment_profile_address layout, a LinearLayout holding a button and a RecyclerView,
 * to typed fields. inflate builds it detached and passes it to bind, which requires both children
 * and throws on the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class FragmentProfileAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recycler;

  private FragmentProfileAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.button = button;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the root's layout params come from parent.
    // Attaching is done by hand afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded, and the cast requires the layout's root to be
      // a LinearLayout.
      return new FragmentProfileAddressBinding((LinearLayout) rootView, button, recycler);
    }
    // id is whichever lookup failed last: button or recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
