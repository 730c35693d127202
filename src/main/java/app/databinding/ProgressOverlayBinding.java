/*
 * Binds an overlay layout rooted in a ConstraintLayout. It holds a button, two images, a content
 * layout, a nested panel binding, a progress indicator, a message text and a footer. bind checks
 * each child ID in that order and stops at the first one missing. The panel is first found as a
 * plain view and then turned into an IncludedPanelBinding. The fields, ID constants and lookup
 * order are the same as LoadingOverlayBinding's, so both classes bind the same view structure.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding built in bind from the view found under includedPanelId; the panel's inner
   * views are reached through it.
   */
  @NonNull
  public final IncludedPanelBinding includedPanel;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout footerLayout;

  private ProgressOverlayBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull LinearLayout contentLayout, @NonNull IncludedPanelBinding includedPanel,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView messageText,
      @NonNull FrameLayout footerLayout) {
    this.root = root;
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.contentLayout = contentLayout;
    this.includedPanel = includedPanel;
    this.progressIndicator = progressIndicator;
    this.messageText = messageText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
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

      id = ResourceIds.contentLayoutId;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // id is set to includedPanelId before the lookup, so a missing panel container is named in
      // the exception. After that, the nested bind handles the panel's inner views.
      id = ResourceIds.includedPanelId;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // Runs before the progress indicator is looked up, so the nested bind happens before the
      // remaining three children are checked.
      IncludedPanelBinding includedPanelBinding = IncludedPanelBinding.bind(includedPanel);

      id = ResourceIds.progressIndicatorId;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.footerLayoutId;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step, so a root of another type fails only after
      // all children were found.
      return new ProgressOverlayBinding((ConstraintLayout) rootView, actionButton, primaryImage,
          secondaryImage, contentLayout, includedPanelBinding, progressIndicator, messageText,
          footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
