/*
 * Holds typed references to the card-item layout's views so callers can reach them without
 * repeated lookups. inflate builds the view tree from LayoutIds.cardItem and hands it to bind.
 * bind casts the root, finds each required child by ID and returns a filled binding, or throws a
 * NullPointerException naming the first child it could not find. The binding keeps nothing but
 * these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as cardView, because bind passes rootView for both.
   */
  private final MaterialCardView rootView;

  public final MaterialCardView cardView;

  public final LinearLayout detailsContainer;

  public final ImageView thumbnailImage;

  public final TextView nameText;

  public final TextView brandText;

  public final TextView priceText;

  public final TextView sizeText;

  private CardItemBinding2(MaterialCardView rootView, MaterialCardView cardView,
      LinearLayout detailsContainer, ImageView thumbnailImage,
      TextView nameText, TextView brandText, TextView priceText,
      TextView sizeText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailsContainer = detailsContainer;
    this.thumbnailImage = thumbnailImage;
    this.nameText = nameText;
    this.brandText = brandText;
    this.priceText = priceText;
    this.sizeText = sizeText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CardItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while making inflate return the new root
    // instead of parent, which is what bind needs. A null parent is allowed only when
    // attachToParent is false; otherwise addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView. A wrong type throws ClassCastException before any child
   * lookup, while a missing child ends in the NullPointerException below.
   */
  public static CardItemBinding2 bind(View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The root is cast directly rather than looked up, because ViewBindings.findChildViewById
      // searches only below rootView and never matches the root itself.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.detailsContainer;
      LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      // The thumbnail is looked up under ResourceIds.imageView, and priceText below under
      // ResourceIds.priceText2.
      id = ResourceIds.imageView;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.brandText;
      TextView brandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = ResourceIds.priceText2;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.sizeText;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      return new CardItemBinding2((MaterialCardView) rootView, cardView, detailsContainer,
          thumbnailImage, nameText, brandText, priceText, sizeText);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into its package:type/entry name for the message, and throws Resources.NotFoundException if
    // the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
