/*
 * Binds the item-details layout. inflate creates the tree from LayoutIds.itemDetails, and bind
 * resolves two images and six text views under the root into final fields. Lookups run in a fixed
 * order, leftImage first and label6Text last. The first lookup that returns null stops the search
 * and decides which ID the thrown message names. The root itself is never looked up, only cast to
 * ConstraintLayout once every child has been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. When inflate was asked not to attach, callers must add this view to a
   * parent themselves.
   */
  private final ConstraintLayout rootView;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView label1Text;

  public final TextView label2Text;

  public final TextView label3Text;

  public final TextView label4Text;

  public final TextView label5Text;

  public final TextView label6Text;

  private ItemDetailsBinding(ConstraintLayout rootView, ImageView leftImage,
      ImageView rightImage, TextView label1Text, TextView label2Text,
      TextView label3Text, TextView label4Text, TextView label5Text,
      TextView label6Text) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate gets false so that it returns the new root rather than parent; addView then attaches
    // it only on request. With attachToParent true, a null parent throws NullPointerException
    // here.
    View root = inflater.inflate(LayoutIds.itemDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated root and creates no views, so it can bind a tree inflated
   * elsewhere.
   */
  public static ItemDetailsBinding bind(View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Example: if label1Text and label4Text were both absent, leftImage and rightImage would be
      // found and the label1Text lookup would return null. The exception would then name
      // label1Text's ID only.
      id = ResourceIds.leftImage;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.rightImage;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.label1Text;
      TextView label1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = ResourceIds.label2Text;
      TextView label2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = ResourceIds.label3Text;
      TextView label3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = ResourceIds.label4Text;
      TextView label4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = ResourceIds.label5Text;
      TextView label5Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = ResourceIds.label6Text;
      TextView label6Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      // This cast runs only after all eight children are found, so a root of the wrong type shows
      // up here as ClassCastException.
      return new ItemDetailsBinding((ConstraintLayout) rootView, leftImage, rightImage, label1Text,
          label2Text, label3Text, label4Text, label5Text, label6Text);
    }
    // id still holds the ID of the failed lookup. getResourceName gives its package:type/entry
    // name, or throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
