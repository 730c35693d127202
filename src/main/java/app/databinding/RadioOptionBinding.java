/*
 * Gives typed access to radioOption content that is inflated straight into a caller's parent.
 * inflate attaches the layout to that parent and binds it. bind finds the radio button, three text
 * views and a frame container by id, throwing on the first one absent. Because the parent is the
 * root, every lookup searches all of the parent's children, not only the newly inflated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds radioOption into a parent supplied by the caller. That parent, not an inflated view, is
 * the root returned by getRoot().
 */
public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final FrameLayout container;

  private RadioOptionBinding(@NonNull View rootView, @NonNull MaterialRadioButton radioButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with a named exception
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(LayoutIds.radioOption, parent);
    // If parent already holds views with these ids, for example from an earlier inflate into the
    // same parent, each lookup may resolve to the earlier view.
    return bind(parent);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // A missing child breaks to the throw below with its id still in id. For example, without the
    // container, id ends as ResourceIds.radioOptionContainer.
    missingId: {
      id = ResourceIds.radioOptionButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ResourceIds.radioOptionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.radioOptionSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.radioOptionDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.radioOptionContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new RadioOptionBinding(rootView, radioButton, titleText, subtitleText, detailText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
