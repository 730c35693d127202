/*
 * Holds typed references to the ten views of a button grid whose root is a LinearLayout. Only bind
 * is offered, so the caller passes in a view tree it has already inflated. bind looks each child
 * up by id in field order and builds the binding through the private constructor when all of them
 * exist. Otherwise it throws, naming the first one it could not find. The fields are final and
 * fixed once bind returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ButtonGridBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  private ButtonGridBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button secondButton, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull Button thirdButton, @NonNull TextView thirdText, @NonNull LinearLayout firstLayout,
      @NonNull TextView fourthText, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdButton = thirdButton;
    this.thirdText = thirdText;
    this.firstLayout = firstLayout;
    this.fourthText = fourthText;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // Every null result breaks out of this block, skipping the constructor, and id then names the
    // first missing view in lookup order. For example, if only gridThirdText were absent, the five
    // earlier lookups would succeed and the message would report gridThirdText.
    missingId: {
      id = ResourceIds.gridButton;
      // findChildViewById is generic; if a view with this id exists but is not a Button, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.gridFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.gridSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.gridThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.gridFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.gridFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.gridSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException only when every child was found.
      return new ButtonGridBinding((LinearLayout) rootView, button, secondButton, firstText,
          secondText, thirdButton, thirdText, firstLayout, fourthText, secondLayout, thirdLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
