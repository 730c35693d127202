/*
 * Gives typed access to shapedImageRow content inflated into a caller's parent: a
 * ShapeableImageView and a label. inflate attaches the layout to the parent and binds that parent.
 * bind finds both children by id and throws on the first one absent, naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapedImageRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView label;

  private ShapedImageRowBinding(@NonNull View rootView, @NonNull ShapeableImageView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapedImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null check at runtime, because the @NonNull annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.shapedImageRow, parent);
    // parent becomes the root that getRoot() returns.
    return bind(parent);
  }

  @NonNull
  public static ShapedImageRowBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // The label is looked up only if the image was found. A failure leaves id at the first missing
    // id.
    missingId: {
      id = ResourceIds.shapedImageRowImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.shapedImageRowLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is stored without any cast, so any View that contains both children can be bound.
      return new ShapedImageRowBinding(rootView, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
