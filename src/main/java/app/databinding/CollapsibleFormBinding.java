/*
 * Holds typed references to a form with a Button, a CollapsibleViewHandler, a
 * ValidationEnabledEditText and a LinearLayout under a LinearLayout root. There is no inflate
 * here, so bind takes a view tree the caller has already built. It checks the four children by id
 * in that order and throws, naming the first absent one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.CollapsibleViewHandler;
import com.vallario.app.customViews.ValidationEnabledEditText;

import app.res.ResourceIds;

public final class CollapsibleFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CollapsibleViewHandler collapsibleView;

  @NonNull
  public final ValidationEnabledEditText textInput;

  @NonNull
  public final LinearLayout layout;

  private CollapsibleFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CollapsibleViewHandler collapsibleView,
      @NonNull ValidationEnabledEditText textInput, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.button = button;
    this.collapsibleView = collapsibleView;
    this.textInput = textInput;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // A null lookup breaks here with id still holding that lookup's id; for instance, a missing
    // textInput stops the checks before the layout lookup, and its name appears in the message.
    missingId: {
      id = ResourceIds.formButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.formCollapsibleView;
      // Custom view types get the same generic lookup; a view with this id but of another class
      // fails with ClassCastException.
      CollapsibleViewHandler collapsibleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleView == null) {
        break missingId;
      }

      id = ResourceIds.textInput;
      ValidationEnabledEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ResourceIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new CollapsibleFormBinding((LinearLayout) rootView, button, collapsibleView, textInput,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
