/*
 * Inflates and binds a receipt detail screen. Its LinearLayout root holds a scroll view, a content
 * layout, a title and subtitle, an action button, a recommendation carousel, an image, a footer, a
 * RecyclerView, a note and a receipt details view. inflate produces the root and passes it to
 * bind, which resolves the eleven children by id in that order. The custom carousel and receipt
 * views are resolved like any platform view, by id and a cast to their declared types. Binding
 * returns only when every child exists; otherwise it throws, naming the first missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

import com.vallario.app.customViews.ReceiptDetailsView;
import com.vallario.app.customViews.RecommendationCarouselView;

/**
 * The fields are public final references, and the binding adds no behaviour beyond holding them,
 * so callers work on these views directly.
 */
public final class ReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecommendationCarouselView carouselView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final ReceiptDetailsView receiptDetailsView;

  private ReceiptDetailBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull Button actionButton,
      @NonNull RecommendationCarouselView carouselView, @NonNull ImageView imageView,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView noteView, @NonNull ReceiptDetailsView receiptDetailsView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.carouselView = carouselView;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.noteView = noteView;
    this.receiptDetailsView = receiptDetailsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent,
    // while the returned view stays the root that bind expects.
    View root = inflater.inflate(ResourceLayouts.receiptDetail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.receiptDetailScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailCarousel;
      // findChildViewById is generic, so its result is cast to RecommendationCarouselView on
      // assignment. A view of another class under this id throws ClassCastException rather than
      // the missing-view error.
      RecommendationCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.receiptDetailNote;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // The receipt details view is checked last, so it is reported missing only when all ten
      // earlier children exist.
      id = ResourceIds.receiptDetailReceipt;
      ReceiptDetailsView receiptDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailsView == null) {
        break missingId;
      }

      // The root cast happens last, after all eleven lookups, so a wrong root type shows up only
      // when every child is present.
      return new ReceiptDetailBinding((LinearLayout) rootView, scrollView, contentLayout, titleView,
          subtitleView, actionButton, carouselView, imageView, footerLayout, recyclerView,
          noteView, receiptDetailsView);
    }
    // For example, if the title and subtitle are found but the button is not, id still holds
    // receiptDetailButton and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
