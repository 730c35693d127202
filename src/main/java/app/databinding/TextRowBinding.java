/*
 * Binds the text-row layout: four MaterialTextView fields, an info LinearLayout and a divider View
 * under a ConstraintLayout root. inflate builds from LayoutIds.textRow and passes the root to
 * bind. bind finds the six children in order and throws a NullPointerException naming the first
 * one absent. The root is neither looked up nor reused as a field; it is cast once when the
 * binding is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from ResourceIds.titleText3, and subtitleText from ResourceIds.subtitleText2. These
   * fields share names with fields in the other bindings but are read from different IDs.
   */
  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView valueText;

  public final MaterialTextView captionText;

  public final LinearLayout infoContainer;

  /**
   * Typed as plain View, so no cast is done and the view can be of any class.
   */
  public final View dividerView;

  private TextRowBinding(ConstraintLayout rootView, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView valueText,
      MaterialTextView captionText, LinearLayout infoContainer,
      View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.infoContainer = infoContainer;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The new root, not parent, comes back because inflate is told not to attach. addView attaches
    // on request and needs a non-null parent then.
    View root = inflater.inflate(LayoutIds.textRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextRowBinding bind(View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported ID. Example: with valueText and dividerView both
      // missing, titleText and subtitleText are found and the message names valueText.
      id = ResourceIds.titleText3;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText2;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.infoContainer;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a wrong root type appears
      // here as ClassCastException.
      return new TextRowBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText,
          captionText, infoContainer, dividerView);
    }
    // getResourceName maps the failed ID to its package:type/entry name, or throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
