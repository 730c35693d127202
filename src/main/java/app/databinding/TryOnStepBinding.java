/*
 * Gives calling code one object through which to reach every view of a try-on step after
 * inflation. inflate builds the layout without attaching it, optionally adds it to parent, and
 * passes the root to bind; bind looks up nine children by ID and aborts with a
 * NullPointerException naming the first absent one. Three fields are plain View, so any widget
 * class with those IDs satisfies them, while the others must match their declared class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

/**
 * Binding for try_on_step: one try-on step's labels, dividers, state icons and status text.
 */
public final class TryOnStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepOneLabel;

  /**
   * Plain View type: bind accepts whatever widget carries step_one_divider, and callers can use
   * only View methods on it without casting.
   */
  @NonNull
  public final View stepOneDivider;

  @NonNull
  public final TextView stepTwoLabel;

  @NonNull
  public final View stepTwoDivider;

  @NonNull
  public final ImageView pendingIcon;

  @NonNull
  public final ImageView fulfilledIcon;

  /**
   * processingIndicator and processingView are separate lookups; nothing here ties their
   * visibility to pendingIcon or fulfilledIcon, so any state switching is done by callers.
   */
  @NonNull
  public final ProgressBar processingIndicator;

  @NonNull
  public final View processingView;

  @NonNull
  public final TextView statusText;

  private TryOnStepBinding(@NonNull LinearLayout rootView, @NonNull TextView stepOneLabel, @NonNull View stepOneDivider, @NonNull TextView stepTwoLabel, @NonNull View stepTwoDivider, @NonNull ImageView pendingIcon, @NonNull ImageView fulfilledIcon, @NonNull ProgressBar processingIndicator, @NonNull View processingView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.stepOneLabel = stepOneLabel;
    this.stepOneDivider = stepOneDivider;
    this.stepTwoLabel = stepTwoLabel;
    this.stepTwoDivider = stepTwoDivider;
    this.pendingIcon = pendingIcon;
    this.fulfilledIcon = fulfilledIcon;
    this.processingIndicator = processingIndicator;
    this.processingView = processingView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryOnStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the step's LinearLayout and not
    // parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.try_on_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryOnStepBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still holding the ID just tried; for a layout lacking
    // processing_view the message ends with that resource name and status_text is never searched.
    missingId: {
      id = R.id.step_one_label;
      TextView stepOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepOneLabel == null) {
        break missingId;
      }

      id = R.id.step_one_divider;
      View stepOneDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepOneDivider == null) {
        break missingId;
      }

      id = R.id.step_two_label;
      TextView stepTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoLabel == null) {
        break missingId;
      }

      id = R.id.step_two_divider;
      View stepTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoDivider == null) {
        break missingId;
      }

      id = R.id.pending_icon;
      ImageView pendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingIcon == null) {
        break missingId;
      }

      id = R.id.fulfilled_icon;
      ImageView fulfilledIcon = ViewBindings.findChildViewById(rootView, id);
      if (fulfilledIcon == null) {
        break missingId;
      }

      id = R.id.processing_indicator;
      ProgressBar processingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processingIndicator == null) {
        break missingId;
      }

      id = R.id.processing_view;
      View processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Ten arguments in the constructor's order; several share a type, so a swap would still
      // compile.
      return new TryOnStepBinding((LinearLayout) rootView, stepOneLabel, stepOneDivider, stepTwoLabel, stepTwoDivider, pendingIcon, fulfilledIcon, processingIndicator, processingView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
