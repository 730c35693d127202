/*
 * Gives typed access to the fragment_quave_fen layout: a LinearLayout root holding a content
 * LinearLayout and a MaterialToolbar. inflate builds the tree and defers to bind. bind finds both
 * children by id with nested checks and constructs the binding only when both exist; otherwise it
 * throws NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.vallario.app.R;

/**
 * Binds R.layout.fragment_quave_fen, the virtual-queue waiting screen: its toolbar and the content
 * that tells the shopper to wait.
 */
public final class FragmentQuaveFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentQuaveFenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuaveFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params. addView does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quave_fen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuaveFenBinding bind(@NonNull View rootView) {
    // Nested ifs stand in for a labelled block here. id is reassigned to toolbar only after
    // content is found, so a missing content reports content, and a missing toolbar alone reports
    // toolbar.
    int id = R.id.content;
    LinearLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content != null) {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        return new FragmentQuaveFenBinding((LinearLayout) rootView, content, toolbar);
      }
    }
    // Reached by falling out of either if. The id left in id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
