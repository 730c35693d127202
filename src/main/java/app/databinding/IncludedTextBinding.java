/*
 * Binds the included_text layout, whose views are added directly into a caller-supplied parent,
 * and exposes the text view found there. inflate requires a parent, inflates into it, then binds
 * that parent, so getRoot returns the caller's parent rather than a view created from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class IncludedTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView textView;

  private IncludedTextBinding(@NonNull View root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IncludedTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at run time, so this fails early with the
    // parameter's name before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into the parent.
    inflater.inflate(LayoutIds.included_text, parent);
    // bind receives the parent, so the text view is searched among all of the parent's views, not
    // only the ones just added.
    return bind(parent);
  }

  @NonNull
  public static IncludedTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.includedTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No cast: the root stays a plain View because it is whatever view the caller passed.
      return new IncludedTextBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
