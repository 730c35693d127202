/*
 * Binds the buttons_bottom_sheet layout, a LinearLayout holding five buttons, a drag handle,
 * title, divider, message and footer text, into final fields so callers reach each view without
 * repeated lookups. inflate builds the view tree from the layout, optionally adds it to the
 * parent, then hands the root to bind. bind looks up each required child by resource id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id. Only when all ten are found does it build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ButtonsBottomSheetBinding implements ViewBinding {
  /**
   * The layout's own LinearLayout, returned by getRoot; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final TextView footerText;

  private ButtonsBottomSheetBinding(@NonNull LinearLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull Button fifthButton, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull TextView titleText, @NonNull View dividerView, @NonNull MaterialTextView messageText,
      @NonNull TextView footerText) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.dragHandle = dragHandle;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view, so the returned view is always the layout's root and never the
    // parent itself.
    View root = inflater.inflate(LayoutIds.buttons_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsBottomSheetBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id that
    // was not found; for example, if the first two buttons are found but thirdButton is not, the
    // message names the third button's id.
    int id;
    missingId: {
      id = ResourceIds.firstButton;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, and each null check below relies on that.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.fourthButton;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.fifthButton;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = ResourceIds.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The title uses the sheetTitleText id rather than one matching the field name, so renaming
      // the id in the layout means changing this line, not the field.
      id = ResourceIds.sheetTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ButtonsBottomSheetBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, dragHandle, titleText, dividerView, messageText,
          footerText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
