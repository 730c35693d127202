/*
 * Holds typed references to the date header's two child views under a LinearLayout root; with no
 * inflate method here, the caller inflates the layout and passes the root to bind, which either
 * finds both children or throws.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class ReleaseDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView releasedBy;

  private ReleaseDateHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateLayout,
      @NonNull TextView releasedBy) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.releasedBy = releasedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, and id keeps the ID
    // last tried, so the exception names the first missing view.
    missingId: {
      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.released_by;
      TextView releasedBy = ViewBindings.findChildViewById(rootView, id);
      if (releasedBy == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other class fails with
      // ClassCastException.
      return new ReleaseDateHeaderBinding((LinearLayout) rootView, dateLayout, releasedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
