/*
 * Binds the fragment_payment_options_dialog layout: a LinearLayout root holding a message text,
 * five buttons, a divider view and a footer text. inflate creates the tree and delegates to bind.
 * bind resolves the eight children in a fixed order and builds the binding only when all are
 * present, otherwise throwing with the name of the first one missing.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class FragmentPaymentOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton fourthButton;

  /**
   * Typed as plain View, so any widget carrying the divider_view id passes the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView footerText;

  /**
   * The parameter order matches the order bind finds the views, not the numbering in the button
   * names. Callers never see it because the constructor is private.
   */
  private FragmentPaymentOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull MaterialButton fifthButton,
      @NonNull MaterialButton fourthButton, @NonNull View dividerView,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.fifthButton = fifthButton;
    this.fourthButton = fourthButton;
    this.dividerView = dividerView;
    this.thirdButton = thirdButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent. A true attachToParent
    // adds it separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go message, fifth, fourth, divider, third, first, second, footer, each setting id
    // first. A missing third_button leaves id at R.id.third_button after four successful lookups,
    // and the last three are never searched.
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.fifth_button;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }
      id = R.id.fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Reached only when all eight children are non-null. The cast requires a LinearLayout root.
      return new FragmentPaymentOptionsDialogBinding((LinearLayout) rootView, messageText,
          fifthButton, fourthButton, dividerView, thirdButton, firstButton, secondButton,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
