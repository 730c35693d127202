/*
 * Wraps an already-inflated row layout and gives typed access to its button, container, label,
 * value, note and divider views. The caller passes the root view to bind, which looks up each
 * child by id in a fixed order. It returns a binding that holds the root and every child, or
 * throws if any child is absent. No inflate method is offered, so the caller must inflate the
 * layout before binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Instances are created only by bind, and every field is final, so a binding always refers to the
 * views it found at bind time.
 */
public final class ActionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final View dividerView;

  private ActionRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionButton,
      @NonNull LinearLayout container, @NonNull TextView labelView, @NonNull TextView valueView,
      @NonNull TextView noteView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.labelView = labelView;
    this.valueView = valueView;
    this.noteView = noteView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so on a break it names the first view that
    // was not found; later ids are never checked.
    missingId: {
      id = ResourceIds.actionRowButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.actionRowContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.actionRowLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.actionRowValue;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ResourceIds.actionRowNote;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = ResourceIds.actionRowDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActionRowBinding((LinearLayout) rootView, actionButton, container, labelView,
          valueView, noteView, dividerView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
