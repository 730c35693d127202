/*
 * Gives typed access to the views of the datePickerForm2 layout: two buttons, a validated date
 * picker, two images and three text views. inflate creates the root and defers to bind. bind finds
 * each child by id, in the order the fields are declared, and throws on the first missing one,
 * naming its resource. The constructor is private, so every instance comes from bind with all
 * references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallario.app.customViews.ValidationEnabledDatePicker;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The binding only stores references. Reading or validating the date is left to
 * ValidationEnabledDatePicker and the callers.
 */
public final class DatePickerFormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The custom picker type is fixed here. A view of another class under this id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final ValidationEnabledDatePicker datePicker;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Reached only from bind, after every lookup returned non-null.
   */
  private DatePickerFormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ValidationEnabledDatePicker datePicker, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull TextView titleText, @NonNull Button button1,
      @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.button = button;
    this.datePicker = datePicker;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.titleText = titleText;
    this.button1 = button1;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.datePickerForm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerFormBinding2 bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Each null result breaks to the throw below. For example, with no subtitle view, id ends as
    // ResourceIds.datePickerFormSubtitle.
    missingId: {
      id = ResourceIds.datePickerFormButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.datePickerFormPicker;
      ValidationEnabledDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = ResourceIds.datePickerFormImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.datePickerFormImage1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.datePickerFormTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.datePickerFormButton1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.datePickerFormSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.datePickerFormDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed. A root of another type throws
      // ClassCastException here.
      return new DatePickerFormBinding2((ConstraintLayout) rootView, button, datePicker, imageView,
          imageView1, titleText, button1, subtitleText, detailText);
    }
    // Reached only through a break, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
