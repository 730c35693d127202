/*
 * Binds three required views of the search_bar layout by ID. inflate adds the layout's views
 * straight into parent and then binds parent itself, so getRoot returns the caller's parent, which
 * may also hold other children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  private SearchBarBinding2(@NonNull View rootView, @NonNull ImageButton closeButton,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time. This check makes a null parent fail at once with
    // the message "parent", instead of inflating an unattached tree and failing later in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is unused because bind
    // receives parent directly. If parent already holds views with these IDs, for example from an
    // earlier call, each lookup returns the first match in child order.
    inflater.inflate(R.layout.search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // No cast is made here, so any View whose subtree holds the three IDs can serve as the root.
      return new SearchBarBinding2(rootView, closeButton, searchInput, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
