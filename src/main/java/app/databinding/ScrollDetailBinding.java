/*
 * Holds typed references to a detail layout whose NestedScrollView root contains a Button, a
 * CollapsibleViewHandler, an ImageView, a ConstraintLayout, a divider, a MaterialToolbar, eight
 * TextViews and two LinearLayouts. inflate builds it from LayoutIds.scrollDetail, optionally
 * attaches it, and passes the root to bind. bind checks each child by id in field order but takes
 * contentScroll from the root itself rather than by id. It then either calls the private
 * constructor or throws, naming the first absent view, so contentScroll and getRoot() return the
 * same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.vallario.app.customViews.CollapsibleViewHandler;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ScrollDetailBinding implements ViewBinding {
  /**
   * Also stored as contentScroll; both come from the one view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CollapsibleViewHandler collapsibleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Plain View type, so any view class carrying detailDivider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Not looked up by id: bind assigns the root view here.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colourText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Private; bind is the only caller, so all seventeen public view fields are non-null.
   */
  private ScrollDetailBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull CollapsibleViewHandler collapsibleView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull MaterialToolbar toolbar,
      @NonNull NestedScrollView contentScroll, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView oldPriceText,
      @NonNull TextView sizeText, @NonNull TextView colourText, @NonNull TextView descriptionText,
      @NonNull TextView detailText, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.button = button;
    this.collapsibleView = collapsibleView;
    this.imageView = imageView;
    this.container = container;
    this.divider = divider;
    this.toolbar = toolbar;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.sizeText = sizeText;
    this.colourText = colourText;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the NestedScrollView root; parent supplies layout parameters
    // only, and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.scrollDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // A null lookup breaks out to the throw with id naming that view. For example, if titleText
    // through sizeText are present but colourText is not, the message names colourText and the
    // last four lookups are skipped.
    missingId: {
      id = ResourceIds.detailButton;
      // Generic lookup: a view with this id but of another class throws ClassCastException on
      // assignment instead of being reported missing.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.detailCollapsibleView;
      CollapsibleViewHandler collapsibleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleView == null) {
        break missingId;
      }

      id = ResourceIds.detailImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.detailDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.detailToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast is not tied to an id and sits between lookups, so a root that is not a
      // NestedScrollView throws ClassCastException only after the first six children were found.
      // On that path id is left at detailToolbar but unused.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      // From here on id is reassigned before each lookup, so the contentScroll step above never
      // becomes the reported id.
      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ResourceIds.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = ResourceIds.colourText;
      TextView colourText = ViewBindings.findChildViewById(rootView, id);
      if (colourText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the cast above as the same object, so this
      // one cannot fail.
      return new ScrollDetailBinding((NestedScrollView) rootView, button, collapsibleView, imageView,
          container, divider, toolbar, contentScroll, titleText, subtitleText, priceText,
          oldPriceText, sizeText, colourText, descriptionText, detailText, firstLayout,
          secondLayout);
    }
    // getResourceName converts the stored id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
