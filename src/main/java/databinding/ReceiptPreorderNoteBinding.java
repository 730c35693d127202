/*
 * Wraps an included preorder-note view, whose root must be a LinearLayout, and exposes its one
 * required child container. It is bound from ReceiptDetailsBinding.bind, not inflated on its own.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class ReceiptPreorderNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout preorderNoteContainer;

  private ReceiptPreorderNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preorderNoteContainer) {
    this.rootView = rootView;
    this.preorderNoteContainer = preorderNoteContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptPreorderNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and finds nothing under a root that is not a ViewGroup. Either case breaks out and
      // throws.
      id = R.id.preorder_note_container;
      LinearLayout preorderNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (preorderNoteContainer == null) {
        break missingId;
      }

      return new ReceiptPreorderNoteBinding((LinearLayout) rootView, preorderNoteContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
