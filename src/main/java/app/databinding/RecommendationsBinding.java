/*
 * Binds the recommendations screen: bind searches fourteen required children in a fixed order,
 * turns the included sub-tree into a RecommendationsIncludeBinding, and builds the holder only if
 * every lookup succeeds, otherwise throwing with the resource name of the first missing id.
 * inflate creates the tree detached, optionally adds it to the parent, then binds it. Callers read
 * the public final fields, which are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.customViews.RecommendationCarouselView;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class RecommendationsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a view in the tree, so it is found and required like any other
   * child.
   */
  public final Barrier barrier;

  public final Button button;

  public final FrameLayout frame;

  public final MaterialCheckBox checkBox;

  public final RecommendationCarouselView carousel;

  /**
   * Nested binding for the included sub-tree, built from the view found under the included id.
   */
  public final RecommendationsIncludeBinding included;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView originalPriceText;

  public final TextView badgeText;

  public final NestedScrollView scrollView;

  private RecommendationsBinding(ConstraintLayout rootView2, Barrier barrier, Button button,
      FrameLayout frame, MaterialCheckBox checkBox, RecommendationCarouselView carousel,
      RecommendationsIncludeBinding included, ProgressBar progressBar, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, TextView priceText, TextView originalPriceText,
      TextView badgeText, NestedScrollView scrollView) {
    this.rootView = rootView2;
    this.barrier = barrier;
    this.button = button;
    this.frame = frame;
    this.checkBox = checkBox;
    this.carousel = carousel;
    this.included = included;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.badgeText = badgeText;
    this.scrollView = scrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecommendationsBinding bind(View rootView) {
    int id;
    // Every step assigns id before searching; when a lookup returns null the block is left and id
    // names that view. For example, with only progress_bar missing, the six earlier lookups pass,
    // id becomes ResourceIds.progress_bar, and the message names it.
    missingId: {
      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.button;
      // Typed as a plain Button; a view of an unrelated type under this id fails at this
      // assignment with ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.carousel;
      RecommendationCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ResourceIds.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs before progress_bar is searched, so if it throws, the remaining eight
      // lookups are skipped.
      RecommendationsIncludeBinding binding_included = RecommendationsIncludeBinding.bind(included);

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.recommendations_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.recommendations_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.recommendations_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = ResourceIds.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all fourteen lookups, so a root of another type
      // surfaces as ClassCastException only when every child exists.
      return new RecommendationsBinding((ConstraintLayout) rootView, barrier, button, frame,
          checkBox, carousel, binding_included, progressBar, recyclerView, titleText, subtitleText,
          priceText, originalPriceText, badgeText, scrollView);
    }
    // getResourceName renders the id as package:type/entry; if the id has no resource entry it
    // throws Resources.NotFoundException instead of reaching the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static RecommendationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below,
    // and passing true with a null parent throws at addView.
    View root = inflater.inflate(ResourceLayouts.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
