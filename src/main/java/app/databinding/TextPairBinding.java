/*
 * Binds two required text views found inside a container; inflate adds the layout's views straight
 * into the parent and binds the parent, so getRoot returns the parent itself.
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

public final class TextPairBinding implements ViewBinding {
  private final View rootView;

  public final TextView firstText;

  public final TextView secondText;

  private TextPairBinding(View rootView2, TextView firstText, TextView secondText) {
    this.rootView = rootView2;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TextPairBinding bind(View rootView) {
    int id;
    // The first text is searched before detail_text, so the message names pair_first_text when
    // both are missing.
    missingId: {
      id = ResourceIds.pair_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TextPairBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate into the given parent and bind the parent.
   */
  public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front with the message parent, since the layout is inflated
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceLayouts.text_pair, parent);
    // bind receives parent, not a new view, because the two-argument inflate attached the views to
    // parent.
    return TextPairBinding.bind(parent);
  }
}
