/*
 * Binds the views of the date picker form layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds ResourceLayouts.date_picker_form, attaches it to a
 * parent only when asked, and hands the root to bind. bind searches the root for thirteen required
 * ids in a fixed order. It either constructs the binding or throws NullPointerException naming the
 * first absent id. The binding holds nothing but these view references, and the private
 * constructor means inflate and bind are the only ways to obtain one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import res.ResourceLayouts;

import com.vallario.app.customViews.ValidationEnabledDatePicker;

public final class DatePickerFormBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root it is given to that type; getRoot
   * returns this same reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayoutDate;

  @NonNull
  public final ValidationEnabledDatePicker datePicker;

  @NonNull
  public final ImageView imageViewCalendar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvMonthYear2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button tvrResetButton;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private DatePickerFormBinding(@NonNull NestedScrollView rootView, @NonNull Button cancelButton,
      @NonNull ConstraintLayout constraintLayoutDate, @NonNull ValidationEnabledDatePicker datePicker,
      @NonNull ImageView imageViewCalendar, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvDate, @NonNull TextView tvMonthYear,
      @NonNull TextView tvMonthYear2, @NonNull TextView tvTime, @NonNull Button submitButton,
      @NonNull Button tvrResetButton, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.constraintLayoutDate = constraintLayoutDate;
    this.datePicker = datePicker;
    this.imageViewCalendar = imageViewCalendar;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.tvDate = tvDate;
    this.tvMonthYear = tvMonthYear;
    this.tvMonthYear2 = tvMonthYear2;
    this.tvTime = tvTime;
    this.submitButton = submitButton;
    this.tvrResetButton = tvrResetButton;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself while still letting a
    // non-null parent supply layout params for the root; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(ResourceLayouts.date_picker_form, parent, false);
    // A true flag requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerFormBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so when the labelled block is left early, id still
    // holds the view that was absent and the message after the block can name it.
    int id;
    missingId: {
      id = ResourceIds.cancel_button;
      // Lookups run in declaration order and stop at the first miss: if datePicker and tvTime were
      // both absent, only datePicker would be reported, because its check is third and the block
      // exits there. A view found under this id but of another class fails the assignment with
      // ClassCastException rather than reaching the null check.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout_date;
      ConstraintLayout constraintLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDate == null) {
        break missingId;
      }

      id = ResourceIds.datePicker;
      ValidationEnabledDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = ResourceIds.imageViewCalendar;
      ImageView imageViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalendar == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tvMonthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = ResourceIds.tvMonthYear2;
      TextView tvMonthYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear2 == null) {
        break missingId;
      }

      id = ResourceIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.tvr_reset_button;
      Button tvrResetButton = ViewBindings.findChildViewById(rootView, id);
      if (tvrResetButton == null) {
        break missingId;
      }

      id = ResourceIds.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's root to
      // be a NestedScrollView, otherwise it throws ClassCastException.
      return new DatePickerFormBinding((NestedScrollView) rootView, cancelButton,
          constraintLayoutDate, datePicker, imageViewCalendar, linearLayout3, linearLayout4, tvDate,
          tvMonthYear, tvMonthYear2, tvTime, submitButton, tvrResetButton, viewContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tvTime
    // is reported by a name ending in id/tvTime rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
