/*
 * Binds the list_section layout, rooted in a ConstraintLayout, to a RecyclerView, a TextView under
 * empty_text and a nested binding for an included section. inflate builds the tree unattached,
 * optionally adds it to the parent, and then binds it. bind finds each child in order and wraps
 * the included view with IncludedSectionBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ListSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludedSectionBinding included;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  private ListSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedSectionBinding included, @NonNull RecyclerView list,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.included = included;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each null lookup breaks to the shared error below, with id still naming the missing view.
      // A missing list, for example, reports the list ID even though the included binding was
      // already built.
      id = ResourceIds.included;
      // The included section is fetched as a plain View and wrapped by its own binding straight
      // away, so the nested binding is built before list and empty_text are checked.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      IncludedSectionBinding binding_included = IncludedSectionBinding.bind(included);

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ListSectionBinding((ConstraintLayout) rootView, binding_included, list, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
