/*
 * Binds an existing bottom-sheet view tree, rooted at a FrameLayout, to typed fields for its two
 * buttons, its drag handle, its footer row and a nested content section. bind looks up each
 * required child by resource id in a fixed order. It stops at the first one missing and throws
 * with that id's resource name. The content-section child is wrapped by ItemContentBinding.bind,
 * so its own children are checked before the footer is searched.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import app.res.ResourceIds;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final Button cancelButton;

  /**
   * Holds the nested binding rather than the raw view; its root is the LinearLayout found under
   * content_section.
   */
  @NonNull
  public final ItemContentBinding contentSection;

  @NonNull
  public final LinearLayout footerLayout;

  private BottomSheetBinding(@NonNull FrameLayout root, @NonNull Button confirmButton,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull Button cancelButton,
      @NonNull ItemContentBinding contentSection, @NonNull LinearLayout footerLayout) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.dragHandle = dragHandle;
    this.cancelButton = cancelButton;
    this.contentSection = contentSection;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this block leaves
    // id naming the view that was missing, for example drag_handle when the confirm button exists
    // but the handle does not.
    missingId: {
      id = ResourceIds.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = ResourceIds.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.content_section;
      View contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }
      // A failure inside this nested bind throws from there with the inner child's name, so
      // footer_layout is never looked up in that case.
      ItemContentBinding bindingContentSection = ItemContentBinding.bind(contentSection);

      id = ResourceIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The FrameLayout cast means bind requires a FrameLayout root; any other root type fails
      // with ClassCastException even when every child exists.
      return new BottomSheetBinding((FrameLayout) rootView, confirmButton, dragHandle, cancelButton,
          bindingContentSection, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
