/*
 * Binds a ConstraintLayout-rooted table view to typed fields for a divider, a TableLayout and five
 * text cells. inflate creates the tree from the table info layout and delegates to bind. bind
 * looks up the seven children in order and throws NullPointerException naming the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TableInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TableLayout table;

  /**
   * cell1 to cell5 are filled from ids cell_1 to cell_5 in that same order.
   */
  @NonNull
  public final TextView cell1;

  @NonNull
  public final TextView cell2;

  @NonNull
  public final TextView cell3;

  @NonNull
  public final TextView cell4;

  @NonNull
  public final TextView cell5;

  private TableInfoBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TableLayout table, @NonNull TextView cell1, @NonNull TextView cell2,
      @NonNull TextView cell3, @NonNull TextView cell4, @NonNull TextView cell5) {
    this.root = root;
    this.divider = divider;
    this.table = table;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so it can supply layout parameters, but attaches separately, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.table_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableInfoBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup leaves the failing id in place after a break; if table_divider
    // is missing, the message names it and table is never searched.
    missingId: {
      id = ResourceIds.table_divider;
      // divider is looked up as a plain View, so any view class carrying table_divider is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = ResourceIds.cell_1;
      TextView cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      id = ResourceIds.cell_2;
      TextView cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = ResourceIds.cell_3;
      TextView cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }

      id = ResourceIds.cell_4;
      TextView cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }

      id = ResourceIds.cell_5;
      TextView cell5 = ViewBindings.findChildViewById(rootView, id);
      if (cell5 == null) {
        break missingId;
      }

      // All seven lookups succeeded; the ConstraintLayout cast throws ClassCastException for any
      // other root type.
      return new TableInfoBinding((ConstraintLayout) rootView, divider, table, cell1, cell2, cell3,
          cell4, cell5);
    }
    // The numeric id is turned into its resource name through the root's resources, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
