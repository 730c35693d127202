/*
 * Gives typed access to eight required children of a ConstraintLayout-rooted layout. inflate
 * creates the tree from ResourceIdsD.constraint and passes it to bind. bind resolves each child by
 * id in a fixed order and throws on the first one that is absent. On success the private
 * constructor stores every reference in a final field, and getRoot returns the same view that was
 * bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIdsD;

public final class ConstraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Bound from id card, a ConstraintLayout nested inside the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  /**
   * Bound from id btLike; actionButton comes from btAccount and button from button.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Button actionButton;

  private ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout layout, @NonNull ImageView image, @NonNull Button button1,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.image = image;
    this.button1 = button1;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand means root is always the inflated layout's
    // own root, which bind then casts. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(ResourceIdsD.constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this block skips the constructor call and reaches the error path, with id set
    // to the lookup that failed.
    missingId: {
      id = ResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id is never matched
      // here.
      id = ResourceIds.card;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.btLike;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.btAccount;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout, as produced by inflate.
      return new ConstraintBinding((ConstraintLayout) rootView, button, layout, image, button1,
          firstText, secondText, thirdText, actionButton);
    }
    // Example: if btLike is absent, the first three lookups pass, id holds btLike, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
