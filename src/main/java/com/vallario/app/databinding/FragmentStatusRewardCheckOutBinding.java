/*
 * Binds the LinearLayout root and thirteen child views of the fragment_status_reward_check_out
 * layout, including a ProgressBar, a toolbar, two buttons and a custom collapsible view. inflate
 * builds the tree and passes it to bind. bind looks up the children in field-declaration order and
 * calls the private constructor only once all have been found, so every public field is non-null.
 * On the first missing ID, bind throws a NullPointerException carrying that ID's resource name.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;
import com.vallario.app.customViews.CollapsibleViewHandler;

public final class FragmentStatusRewardCheckOutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts its argument to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain android.widget.ProgressBar. The element at progress_bar may be any subclass of it, but
   * nothing more specific is exposed through this field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The step-title fields are declared, and looked up, with step three before steps one and two.
   * That order decides which ID is reported when more than one is missing.
   */
  @NonNull
  public final TextView textViewStepThreeTitle;

  @NonNull
  public final TextView textViewStepOneTitle;

  @NonNull
  public final TextView textViewStepTwoTitle;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton buttonAgreeContinue;

  @NonNull
  public final TextView textViewPoints;

  @NonNull
  public final TextView textViewRewardDetails;

  @NonNull
  public final TextView textViewDescription;

  /**
   * A custom view type, so the element at collapsible must be a CollapsibleViewHandler or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CollapsibleViewHandler collapsible;

  @NonNull
  public final LinearLayout container;

  /**
   * Private, so instances are created only by bind, after every one of the thirteen views has been
   * checked for null.
   */
  private FragmentStatusRewardCheckOutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewTitle,
      @NonNull TextView textViewStepThreeTitle, @NonNull TextView textViewStepOneTitle,
      @NonNull TextView textViewStepTwoTitle, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton buttonAgreeContinue,
      @NonNull TextView textViewPoints, @NonNull TextView textViewRewardDetails,
      @NonNull TextView textViewDescription, @NonNull CollapsibleViewHandler collapsible,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewTitle = textViewTitle;
    this.textViewStepThreeTitle = textViewStepThreeTitle;
    this.textViewStepOneTitle = textViewStepOneTitle;
    this.textViewStepTwoTitle = textViewStepTwoTitle;
    this.buttonCancel = buttonCancel;
    this.toolbar = toolbar;
    this.buttonAgreeContinue = buttonAgreeContinue;
    this.textViewPoints = textViewPoints;
    this.textViewRewardDetails = textViewRewardDetails;
    this.textViewDescription = textViewDescription;
    this.collapsible = collapsible;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusRewardCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while attach stays false, so the conditional below
    // controls whether the view is added.
    View root = inflater.inflate(R.layout.fragment_status_reward_check_out, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusRewardCheckOutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found, and
    // the lookups after it never run.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_step_three_title;
      // If both text_view_step_three_title and text_view_step_one_title are missing, this lookup
      // fails first. The exception then names step three, even though step one appears earlier in
      // the screen's numbering.
      TextView textViewStepThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepThreeTitle == null) {
        break missingId;
      }

      id = R.id.text_view_step_one_title;
      TextView textViewStepOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepOneTitle == null) {
        break missingId;
      }

      id = R.id.text_view_step_two_title;
      TextView textViewStepTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepTwoTitle == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button_agree_continue;
      MaterialButton buttonAgreeContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgreeContinue == null) {
        break missingId;
      }

      id = R.id.text_view_points;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.text_view_reward_details;
      TextView textViewRewardDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardDetails == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.collapsible;
      // The generic lookup casts to the variable's type at this assignment. A wrongly typed
      // element here fails with ClassCastException rather than the missing-ID exception.
      CollapsibleViewHandler collapsible = ViewBindings.findChildViewById(rootView, id);
      if (collapsible == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Several arguments share a type, so their
      // order must track the constructor's parameters exactly.
      return new FragmentStatusRewardCheckOutBinding((LinearLayout) rootView, progressBar,
          textViewTitle, textViewStepThreeTitle, textViewStepOneTitle, textViewStepTwoTitle,
          buttonCancel, toolbar, buttonAgreeContinue, textViewPoints, textViewRewardDetails,
          textViewDescription, collapsible, container);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
