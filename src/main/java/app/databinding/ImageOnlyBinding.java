/*
 * Wraps a layout whose root view is itself a ShapeableImageView, so bind does no child lookup and
 * stores the same object as both root and image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private ImageOnlyBinding(@NonNull ShapeableImageView rootView, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOnlyBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message rootView. Any other root that is not a
    // ShapeableImageView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView imageView = (ShapeableImageView) rootView;

    return new ImageOnlyBinding((ShapeableImageView) rootView, imageView);
  }
}
