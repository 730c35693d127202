/*
 * Binds the status promo screen, a ScrollView root with thirty-two required descendants: headers,
 * dividers, card rows, promo buttons, a ViewStub and two custom promo views. inflate creates
 * ResourceLayouts.status_promo detached, adds it to the parent only when asked, and passes the
 * root to bind. bind checks the ids one by one in declaration order and either builds the binding
 * or throws NullPointerException naming the first absent id, so one missing view aborts the whole
 * binding. No state exists beyond the final view references, which callers read directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import res.ResourceLayouts;

import com.vallario.app.customViews.StatusJoinPromoView;
import com.vallario.app.customViews.StatusMemberPromoView;

public final class StatusPromoBinding implements ViewBinding {
  /**
   * A ScrollView because bind casts the root to that type; a layout with another root class fails
   * there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView bubbleTab;

  /**
   * Six ConstraintLayouts are bound separately, each from its own id; none of them is the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Holds the ViewStub as found at bind time; inflating the stub replaces it in the hierarchy, but
   * this field keeps pointing at the stub, not at the inflated layout.
   */
  @NonNull
  public final ViewStub detailsStub;

  /**
   * Typed as plain View, so the lookup accepts any class carrying this id; the same holds for the
   * other View-typed dividers.
   */
  @NonNull
  public final View divider;

  /**
   * Distinct from tvStpCardIcon below: both are ImageViews but are bound from separate ids.
   */
  @NonNull
  public final ImageView ivStpCardIcon;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final ImageView statusHeader;

  @NonNull
  public final View statusHeaderDivider;

  @NonNull
  public final TextView statusHeaderText;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView tvStpCardArrow;

  @NonNull
  public final View tvStpCardDivider;

  @NonNull
  public final ImageView tvStpCardIcon;

  @NonNull
  public final TextView tvStpCardText;

  @NonNull
  public final ImageView tvStpChevron;

  @NonNull
  public final View tvStpChevronDivider;

  @NonNull
  public final TextView tvStpDetail;

  @NonNull
  public final TextView tvStpHeader;

  @NonNull
  public final Button tvStpPromoPrimary;

  @NonNull
  public final Button tvStpPromoSecondary;

  @NonNull
  public final TextView tvStpToolbarTitle;

  @NonNull
  public final TextView tvStpToolbarTitleMain;

  @NonNull
  public final View tvStpToolDivider;

  @NonNull
  public final View tvStpToolDivider2;

  /**
   * Both promo views are required; a layout lacking either one makes bind throw.
   */
  @NonNull
  public final StatusJoinPromoView tvStpViewJoin;

  @NonNull
  public final StatusMemberPromoView tvStpViewMember;

  /**
   * Private and reached only from bind, which passes arguments in field declaration order; a new
   * view must be added to the field list, this signature, the assignments and the call in bind
   * together.
   */
  private StatusPromoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bubble,
      @NonNull ImageView bubbleTab, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ViewStub detailsStub,
      @NonNull View divider, @NonNull ImageView ivStpCardIcon,
      @NonNull AppCompatTextView screenTitle, @NonNull ImageView statusHeader,
      @NonNull View statusHeaderDivider, @NonNull TextView statusHeaderText,
      @NonNull TextView tvLabel, @NonNull ImageView tvStpCardArrow, @NonNull View tvStpCardDivider,
      @NonNull ImageView tvStpCardIcon, @NonNull TextView tvStpCardText,
      @NonNull ImageView tvStpChevron, @NonNull View tvStpChevronDivider,
      @NonNull TextView tvStpDetail, @NonNull TextView tvStpHeader,
      @NonNull Button tvStpPromoPrimary, @NonNull Button tvStpPromoSecondary,
      @NonNull TextView tvStpToolbarTitle, @NonNull TextView tvStpToolbarTitleMain,
      @NonNull View tvStpToolDivider, @NonNull View tvStpToolDivider2,
      @NonNull StatusJoinPromoView tvStpViewJoin, @NonNull StatusMemberPromoView tvStpViewMember) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleTab = bubbleTab;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.detailsStub = detailsStub;
    this.divider = divider;
    this.ivStpCardIcon = ivStpCardIcon;
    this.screenTitle = screenTitle;
    this.statusHeader = statusHeader;
    this.statusHeaderDivider = statusHeaderDivider;
    this.statusHeaderText = statusHeaderText;
    this.tvLabel = tvLabel;
    this.tvStpCardArrow = tvStpCardArrow;
    this.tvStpCardDivider = tvStpCardDivider;
    this.tvStpCardIcon = tvStpCardIcon;
    this.tvStpCardText = tvStpCardText;
    this.tvStpChevron = tvStpChevron;
    this.tvStpChevronDivider = tvStpChevronDivider;
    this.tvStpDetail = tvStpDetail;
    this.tvStpHeader = tvStpHeader;
    this.tvStpPromoPrimary = tvStpPromoPrimary;
    this.tvStpPromoSecondary = tvStpPromoSecondary;
    this.tvStpToolbarTitle = tvStpToolbarTitle;
    this.tvStpToolbarTitleMain = tvStpToolbarTitleMain;
    this.tvStpToolDivider = tvStpToolDivider;
    this.tvStpToolDivider2 = tvStpToolDivider2;
    this.tvStpViewJoin = tvStpViewJoin;
    this.tvStpViewMember = tvStpViewMember;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while a non-null parent still provides its
    // layout params; attaching is done explicitly below.
    View root = inflater.inflate(ResourceLayouts.status_promo, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since parent is dereferenced when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPromoBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so when the labelled block is left early, id names
    // the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.bubble;
      // The search stops at the first miss: with both screen_title and tv_label absent, the block
      // exits at screen_title, the twelfth check, and tv_label, the sixteenth, is never looked up.
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = ResourceIds.bubble_tab;
      ImageView bubbleTab = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTab == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.details_stub;
      // A ViewStub removes itself from its parent when inflated, so this lookup finds it only
      // while it is still uninflated; bind must run on a hierarchy where the stub has not been
      // inflated yet.
      ViewStub detailsStub = ViewBindings.findChildViewById(rootView, id);
      if (detailsStub == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      // The plain View type means any widget with this id passes; only a missing id stops the
      // binding here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.iv_stp_card_icon;
      ImageView ivStpCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStpCardIcon == null) {
        break missingId;
      }

      id = ResourceIds.screen_title;
      // A view with this id that is not an AppCompatTextView fails this assignment with
      // ClassCastException rather than reaching the null check.
      AppCompatTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = ResourceIds.status_header;
      ImageView statusHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusHeader == null) {
        break missingId;
      }

      id = ResourceIds.status_header_divider;
      View statusHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderDivider == null) {
        break missingId;
      }

      id = ResourceIds.status_header_text;
      TextView statusHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderText == null) {
        break missingId;
      }

      id = ResourceIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Ids prefixed tv_stp cover ImageViews, plain Views, Buttons and custom views as well as
      // TextViews; the declared type, not the prefix, is what the assignment enforces.
      id = ResourceIds.tv_stp_card_arrow;
      ImageView tvStpCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvStpCardArrow == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_card_divider;
      View tvStpCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvStpCardDivider == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_card_icon;
      ImageView tvStpCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvStpCardIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_card_text;
      TextView tvStpCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvStpCardText == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_chevron;
      ImageView tvStpChevron = ViewBindings.findChildViewById(rootView, id);
      if (tvStpChevron == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_chevron_divider;
      View tvStpChevronDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvStpChevronDivider == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_detail;
      TextView tvStpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStpDetail == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_header;
      TextView tvStpHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStpHeader == null) {
        break missingId;
      }

      // Both promo buttons must be Button instances or subclasses for their assignments to
      // succeed.
      id = ResourceIds.tv_stp_promo_primary;
      Button tvStpPromoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvStpPromoPrimary == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_promo_secondary;
      Button tvStpPromoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvStpPromoSecondary == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_toolbar_title;
      TextView tvStpToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStpToolbarTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_toolbar_title_main;
      TextView tvStpToolbarTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvStpToolbarTitleMain == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_tool_divider;
      View tvStpToolDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvStpToolDivider == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_tool_divider2;
      View tvStpToolDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStpToolDivider2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_view_join;
      // The two custom promo views are the last checks, so a layout missing only these passes
      // thirty lookups before failing.
      StatusJoinPromoView tvStpViewJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvStpViewJoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_stp_view_member;
      StatusMemberPromoView tvStpViewMember = ViewBindings.findChildViewById(rootView, id);
      if (tvStpViewMember == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the root cast is the final condition
      // for building the binding.
      return new StatusPromoBinding((ScrollView) rootView, bubble, bubbleTab, constraintLayout,
          constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5,
          constraintLayout6, detailsStub, divider, ivStpCardIcon, screenTitle, statusHeader,
          statusHeaderDivider, statusHeaderText, tvLabel, tvStpCardArrow, tvStpCardDivider,
          tvStpCardIcon, tvStpCardText, tvStpChevron, tvStpChevronDivider, tvStpDetail,
          tvStpHeader, tvStpPromoPrimary, tvStpPromoSecondary, tvStpToolbarTitle,
          tvStpToolbarTitleMain, tvStpToolDivider, tvStpToolDivider2, tvStpViewJoin,
          tvStpViewMember);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the exception
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
