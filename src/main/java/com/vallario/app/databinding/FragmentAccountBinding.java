/*
 * Holds typed references to the fragment_account layout's views: a LinearLayout root with nineteen
 * required children, among them two buttons, six row layouts, several texts, a view stub and two
 * promo views. inflate inflates the layout without attaching and passes its root to bind, which
 * looks up each child in a fixed order and builds the holder through the constructor only when all
 * are found. For the six row layouts the field names and layout ids differ; the lookups in bind
 * show which id fills which field.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;
import com.vallario.app.customViews.StatusJoinPromoView;
import com.vallario.app.customViews.StatusMemberPromoView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Holds the view with id layoutTerms.
   */
  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * Holds the view with id layoutFeedback.
   */
  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewStatusNumber;

  @NonNull
  public final TextView textViewTotalPoints;

  @NonNull
  public final TextView textViewStatusState;

  /**
   * Refers to the ViewStub itself; once the stub is inflated it leaves the hierarchy, so the
   * inflated view has to be taken from ViewStub.inflate rather than from this field.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView footerSubText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final StatusJoinPromoView joinPromo;

  /**
   * Holds the view with id layoutSignIn.
   */
  @NonNull
  public final LinearLayout layoutFourth;

  /**
   * Holds the view with id layoutSignOut.
   */
  @NonNull
  public final LinearLayout layoutSixth;

  /**
   * Holds the view with id layoutOrders.
   */
  @NonNull
  public final LinearLayout layoutThird;

  /**
   * Holds the view with id layoutProfile.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final StatusMemberPromoView memberPromo;

  /**
   * Only bind calls this; its many same-typed parameters are positional, so any change of order
   * here must be matched at bind's call, or views land in the wrong fields without any error.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton primaryButton,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutFifth,
      @NonNull TextView valueText, @NonNull ImageView imageViewLogo,
      @NonNull TextView textViewStatusNumber, @NonNull TextView textViewTotalPoints,
      @NonNull TextView textViewStatusState, @NonNull ViewStub stubView, @NonNull View dividerTwo,
      @NonNull TextView footerSubText, @NonNull TextView footerText,
      @NonNull StatusJoinPromoView joinPromo, @NonNull LinearLayout layoutFourth,
      @NonNull LinearLayout layoutSixth, @NonNull LinearLayout layoutThird,
      @NonNull LinearLayout layoutTop, @NonNull StatusMemberPromoView memberPromo) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.layoutSecond = layoutSecond;
    this.layoutFifth = layoutFifth;
    this.valueText = valueText;
    this.imageViewLogo = imageViewLogo;
    this.textViewStatusNumber = textViewStatusNumber;
    this.textViewTotalPoints = textViewTotalPoints;
    this.textViewStatusState = textViewStatusState;
    this.stubView = stubView;
    this.dividerTwo = dividerTwo;
    this.footerSubText = footerSubText;
    this.footerText = footerText;
    this.joinPromo = joinPromo;
    this.layoutFourth = layoutFourth;
    this.layoutSixth = layoutSixth;
    this.layoutThird = layoutThird;
    this.layoutTop = layoutTop;
    this.memberPromo = memberPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the layout's own root, which bind casts; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a failed one breaks out of this block with id naming the
    // missing child.
    missingId: {
      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The terms row fills layoutSecond.
      id = R.id.layoutTerms;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.text_view_status_number;
      TextView textViewStatusNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusNumber == null) {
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

      // The view found under this id must be a ViewStub, so bind has to run before the stub is
      // inflated and replaced.
      id = R.id.stub_view;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.footer_sub_text;
      TextView footerSubText = ViewBindings.findChildViewById(rootView, id);
      if (footerSubText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // joinPromo and memberPromo are both required, so the layout must contain both promo views.
      id = R.id.join_promo;
      StatusJoinPromoView joinPromo = ViewBindings.findChildViewById(rootView, id);
      if (joinPromo == null) {
        break missingId;
      }

      id = R.id.layoutSignIn;
      LinearLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.layoutSignOut;
      LinearLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = R.id.layoutOrders;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.member_promo;
      StatusMemberPromoView memberPromo = ViewBindings.findChildViewById(rootView, id);
      if (memberPromo == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order; the root must be a
      // LinearLayout or the cast throws.
      return new FragmentAccountBinding((LinearLayout) rootView, secondaryButton, primaryButton,
          layoutSecond, layoutFifth, valueText, imageViewLogo, textViewStatusNumber,
          textViewTotalPoints, textViewStatusState, stubView, dividerTwo, footerSubText, footerText,
          joinPromo, layoutFourth, layoutSixth, layoutThird, layoutTop, memberPromo);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
