/*
 * Attaches the category_list views to a caller's container and binds its title TextView and
 * container LinearLayout. inflateInto adds the layout's children to parent and then binds against
 * parent, so the binding's root is the caller's own view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.R;

/**
 * Binding of the category_list layout: a merge layout inflated into the container view, which
 * becomes the root.
 */
public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  private CategoryListBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this check throws early with the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the merged children straight to it.
    inflater.inflate(R.layout.category_list, parent);
    return bind(parent);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // There is no cast here: the root stays a plain View because it is the caller's parent.
      return new CategoryListBinding(rootView, title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
