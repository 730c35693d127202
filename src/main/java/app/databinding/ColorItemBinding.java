/*
 * Gives typed access to the color_item layout: a LinearLayout root holding a MaterialCheckBox, an
 * ImageView swatch and a TextView label. Callers can call inflate, which builds the view tree and
 * passes its root to bind, or call bind on a view they already have. bind looks up each child by
 * id and creates the binding only when all three are found, so every public field is non-null once
 * an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.R;

/**
 * Binding of color_item: one colour option of a filter, its check box, swatch and label.
 */
public final class ColorItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView swatch;

  @NonNull
  public final TextView label;

  private ColorItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox,
      @NonNull ImageView swatch, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.swatch = swatch;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // Adding the view is a separate step below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the first missing
    // child. The order is check_box, then swatch, then label; if swatch and label are both absent,
    // only swatch is reported.
    int id;
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.swatch;
      ImageView swatch = ViewBindings.findChildViewById(rootView, id);
      if (swatch == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new ColorItemBinding((LinearLayout) rootView, checkBox, swatch, label);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
