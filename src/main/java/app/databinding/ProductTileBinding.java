/*
 * Binds the product_tile layout, which needs three children under a LinearLayout root: a
 * ShapeableImageView with ID image and TextViews with IDs title and price. inflate hands the
 * inflated root to bind, which builds the binding only when all three are found, so no field of an
 * instance is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.vallario.app.R;

/**
 * Binding of the product_tile layout: a product's image, title and price.
 */
public final class ProductTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  private ProductTileBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView title, @NonNull TextView price) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, as addView is called on it
    // directly. With false, the parent only lends layout parameters to the root.
    View root = inflater.inflate(R.layout.product_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, then title, then price. The first missing one leaves its ID in id and
    // skips to the exception, so later IDs are not checked.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ProductTileBinding((LinearLayout) rootView, image, title, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
