/*
 * Binds the product_card layout, whose root is a MaterialCardView, to a LinearLayout container, a
 * thumbnail image, a name text and a FlexboxLayout of tags. inflate builds the tree unattached,
 * optionally adds it to the parent, and delegates to bind. bind finds each child and throws,
 * naming the first one missing.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ProductCardBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView nameText;

  /**
   * The constructor takes nameText before tagLayout, unlike the field order, so callers must match
   * this parameter order; the call in bind does.
   */
  private ProductCardBinding2(@NonNull MaterialCardView rootView, @NonNull LinearLayout container,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView nameText,
      @NonNull FlexboxLayout tagLayout) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups go container, thumbnail, name, tags, and each sets id first. A null result breaks
    // here with id naming that view, so if the thumbnail and the tag layout are both absent, only
    // product_thumbnail is reported.
    missingId: {
      id = ResourceIds.product_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.product_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.product_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.product_tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The MaterialCardView cast comes last, so a root of another type throws ClassCastException
      // only after all four children have been found.
      return new ProductCardBinding2((MaterialCardView) rootView, container, thumbnail, nameText,
          tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
