/*
 * Binds the member-status promo, whose root is a LinearLayout, to fields for its status texts,
 * points text, learn-more text and logo. Unlike the parent-rooted bindings, inflate creates the
 * layout's own root and lets the caller decide whether it joins parent. bind then reads all six
 * children in order and stops at the first missing one with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class StatusMemberPromoBinding implements ViewBinding {
  /**
   * The layout's own root, so getRoot returns a LinearLayout and not the parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewMyStatus;

  @NonNull
  public final TextView textViewStatusNumber;

  @NonNull
  public final TextView textViewMyStatusLearnMore;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewTotalPoints;

  @NonNull
  public final TextView textViewStatusState;

  private StatusMemberPromoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewMyStatus, @NonNull TextView textViewStatusNumber,
      @NonNull TextView textViewMyStatusLearnMore, @NonNull ImageView imageViewLogo,
      @NonNull TextView textViewTotalPoints, @NonNull TextView textViewStatusState) {
    this.rootView = rootView;
    this.textViewMyStatus = textViewMyStatus;
    this.textViewStatusNumber = textViewStatusNumber;
    this.textViewMyStatusLearnMore = textViewMyStatusLearnMore;
    this.imageViewLogo = imageViewLogo;
    this.textViewTotalPoints = textViewTotalPoints;
    this.textViewStatusState = textViewStatusState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on parent
   * directly.
   */
  @NonNull
  public static StatusMemberPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater build the root's layout params
    // from parent, so the sizes declared in the layout apply when it is added below.
    View root = inflater.inflate(R.layout.status_member_promo, parent, false);
    if (attachToParent) {
      // Adding the view here instead of through inflate's attach flag keeps the inflated root as
      // the value in both cases, so bind always gets the layout's root, never parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusMemberPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_my_status;
      TextView textViewMyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyStatus == null) {
        break missingId;
      }

      id = R.id.text_view_status_number;
      TextView textViewStatusNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusNumber == null) {
        break missingId;
      }

      id = R.id.text_view_my_status_learn_more;
      TextView textViewMyStatusLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyStatusLearnMore == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.text_view_total_points;
      TextView textViewTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPoints == null) {
        break missingId;
      }

      id = R.id.text_view_status_state;
      TextView textViewStatusState = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusState == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new StatusMemberPromoBinding((LinearLayout) rootView, textViewMyStatus,
          textViewStatusNumber, textViewMyStatusLearnMore, imageViewLogo, textViewTotalPoints,
          textViewStatusState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
