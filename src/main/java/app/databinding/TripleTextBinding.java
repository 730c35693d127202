/*
 * Binds three required text views inside a container; inflate puts the layout's views directly
 * into the parent and binds the parent, so the returned binding's root is that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class TripleTextBinding implements ViewBinding {
  /**
   * Plain View with no cast; bind works on any root that holds the three ids.
   */
  private final View rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private TripleTextBinding(View rootView2, TextView firstText, TextView secondText,
      TextView thirdText) {
    this.rootView = rootView2;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TripleTextBinding bind(View rootView) {
    int id;
    // Searches first_text, second_text, then detail_text; the first null leaves the block with id
    // naming that view, so with second_text and detail_text both absent the message names
    // second_text.
    missingId: {
      id = ResourceIds.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new TripleTextBinding(rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate into the given parent and bind the parent.
   */
  public static TripleTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind is then run on parent; a null parent is
    // already rejected above.
    inflater.inflate(ResourceLayouts.triple_text, parent);
    return TripleTextBinding.bind(parent);
  }
}
