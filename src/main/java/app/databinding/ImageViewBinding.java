/*
 * Wraps a layout whose root is a single ImageView; bind only checks and casts the root, and both
 * inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.res.ResourceLayouts;

public final class ImageViewBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView image;

  private ImageViewBinding(ImageView rootView2, ImageView image) {
    this.rootView = rootView2;
    this.image = image;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static ImageViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException; image and rootView are the same
    // object.
    ImageView image = (ImageView) rootView;

    return new ImageViewBinding((ImageView) rootView, image);
  }

  /**
   * Inflate and bind without a parent.
   */
  public static ImageViewBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated view gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static ImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.fragment_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageViewBinding.bind(root);
  }
}
