/*
 * Binds an overlay layout with a ConstraintLayout root and eight children, one of which is itself
 * a nested binding. bind resolves the children by ID in order. For the included panel, it finds
 * the container view and passes it to IncludedPanelBinding.bind, storing that nested binding
 * instead of the view. The first child not found ends the search and is reported by its resource
 * name.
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

public final class LoadingOverlayBinding implements ViewBinding {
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
   * Holds a binding object rather than a view, so callers reach the panel's children through this
   * object's own fields.
   */
  @NonNull
  public final IncludedPanelBinding includedPanel;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout footerLayout;

  private LoadingOverlayBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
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
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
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

      // Looked up as a plain View because only the nested binding built from it is kept. The
      // lookup must succeed before the nested bind is called, so a missing container is reported
      // here under includedPanelId.
      id = ResourceIds.includedPanelId;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // Whatever IncludedPanelBinding.bind does about its own inner views happens inside that
      // call, outside this labeled block and its message below.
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

      // The constructor arguments and the ID constants match ProgressOverlayBinding one for one,
      // and the cast to ConstraintLayout comes last, after every lookup.
      return new LoadingOverlayBinding((ConstraintLayout) rootView, actionButton, primaryImage,
          secondaryImage, contentLayout, includedPanelBinding, progressIndicator, messageText,
          footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
