/*
 * Binds the views of an already inflated layout whose root is a ConstraintLayout and exposes nine
 * of its children as final fields. bind is the only way to build an instance. It looks up each
 * child by ID in a fixed order and calls the private constructor only once all nine are found.
 * Nothing here inflates a layout, so the caller must already hold the root view. The binding holds
 * only these references, and they stay fixed for its lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedLoadingBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers get the root typed as ConstraintLayout, the
   * type bind casts it to.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout footerLayout;

  private AnimatedLoadingBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout contentLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout footerLayout) {
    this.root = root;
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Children are looked up in the order written, and the first one not found ends the search, so
   * later IDs are never checked. For example, if both the primary image and the footer are absent,
   * the exception names only the primary image's ID. The root is cast only after every child is
   * found, so a missing child is reported before a wrong root type could raise ClassCastException.
   */
  @NonNull
  public static AnimatedLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID below.
    int id;
    missingId: {
      id = ResourceIds.actionButtonId;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.primaryImageId;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ResourceIds.secondaryImageId;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ResourceIds.animationViewId;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.contentLayoutId;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressIndicatorId;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The title field is filled from the constant animatedTitleId, not from a titleText ID, so
      // the view backing it is chosen by that constant.
      id = ResourceIds.animatedTitleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitle field is filled from messageTextId, the same constant the two overlay
      // bindings use for their message text.
      id = ResourceIds.messageTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.footerLayoutId;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new AnimatedLoadingBinding((ConstraintLayout) rootView, actionButton, primaryImage,
          secondaryImage, animationView, contentLayout, progressIndicator, titleText, subtitleText,
          footerLayout);
    }
    // id still holds the constant assigned just before the failed lookup, so this name is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
