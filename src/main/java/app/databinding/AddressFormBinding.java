/*
 * Gives typed access to the views of the addressForm layout, so callers can reach each child
 * without their own lookups. inflate builds the view tree and passes its root to bind. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. The private constructor sets every field once, so a binding exists
 * only when all of its views were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.customViews.ValidationEnabledEditText;
import com.vallario.app.customViews.ValidationEnabledSpinner;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only through inflate or bind. Each public field names a child of the root,
 * and the root itself is reached through getRoot().
 */
public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ValidationEnabledEditText input1;

  @NonNull
  public final ValidationEnabledEditText input2;

  @NonNull
  public final ValidationEnabledEditText input3;

  @NonNull
  public final ValidationEnabledEditText input4;

  @NonNull
  public final ValidationEnabledEditText input5;

  @NonNull
  public final ValidationEnabledEditText input6;

  /**
   * The only custom spinner here. The other validated inputs are ValidationEnabledEditText fields,
   * with input7 placed after the spinner in lookup order.
   */
  @NonNull
  public final ValidationEnabledSpinner spinner;

  @NonNull
  public final ValidationEnabledEditText input7;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bound to the shared progress id rather than an addressForm id. CollapsibleDetailBinding binds
   * the same id as a ProgressBar, so each layout decides the view's type.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field ever holds null.
   */
  private AddressFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Barrier barrier, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout layout, @NonNull ValidationEnabledEditText input1,
      @NonNull ValidationEnabledEditText input2, @NonNull ValidationEnabledEditText input3,
      @NonNull ValidationEnabledEditText input4, @NonNull ValidationEnabledEditText input5,
      @NonNull ValidationEnabledEditText input6, @NonNull ValidationEnabledSpinner spinner,
      @NonNull ValidationEnabledEditText input7, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.button = button;
    this.barrier = barrier;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.checkBox = checkBox;
    this.layout = layout;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.spinner = spinner;
    this.input7 = input7;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can supply layout params while the
    // attaching is left to the next step.
    View root = inflater.inflate(LayoutIds.addressForm, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached, because it searches only the
    // root's own children.
    return bind(root);
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, past the return, to the throw below, while id
    // still holds the failing id. For example, if input3 is absent, id equals
    // ResourceIds.addressFormInput3 and the message names that resource.
    missingId: {
      id = ResourceIds.addressFormButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.addressFormBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.addressFormButton1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormButton2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormButton3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormCheckBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.addressFormLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.addressFormInput1;
      ValidationEnabledEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormInput2;
      ValidationEnabledEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormInput3;
      ValidationEnabledEditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormInput4;
      ValidationEnabledEditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormInput5;
      ValidationEnabledEditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormInput6;
      ValidationEnabledEditText input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = ResourceIds.addressFormSpinner;
      ValidationEnabledSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ResourceIds.addressFormInput7;
      ValidationEnabledEditText input7 = ViewBindings.findChildViewById(rootView, id);
      if (input7 == null) {
        break missingId;
      }

      // The toolbar id, like the progress id below, has no addressForm prefix and is also looked
      // up in CollapsibleDetailBinding.
      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new AddressFormBinding((ConstraintLayout) rootView, button, barrier, button1, button2,
          button3, checkBox, layout, input1, input2, input3, input4, input5, input6, spinner,
          input7, toolbar, frameLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
