/*
 * Binds a summary layout with a LinearLayout root holding one ShapeableImageView and eight text
 * views. bind resolves the nine children in a fixed order and hands them to the private
 * constructor in the same order. There is no inflate method here, so the caller supplies a root
 * view that is already inflated. The references are set once and never change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * root is private and reached only through getRoot, while each child is a public final field set
 * once in the constructor.
 */
public final class ProductSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colorText;

  /**
   * Eight of the parameters are TextView, so the compiler cannot catch two of them passed in the
   * wrong place. The call in bind must keep this order.
   */
  private ProductSummaryBinding(@NonNull LinearLayout root,
      @NonNull ShapeableImageView productImage, @NonNull TextView titleText,
      @NonNull TextView brandText, @NonNull TextView priceText, @NonNull TextView oldPriceText,
      @NonNull TextView ratingText, @NonNull TextView reviewText, @NonNull TextView sizeText,
      @NonNull TextView colorText) {
    this.root = root;
    this.productImage = productImage;
    this.titleText = titleText;
    this.brandText = brandText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.sizeText = sizeText;
    this.colorText = colorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Nine lookups run in field order, from image to color, and the first absent child stops the
   * search. For example, a layout lacking only the rating and size views reports the rating view's
   * ID. The LinearLayout cast is the last step.
   */
  @NonNull
  public static ProductSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID below.
    int id;
    missingId: {
      id = ResourceIds.productImageId;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The title field comes from productTitleId, a different constant from the titleTextId that
      // ItemRowBinding uses.
      id = ResourceIds.productTitleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.brandTextId;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = ResourceIds.priceTextId;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.oldPriceTextId;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ResourceIds.ratingTextId;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ResourceIds.reviewTextId;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = ResourceIds.sizeTextId;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = ResourceIds.colorTextId;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      return new ProductSummaryBinding((LinearLayout) rootView, productImage, titleText, brandText,
          priceText, oldPriceText, ratingText, reviewText, sizeText, colorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
