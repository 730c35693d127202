/*
 * Gives typed access to the promo-card layout: two buttons, an icon, three text views and the root
 * ConstraintLayout, which also serves as contentLayout. inflate creates the tree from
 * LayoutIds.promoCard and passes it to bind. bind looks up each child by ID in a set order and
 * throws a NullPointerException naming the first one missing. Nothing is stored besides these
 * final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final ImageView iconImage;

  /**
   * Same object as the private root. It is cast from rootView rather than found by ID, because the
   * child lookup does not match the root itself.
   */
  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView priceText;

  public final Button secondaryButton;

  private PromoCardBinding(ConstraintLayout rootView, Button actionButton,
      ImageView iconImage, ConstraintLayout contentLayout,
      TextView titleText, TextView descriptionText, TextView priceText,
      Button secondaryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PromoCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate receives false so it returns the new root. addView attaches it only when asked, and
    // a null parent at that point throws NullPointerException.
    View root = inflater.inflate(LayoutIds.promoCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoCardBinding bind(View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of the wrong type therefore throws
      // ClassCastException only after actionButton and iconImage have been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The titleText field is filled from ResourceIds.titleText2, and secondaryButton below from
      // ResourceIds.secondaryButton2.
      id = ResourceIds.titleText2;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton2;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new PromoCardBinding((ConstraintLayout) rootView, actionButton, iconImage,
          contentLayout, titleText, descriptionText, priceText, secondaryButton);
    }
    // id still holds the failing lookup's ID. getResourceName gives its package:type/entry name
    // for the message, or throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
