/*
 * Binds a tag strip layout whose views are inflated straight into a caller-supplied parent.
 * inflate merges ResourceLayouts.flex_tags into that parent and then binds the parent itself, so
 * the parent becomes the binding's root. bind requires four descendants and throws
 * NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import res.ResourceLayouts;

public final class FlexTagsBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it; after inflate it is the parent that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final FlexboxLayout tagGroup;

  private FlexTagsBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull ShapeableImageView iconView, @NonNull TextView labelView,
      @NonNull FlexboxLayout tagGroup) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.labelView = labelView;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time, failing with the message "parent" before any
    // inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are inflated straight into the parent, which then serves as the root.
    inflater.inflate(ResourceLayouts.flex_tags, parent);
    // Binding the parent means lookups cover all of its descendants, including views it already
    // held before this call.
    return bind(parent);
  }

  @NonNull
  public static FlexTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a miss leaves it naming the absent view for the exception
      // after the block.
      id = ResourceIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.tagGroup;
      FlexboxLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      return new FlexTagsBinding(rootView, container, iconView, labelView, tagGroup);
    }
    // The message carries the resource name of the first missing id, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
