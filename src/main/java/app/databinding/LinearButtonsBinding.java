/*
 * Holds typed references to a Button, a TextView and two LinearLayout containers inside a
 * LinearLayout root. bind alone builds it: the caller supplies the inflated tree, and the four
 * children are looked up by id in field order. The first missing one is named in the thrown
 * exception.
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

public final class LinearButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout joinContainer;

  @NonNull
  public final LinearLayout pointsContainer;

  private LinearButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button joinButton,
      @NonNull TextView pointsText, @NonNull LinearLayout joinContainer,
      @NonNull LinearLayout pointsContainer) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.pointsText = pointsText;
    this.joinContainer = joinContainer;
    this.pointsContainer = pointsContainer;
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
    // Each null lookup breaks to the throw with id still set. For example, if linearButtonsButton
    // and linearButtonsText exist but linearButtonsFirstLayout does not, the message names
    // linearButtonsFirstLayout and the last lookup is skipped.
    missingId: {
      id = ResourceIds.linearButtonsButton;
      // The field name differs from the id name; the id linearButtonsButton is what the layout
      // must contain.
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = ResourceIds.linearButtonsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = ResourceIds.linearButtonsFirstLayout;
      LinearLayout joinContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinContainer == null) {
        break missingId;
      }

      id = ResourceIds.linearButtonsSecondLayout;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      // The root cast runs last, after all four children are found.
      return new LinearButtonsBinding((LinearLayout) rootView, joinButton, pointsText, joinContainer,
          pointsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
