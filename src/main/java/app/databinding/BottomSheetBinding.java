/*
 * Binds a layout with a LinearLayout root that holds two buttons and a drag handle, and can
 * inflate that layout itself. inflate creates the view tree, optionally adds it to the parent,
 * then hands the new root to bind. bind finds the three children by ID and builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  private BottomSheetBinding(@NonNull LinearLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull BottomSheetDragHandleView dragHandle) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks the first button, then the second, then the drag handle, and stops at the first one it
   * cannot find. The root is cast to LinearLayout only once all three exist.
   */
  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID below.
    int id;
    missingId: {
      id = ResourceIds.firstButtonId;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.secondButtonId;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.dragHandleId;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      return new BottomSheetBinding((LinearLayout) rootView, firstButton, secondButton, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while the call returns
    // the inflated root itself, not the parent, so bind receives the layout's own root.
    View root = inflater.inflate(LayoutIds.bottomSheetLayout, parent, false);
    // Adding the view by hand keeps the returned root the same whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
