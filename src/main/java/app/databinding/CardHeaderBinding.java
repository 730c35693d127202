/*
 * Wraps an already-inflated card header whose root is a ConstraintLayout, giving typed access to
 * its title text and six other views kept as plain View. There is no inflate here, so callers must
 * supply a view tree built elsewhere. bind checks each required child in turn and throws on the
 * first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arrowView;

  @NonNull
  public final View badgeView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final View iconView;

  @NonNull
  public final TextView titleText;

  private CardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowView,
      @NonNull View badgeView, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull View subtitleView, @NonNull View iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.badgeView = badgeView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one error path: a null result breaks out of this block, and id keeps
    // the ID just tried. Because the checks run in a fixed order, only the first absent view is
    // reported; with both badge_view and icon_view missing, the message names badge_view.
    missingId: {
      id = ResourceIds.arrow_view;
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // The title is the only child typed narrower than View, so the view under card_title_text
      // must be a TextView or a subclass of it.
      id = ResourceIds.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.badge_view;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      View subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.icon_view;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new CardHeaderBinding((ConstraintLayout) rootView, arrowView, badgeView, dividerBottom,
          dividerTop, subtitleView, iconView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
