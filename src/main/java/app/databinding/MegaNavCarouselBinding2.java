/*
 * Puts the mega-navigation carousel layout straight into a caller's container and binds its one
 * required child, the DynamicMegaNavCarouselView. Unlike a separately inflated root, the root kept
 * here is the parent passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallario.app.megaNavigation.DynamicMegaNavCarouselView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MegaNavCarouselBinding2 implements ViewBinding {
  private final View rootView;

  public final DynamicMegaNavCarouselView carouselView;

  private MegaNavCarouselBinding2(View rootView,
      DynamicMegaNavCarouselView carouselView) {
    this.rootView = rootView;
    this.carouselView = carouselView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MegaNavCarouselBinding2 inflateInto(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked first because the two-argument inflate attaches the new views only when parent is
    // non-null, and bind searches inside parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated views to parent and returns parent, so the result is not needed.
    inflater.inflate(LayoutIds.megaNavCarousel, parent);

    return bind(parent);
  }

  public static MegaNavCarouselBinding2 bind(View rootView) {
    // Leaves the block with the ID of the required child view when it is missing.
    int id;
    missingId: {
      id = ResourceIds.carouselView;
      DynamicMegaNavCarouselView carouselView = (DynamicMegaNavCarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is done and any view type is accepted as
      // root.
      return new MegaNavCarouselBinding2(rootView, carouselView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
