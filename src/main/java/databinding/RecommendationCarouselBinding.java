/*
 * Binds the title, item-count text and RecyclerView of the recommendation carousel. bind can also
 * be called alone on a view that already holds these children. Lookups stop at the first missing
 * one with a NullPointerException naming its resource. The binding stores only the references
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.R;

/**
 * Binding of the recommendation_carousel_view layout: a merge layout inflated into the carousel view,
 * which becomes the root.
 */
public final class RecommendationCarouselBinding implements ViewBinding {
  /**
   * Typed View because it is the caller's view, not an element of the layout; bind therefore
   * performs no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final RecyclerView recyclerView;

  private RecommendationCarouselBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView itemCountText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemCountText = itemCountText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout has no root of its own and can only be inflated into a parent with
    // attachment. The returned view is ignored because bind needs parent itself.
    inflater.inflate(R.layout.recommendation_carousel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendationCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_count_text;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecommendationCarouselBinding(rootView, titleText, itemCountText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
