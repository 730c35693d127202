/*
 * Binds a layout rooted in a ScrollView that holds a button and a list: inflate creates the tree
 * detached, optionally attaches it, and bind requires both children before building the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import app.res.ResourceLayouts;

public final class ScrollListBinding implements ViewBinding {
  private final ScrollView rootView;

  public final MaterialButton button;

  public final RecyclerView list;

  private ScrollListBinding(ScrollView rootView2, MaterialButton button, RecyclerView list) {
    this.rootView = rootView2;
    this.button = button;
    this.list = list;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollListBinding bind(View rootView) {
    int id;
    // The button is searched first, so if both are missing the message names list_button, not
    // list.
    missingId: {
      id = ResourceIds.list_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Cast to ScrollView after both lookups; a root of another type then throws
      // ClassCastException.
      return new ScrollListBinding((ScrollView) rootView, button, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView; otherwise the parent only
    // supplies layout params.
    View root = inflater.inflate(ResourceLayouts.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
