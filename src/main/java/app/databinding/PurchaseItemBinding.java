/*
 * Gives typed access to the eighteen child views of the purchase_item layout, which needs a
 * LinearLayout root: a Button, a ShapeableImageView, three LinearLayout containers and thirteen
 * TextViews. Instances come from bind, either directly or through inflate. bind fills every field
 * only after finding each child by ID, so no field of an instance is null. The fields are final
 * references into the one view tree the binding was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.vallario.app.R;

public final class PurchaseItemBinding implements ViewBinding {
  /**
   * The root is private so callers reach it only through getRoot, whose LinearLayout return type
   * matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as Button. A view of another class under track_it_button throws
   * ClassCastException during bind.
   */
  @NonNull
  public final Button trackItButton;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView expiryView;

  @NonNull
  public final TextView deliveryView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * The three LinearLayout fields are containers, and the binding itself never changes their
   * visibility or children.
   */
  @NonNull
  public final LinearLayout preorderLayout;

  @NonNull
  public final LinearLayout expiryLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView flagView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView quantityLabelView;

  @NonNull
  public final TextView multiplierView;

  @NonNull
  public final TextView skuView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView sizeView;

  /**
   * This is called only from bind, after all eighteen lookups have returned non-null values. The
   * argument order must match the field list, because many parameters share the TextView type and
   * a swapped pair would still compile.
   */
  private PurchaseItemBinding(@NonNull LinearLayout rootView, @NonNull Button trackItButton,
      @NonNull TextView statusView, @NonNull TextView expiryView, @NonNull TextView deliveryView,
      @NonNull TextView priceView, @NonNull TextView quantityView,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout preorderLayout,
      @NonNull LinearLayout expiryLayout, @NonNull LinearLayout deliveryLayout,
      @NonNull TextView flagView, @NonNull TextView badgeView, @NonNull TextView originalPriceView,
      @NonNull TextView quantityLabelView, @NonNull TextView multiplierView,
      @NonNull TextView skuView, @NonNull TextView titleView, @NonNull TextView sizeView) {
    this.rootView = rootView;
    this.trackItButton = trackItButton;
    this.statusView = statusView;
    this.expiryView = expiryView;
    this.deliveryView = deliveryView;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.imageView = imageView;
    this.preorderLayout = preorderLayout;
    this.expiryLayout = expiryLayout;
    this.deliveryLayout = deliveryLayout;
    this.flagView = flagView;
    this.badgeView = badgeView;
    this.originalPriceView = originalPriceView;
    this.quantityLabelView = quantityLabelView;
    this.multiplierView = multiplierView;
    this.skuView = skuView;
    this.titleView = titleView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method inflates with attach set to false, letting parent supply layout parameters, then
    // adds the root itself only when asked. Setting attachToParent to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks on null, so the ID of the first missing view
    // survives the jump out of the block. The return at the end of the block means the code after
    // it runs only on a miss.
    missingId: {
      id = R.id.track_it_button;
      Button trackItButton = ViewBindings.findChildViewById(rootView, id);
      if (trackItButton == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.expiry_view;
      TextView expiryView = ViewBindings.findChildViewById(rootView, id);
      if (expiryView == null) {
        break missingId;
      }

      id = R.id.delivery_view;
      TextView deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.quantity_view;
      TextView quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.preorder_layout;
      LinearLayout preorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (preorderLayout == null) {
        break missingId;
      }

      id = R.id.expiry_layout;
      LinearLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.flag_view;
      TextView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // Example: if every view through badge_view is found but original_price_view is missing, the
      // break leaves id at R.id.original_price_view. The five lookups after it never run.
      id = R.id.original_price_view;
      TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.quantity_label_view;
      TextView quantityLabelView = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabelView == null) {
        break missingId;
      }

      id = R.id.multiplier_view;
      TextView multiplierView = ViewBindings.findChildViewById(rootView, id);
      if (multiplierView == null) {
        break missingId;
      }

      id = R.id.sku_view;
      TextView skuView = ViewBindings.findChildViewById(rootView, id);
      if (skuView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.size_view;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens here, after all lookups. A wrong root type therefore
      // surfaces as ClassCastException only when every child was found.
      return new PurchaseItemBinding((LinearLayout) rootView, trackItButton, statusView, expiryView,
          deliveryView, priceView, quantityView, imageView, preorderLayout, expiryLayout,
          deliveryLayout, flagView, badgeView, originalPriceView, quantityLabelView, multiplierView,
          skuView, titleView, sizeView);
    }
    // This turns the remembered ID into its full resource name for the message. The local String
    // shares its name with the label, which Java permits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
