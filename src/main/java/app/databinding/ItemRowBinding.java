/*
 * Binds a layout with a LinearLayout root holding an image, two text views and a button, and can
 * inflate that layout on request. The one-argument inflate forwards to the three-argument form
 * with no parent and no attaching. That form inflates, adds the root to the parent if asked, and
 * passes the root to bind. bind resolves the four children by ID before building the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  private ItemRowBinding(@NonNull LinearLayout root, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull Button actionButton, @NonNull TextView subtitleText) {
    this.root = root;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID below.
    int id;
    // Lookups run image, title, button, subtitle, and the first absent one ends the block. The
    // LinearLayout cast happens only after all four are found.
    missingId: {
      id = ResourceIds.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The button is matched by rowButtonId, a different constant from the actionButtonId that
      // the overlay bindings use.
      id = ResourceIds.rowButtonId;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemRowBinding((LinearLayout) rootView, iconImage, titleText, actionButton,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, nothing is added anywhere, and the caller is left to attach
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemRowLayout, parent, false);
    // parent is marked @Nullable, but passing true with a null parent reaches addView on null and
    // throws NullPointerException, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
