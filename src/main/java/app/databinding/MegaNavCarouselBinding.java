/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent and exposes its
 * one carousel child. inflate adds the content to parent and then binds parent itself as the root,
 * so getRoot returns the parent rather than a separate view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.megaNavigation.DynamicMegaNavSmallCarouselView;

import app.res.ResourceIds;
import app.res.ResourceIdsD;

public final class MegaNavCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DynamicMegaNavSmallCarouselView carousel;

  private MegaNavCarouselBinding(@NonNull View rootView,
      @NonNull DynamicMegaNavSmallCarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MegaNavCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the inflated views would have nothing to attach to and bind would receive
    // null, so this check fails early with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the carousel becomes a descendant
    // of parent and bind can find it there.
    inflater.inflate(ResourceIdsD.dynamic_mega_nav_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static MegaNavCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.carousel;
      DynamicMegaNavSmallCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // There is no cast here: the root is kept as a plain View.
      return new MegaNavCarouselBinding(rootView, carousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
