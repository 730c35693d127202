/*
 * Gives typed access to the sixteen child views of the item_order_line layout, whose root must be
 * a LinearLayout. Callers can inflate the layout through inflate, which hands the new root to
 * bind, or they can pass an already inflated root straight to bind. bind looks up every child by
 * ID in a fixed order and builds an instance only when all of them are found, so an instance never
 * holds a null field. The fields are final and are set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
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

/**
 * Instances come only from bind, because the constructor is private. Each public field holds the
 * reference that bind found in the bound view tree.
 */
public final class ItemOrderLineBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, whose LinearLayout return type matches the
   * cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as Button. bind assigns the view found under item_track_it_text_view to
   * this type, so a view of another class under that ID throws ClassCastException.
   */
  @NonNull
  public final Button itemTrackItTextView;

  @NonNull
  public final TextView textViewItemTrackingReference;

  @NonNull
  public final TextView textViewItemListingPrice;

  @NonNull
  public final TextView textViewItemQuantityAlternate;

  @NonNull
  public final TextView textViewItemQuantity;

  @NonNull
  public final ShapeableImageView imageViewItem;

  @NonNull
  public final TextView textViewItemSecondaryDescription;

  @NonNull
  public final TextView textViewItemColor;

  @NonNull
  public final LinearLayout layoutTrackingDetails;

  @NonNull
  public final TextView viewItemBadge;

  @NonNull
  public final TextView viewItemNote;

  @NonNull
  public final TextView viewItemPriceNote;

  @NonNull
  public final TextView textViewItemQuantityMultiplier;

  @NonNull
  public final TextView textViewItemDescription;

  @NonNull
  public final LinearLayout layoutItemFooter;

  @NonNull
  public final LinearLayout layoutItemExtra;

  private ItemOrderLineBinding(@NonNull LinearLayout rootView, @NonNull Button itemTrackItTextView,
      @NonNull TextView textViewItemTrackingReference, @NonNull TextView textViewItemListingPrice,
      @NonNull TextView textViewItemQuantityAlternate, @NonNull TextView textViewItemQuantity,
      @NonNull ShapeableImageView imageViewItem, @NonNull TextView textViewItemSecondaryDescription,
      @NonNull TextView textViewItemColor, @NonNull LinearLayout layoutTrackingDetails,
      @NonNull TextView viewItemBadge, @NonNull TextView viewItemNote,
      @NonNull TextView viewItemPriceNote, @NonNull TextView textViewItemQuantityMultiplier,
      @NonNull TextView textViewItemDescription, @NonNull LinearLayout layoutItemFooter,
      @NonNull LinearLayout layoutItemExtra) {
    this.rootView = rootView;
    this.itemTrackItTextView = itemTrackItTextView;
    this.textViewItemTrackingReference = textViewItemTrackingReference;
    this.textViewItemListingPrice = textViewItemListingPrice;
    this.textViewItemQuantityAlternate = textViewItemQuantityAlternate;
    this.textViewItemQuantity = textViewItemQuantity;
    this.imageViewItem = imageViewItem;
    this.textViewItemSecondaryDescription = textViewItemSecondaryDescription;
    this.textViewItemColor = textViewItemColor;
    this.layoutTrackingDetails = layoutTrackingDetails;
    this.viewItemBadge = viewItemBadge;
    this.viewItemNote = viewItemNote;
    this.viewItemPriceNote = viewItemPriceNote;
    this.textViewItemQuantityMultiplier = textViewItemQuantityMultiplier;
    this.textViewItemDescription = textViewItemDescription;
    this.layoutItemFooter = layoutItemFooter;
    this.layoutItemExtra = layoutItemExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The method inflates with attach set to false, so the inflater can still use parent to build
   * the root's layout parameters without adding the root. It then adds the root by hand when
   * asked. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The new root goes straight to bind, so a layout that lacks a required ID fails here
   * rather than later.
   */
  @NonNull
  public static ItemOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This resolves each required child by ID and returns a binding only when all sixteen are
   * present. The lookups run in the order shown and stop at the first miss.
   */
  @NonNull
  public static ItemOrderLineBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this block on null. The
    // successful path returns from inside the block, so the code after the block runs only when
    // some view was missing.
    missingId: {
      id = R.id.item_track_it_text_view;
      Button itemTrackItTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackItTextView == null) {
        break missingId;
      }

      id = R.id.text_view_item_tracking_reference;
      TextView textViewItemTrackingReference = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTrackingReference == null) {
        break missingId;
      }

      id = R.id.text_view_item_listing_price;
      TextView textViewItemListingPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemListingPrice == null) {
        break missingId;
      }

      id = R.id.text_view_item_quantity_alternate;
      TextView textViewItemQuantityAlternate = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemQuantityAlternate == null) {
        break missingId;
      }

      // Example: if the first four lookups succeed and this one returns null, id still equals
      // R.id.text_view_item_quantity at the break. The exception message then names that resource,
      // and none of the later IDs are checked.
      id = R.id.text_view_item_quantity;
      TextView textViewItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemQuantity == null) {
        break missingId;
      }

      // The lookup result is generic, so assigning it to ShapeableImageView casts it. A view of a
      // different class under this ID throws ClassCastException before the null check runs.
      id = R.id.image_view_item;
      ShapeableImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.text_view_item_secondary_description;
      TextView textViewItemSecondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSecondaryDescription == null) {
        break missingId;
      }

      id = R.id.text_view_item_color;
      TextView textViewItemColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemColor == null) {
        break missingId;
      }

      id = R.id.layout_tracking_details;
      LinearLayout layoutTrackingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackingDetails == null) {
        break missingId;
      }

      id = R.id.view_item_badge;
      TextView viewItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBadge == null) {
        break missingId;
      }

      id = R.id.view_item_note;
      TextView viewItemNote = ViewBindings.findChildViewById(rootView, id);
      if (viewItemNote == null) {
        break missingId;
      }

      id = R.id.view_item_price_note;
      TextView viewItemPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPriceNote == null) {
        break missingId;
      }

      id = R.id.text_view_item_quantity_multiplier;
      TextView textViewItemQuantityMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemQuantityMultiplier == null) {
        break missingId;
      }

      id = R.id.text_view_item_description;
      TextView textViewItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDescription == null) {
        break missingId;
      }

      id = R.id.layout_item_footer;
      LinearLayout layoutItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFooter == null) {
        break missingId;
      }

      id = R.id.layout_item_extra;
      LinearLayout layoutItemExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemExtra == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view exception.
      return new ItemOrderLineBinding((LinearLayout) rootView, itemTrackItTextView,
          textViewItemTrackingReference, textViewItemListingPrice, textViewItemQuantityAlternate,
          textViewItemQuantity, imageViewItem, textViewItemSecondaryDescription, textViewItemColor,
          layoutTrackingDetails, viewItemBadge, viewItemNote, viewItemPriceNote,
          textViewItemQuantityMultiplier, textViewItemDescription, layoutItemFooter,
          layoutItemExtra);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // String reuses the label's name, which Java allows because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, so the
    // message tells which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
