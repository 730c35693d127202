/*
 * Binds the item_card layout, whose image, title text, detail text and content layout are added
 * directly into a parent, exposing them as fields. inflateInto inflates into the parent and then
 * binds the parent, so getRoot returns that parent. bind can also be called on any view that
 * already contains the four ids. Lookups run in a fixed order, and the first missing one ends
 * binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ItemCardBinding implements ViewBinding {
  /**
   * Typed as View because it is the parent or whatever view was bound, not a fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private ItemCardBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailText, @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids carry a card prefix that the field names lack, for example cardImage for
      // imageView.
      id = ResourceIds.cardImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.cardDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.cardContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The constructor's argument order differs from the lookup order; arguments are matched by
      // position, so swapping the two TextView arguments would compile but bind title and detail
      // the wrong way round.
      return new ItemCardBinding(rootView, contentLayout, detailText, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCardBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the parameter name before inflating when parent is null, despite the annotation.
    if (parent == null) throw new NullPointerException("parent");

    // The layout's views are added straight into the parent.
    inflater.inflate(LayoutIds.item_card, parent);
    // The lookups search the whole parent, not only the views this call just added.
    return bind(parent);
  }
}
