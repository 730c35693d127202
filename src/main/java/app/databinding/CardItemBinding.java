/*
 * Binds the card item layout: inflate builds the view tree, and bind resolves its children into
 * typed fields. bind treats the root itself as the card, then finds the content, image, title,
 * subtitle, footer, reward-status and details views by id, in that order. The first five ids come
 * from the app's ResourceIds and the last two from the generated R.id. A missing child ends
 * binding with an exception naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceLayouts;
import com.vallario.app.R;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root into this field rather than
   * looking it up.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView textViewRewardStatus;

  @NonNull
  public final TextView textViewDetails;

  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LinearLayout footerLayout, @NonNull TextView textViewRewardStatus,
      @NonNull TextView textViewDetails) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
    this.textViewRewardStatus = textViewRewardStatus;
    this.textViewDetails = textViewDetails;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters
    // and the returned view is the card root. Attaching is done by hand below; this lets bind run
    // on the root rather than on the parent.
    View root = inflater.inflate(ResourceLayouts.cardItem, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.cardItemContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.cardItemImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.cardItemTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.cardItemSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.cardItemFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // These last two ids come from R.id rather than ResourceIds, but the failure message still
      // resolves them through getResourceName.
      id = R.id.text_view_reward_status;
      TextView textViewRewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardStatus == null) {
        break missingId;
      }

      id = R.id.text_view_details;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      return new CardItemBinding((MaterialCardView) rootView, cardView, contentLayout, imageView,
          titleView, subtitleView, footerLayout, textViewRewardStatus, textViewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
