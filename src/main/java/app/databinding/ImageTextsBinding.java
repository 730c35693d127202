/*
 * Binds four required children (an image and three texts) found inside a container; inflate here
 * inflates the layout straight into the parent and binds the parent itself, so getRoot returns
 * that parent rather than a new root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class ImageTextsBinding implements ViewBinding {
  /**
   * Typed as View with no cast, so bind accepts any root that contains the four ids.
   */
  private final View rootView;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  private ImageTextsBinding(View rootView2, ImageView image, TextView titleText,
      TextView subtitleText, TextView priceText) {
    this.rootView = rootView2;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ImageTextsBinding bind(View rootView) {
    int id;
    // Lookups go image, title, subtitle, price; the first null exits the block with id set to that
    // view's id for the message.
    missingId: {
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ImageTextsBinding(rootView, image, titleText, subtitleText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate into the given parent and bind the parent.
   */
  public static ImageTextsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked first so a null parent fails with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is then handed
    // parent rather than the inflated result.
    inflater.inflate(ResourceLayouts.image_texts, parent);
    return ImageTextsBinding.bind(parent);
  }
}
