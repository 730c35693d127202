package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Binding with bind only: the caller inflates the layout and passes a LinearLayout root. All four
 * children are required.
 */
public final class LinearButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  private LinearButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView text, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order; the first one that returns null skips the rest, and its id is
      // the one reported.
      id = ResourceIds.linearButtonsButton;
      Button button = ViewBindings.findChildView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.linearButtonsText;
      TextView text = ViewBindings.findChildView(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.linearButtonsFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildView(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.linearButtonsSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildView(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new LinearButtonsBinding((LinearLayout) rootView, button, text, firstLayout,
          secondLayout);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
