/*
 * Binds the promo-tile layout from LayoutIds.promoTile: an action button, an icon, title and
 * subtitle text, a plain divider View and the root ConstraintLayout. The root is exposed both
 * through getRoot and as contentLayout. bind checks each required child in order, stops at the
 * first one it cannot find and reports that child's resource name.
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

public final class PromoTileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  /**
   * Filled from the view with ResourceIds.descriptionText, the same ID that PromoCardBinding reads
   * into descriptionText.
   */
  public final TextView subtitleText;

  /**
   * Typed only as View, so bind does no cast for it and any view class with that ID is accepted.
   */
  public final View dividerView;

  private PromoTileBinding(ConstraintLayout rootView, Button actionButton,
      ImageView iconImage, ConstraintLayout contentLayout,
      TextView titleText, TextView subtitleText, View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PromoTileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the new root. A requested attach with a
    // null parent throws NullPointerException in addView.
    View root = inflater.inflate(LayoutIds.promoTile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoTileBinding bind(View rootView) {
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

      // Taken from the root because child lookups skip rootView. A non-ConstraintLayout root
      // throws ClassCastException here, after the first two children are found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.titleText2;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // ResourceIds.dividerView2 is a different ID from the ResourceIds.dividerView that
      // TextRowBinding reads.
      id = ResourceIds.dividerView2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new PromoTileBinding((ConstraintLayout) rootView, actionButton, iconImage,
          contentLayout, titleText, subtitleText, dividerView);
    }
    // getResourceName converts the failed ID to its package:type/entry name, or throws
    // Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
