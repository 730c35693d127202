/*
 * Binds a countdown layout: bind searches eight required children (four digit views, a label and
 * three separators) in a fixed order and throws on the first one missing, and inflate creates the
 * tree, optionally attaches it to the parent, then calls bind. Each field is typed, so a view of
 * another type under its id throws ClassCastException at the assignment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.SEACountDownTimerDigits;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class CountDownTimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Four digit views in days, hours, minutes, seconds order, each found under its own id.
   */
  public final SEACountDownTimerDigits digitsDays;

  public final SEACountDownTimerDigits digitsHours;

  public final SEACountDownTimerDigits digitsMinutes;

  public final SEACountDownTimerDigits digitsSeconds;

  public final TextView label;

  /**
   * The three separators are plain Views; bind only checks that they exist.
   */
  public final View separatorOne;

  public final View separatorTwo;

  public final View separatorThree;

  private CountDownTimerBinding(ConstraintLayout rootView2, SEACountDownTimerDigits digitsDays,
      SEACountDownTimerDigits digitsHours, SEACountDownTimerDigits digitsMinutes,
      SEACountDownTimerDigits digitsSeconds, TextView label, View separatorOne, View separatorTwo,
      View separatorThree) {
    this.rootView = rootView2;
    this.digitsDays = digitsDays;
    this.digitsHours = digitsHours;
    this.digitsMinutes = digitsMinutes;
    this.digitsSeconds = digitsSeconds;
    this.label = label;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CountDownTimerBinding bind(View rootView) {
    int id;
    // Lookups run days first and separator_three last; since the block exits at the first null, a
    // tree missing both digits_days and digits_seconds is reported as missing digits_days only.
    missingId: {
      id = ResourceIds.digits_days;
      SEACountDownTimerDigits digitsDays = ViewBindings.findChildViewById(rootView, id);
      if (digitsDays == null) {
        break missingId;
      }

      id = ResourceIds.digits_hours;
      SEACountDownTimerDigits digitsHours = ViewBindings.findChildViewById(rootView, id);
      if (digitsHours == null) {
        break missingId;
      }

      id = ResourceIds.digits_minutes;
      SEACountDownTimerDigits digitsMinutes = ViewBindings.findChildViewById(rootView, id);
      if (digitsMinutes == null) {
        break missingId;
      }

      id = ResourceIds.digits_seconds;
      SEACountDownTimerDigits digitsSeconds = ViewBindings.findChildViewById(rootView, id);
      if (digitsSeconds == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.separator_one;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = ResourceIds.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = ResourceIds.separator_three;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all eight lookups, so a wrong root type is
      // reported only when every child exists.
      return new CountDownTimerBinding((ConstraintLayout) rootView, digitsDays, digitsHours,
          digitsMinutes, digitsSeconds, label, separatorOne, separatorTwo, separatorThree
          );
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static CountDownTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; when
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.se_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
