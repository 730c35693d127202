/*
 * Gives typed access to the product_item layout: an ImageView, three TextViews and an included
 * sub-layout, all under a LinearLayout root. bind finds each child by ID in order. For the
 * included part, it finds the include's root view and hands it to ReleaseDateHeaderBinding.bind,
 * so one binding ends up nested inside another. An instance exists only when every lookup,
 * including the nested bind, has succeeded.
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
import com.vallario.app.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final TextView productStatus;

  /**
   * This field holds the nested binding rather than a view. Its own fields give access to the
   * included layout's children.
   */
  @NonNull
  public final ReleaseDateHeaderBinding releaseDateBinding;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewProduct,
      @NonNull TextView productTitle, @NonNull TextView productSubtitle,
      @NonNull TextView productStatus, @NonNull ReleaseDateHeaderBinding releaseDateBinding) {
    this.rootView = rootView;
    this.imageViewProduct = imageViewProduct;
    this.productTitle = productTitle;
    this.productSubtitle = productSubtitle;
    this.productStatus = productStatus;
    this.releaseDateBinding = releaseDateBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_product;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_subtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.product_status;
      TextView productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      id = R.id.release_date_binding;
      // The include root is looked up as a plain View. Only its presence is checked here, and the
      // view is then passed whole to the nested bind.
      View releaseDateBindingView = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateBindingView == null) {
        break missingId;
      }
      // The nested bind runs only after the include root is found. Any exception thrown by
      // ReleaseDateHeaderBinding.bind propagates out of this method, since nothing here catches
      // it.
      ReleaseDateHeaderBinding releaseDateBinding = ReleaseDateHeaderBinding.bind(releaseDateBindingView);

      return new ProductItemBinding((LinearLayout) rootView, imageViewProduct, productTitle,
          productSubtitle, productStatus, releaseDateBinding);
    }
    // Example: if image_view_product and product_title exist but product_subtitle does not, id
    // holds R.id.product_subtitle. Neither product_status nor the include is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
