/*
 * Binds a panel whose root is a LinearLayout and exposes fourteen of its children: two buttons,
 * five labels, two values, a total text and four row layouts. bind checks all fourteen IDs in a
 * fixed order and passes the views to the private constructor in that same order. The binding then
 * keeps the references unchanged. There is no inflate method here, so the caller must obtain the
 * root view first.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private and takes every child as a
 * non-null argument.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  /**
   * The argument order must match the call in bind exactly. Many parameters share the type
   * TextView or LinearLayout, so swapping two of them would still compile but tie a field to the
   * wrong view.
   */
  private DetailPanelBinding(@NonNull LinearLayout root, @NonNull Button firstButton,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull Button secondButton,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull TextView totalText, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour) {
    this.root = root;
    this.firstButton = firstButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.secondButton = secondButton;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.totalText = totalText;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The lookups follow the constructor's parameter order, and the first null ends the block. A
   * layout missing both labelTwo and rowFour reports only labelTwo's ID, because rowFour is never
   * reached. The cast to LinearLayout runs only after all fourteen lookups succeed.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID below.
    int id;
    missingId: {
      // The buttons here are matched by detailFirstButtonId and detailSecondButtonId, not by the
      // firstButtonId and secondButtonId constants that BottomSheetBinding looks up.
      id = ResourceIds.detailFirstButtonId;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.labelOneId;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.labelTwoId;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.labelThreeId;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.labelFourId;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.labelFiveId;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondButtonId;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.valueOneId;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ResourceIds.valueTwoId;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ResourceIds.rowOneId;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.rowTwoId;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.totalTextId;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.rowThreeId;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ResourceIds.rowFourId;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      return new DetailPanelBinding((LinearLayout) rootView, firstButton, labelOne, labelTwo,
          labelThree, labelFour, labelFive, secondButton, valueOne, valueTwo, rowOne, rowTwo,
          totalText, rowThree, rowFour);
    }
    // The message is built from the resource name of id, which the last assignment before the
    // break left on the missing view's constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
