/*
 * Binds the filter_item layout's views to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds seven required child views by ID before it calls the private
 * constructor. Every instance therefore holds non-null views, and if any one is absent, bind
 * throws a NullPointerException that names its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox filterCheckBox;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout valuesContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this, passing views in parameter order. Two parameters are TextView and two
   * are LinearLayout, so swapping a pair would still compile but would bind the wrong views.
   */
  private FilterItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox filterCheckBox,
      @NonNull FrameLayout filterContainer, @NonNull TextView filterLabel,
      @NonNull LinearLayout optionsContainer, @NonNull LinearLayout valuesContainer,
      @NonNull TextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.filterCheckBox = filterCheckBox;
    this.filterContainer = filterContainer;
    this.filterLabel = filterLabel;
    this.optionsContainer = optionsContainer;
    this.valuesContainer = valuesContainer;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams suited to it, while
    // false stops the inflater from attaching the root. addView then attaches it only when asked,
    // so a caller passing false must add getRoot itself.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still set to the ID that just failed, which skips the
    // return and reaches the throw below.
    missingId: {
      id = R.id.filterCheckBox;
      CheckBox filterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckBox == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.valuesContainer;
      LinearLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FilterItemBinding((FrameLayout) rootView, filterCheckBox, filterContainer,
          filterLabel, optionsContainer, valuesContainer, countText, divider);
    }
    // Example: filterCheckBox and filterContainer are found but filterLabel is not, so id is
    // R.id.filterLabel and the message ends with its name in package:id/filterLabel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
