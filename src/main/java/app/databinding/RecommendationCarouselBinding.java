/*
 * Binds a single custom carousel view and can inflate its layout straight into a parent. inflate
 * adds the layout's views into the parent and then binds the parent itself. As a result, the
 * binding's root is that parent, not a view that belongs to this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallario.app.customViews.RecommendationCarouselView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendationCarouselBinding implements ViewBinding {
  /**
   * Typed as plain View because, through inflate, the root is whatever parent the caller passed
   * in.
   */
  @NonNull
  private final View root;

  @NonNull
  public final RecommendationCarouselView carousel;

  private RecommendationCarouselBinding(@NonNull View root,
      @NonNull RecommendationCarouselView carousel) {
    this.root = root;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RecommendationCarouselBinding bind(@NonNull View rootView) {
    // Only one child is required, so a plain if replaces the labeled block the other bindings use.
    int id = ResourceIds.carouselId;
    RecommendationCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
    if (carousel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecommendationCarouselBinding(rootView, carousel);
  }

  @NonNull
  public static RecommendationCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, which is why bind
    // is given parent and searches for the carousel among its children.
    inflater.inflate(LayoutIds.recommendationCarouselLayout, parent);
    return bind(parent);
  }
}
