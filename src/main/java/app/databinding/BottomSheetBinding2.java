/*
 * Holds typed references to the children of a bottom-sheet layout whose root is a LinearLayout.
 * inflate builds the view tree from ResourceIdsD.bottom_sheet and hands it to bind. bind looks up
 * seven required children by id, builds one of them into a ProductSummaryBinding, and either
 * returns a fully populated instance or throws. All fields are final and are set once in the
 * private constructor, so an instance exists only when every lookup succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import app.res.ResourceIds;
import app.res.ResourceIdsD;

public final class BottomSheetBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id bBack; button1 below comes from closeButton.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ImageView image;

  /**
   * Holds the binding built from the view with id ll, not that view itself.
   */
  @NonNull
  public final ProductSummaryBinding innerBinding;

  @NonNull
  public final TextView textView;

  /**
   * Bound from id title_bs, while textView comes from textView3.
   */
  @NonNull
  public final TextView textView1;

  private BottomSheetBinding2(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull ImageView image, @NonNull ProductSummaryBinding innerBinding,
      @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.dragHandle = dragHandle;
    this.image = image;
    this.innerBinding = innerBinding;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout's own root rather
    // than parent, and parent still supplies layout params. When attachToParent is true, parent
    // must be non-null here.
    View root = inflater.inflate(ResourceIdsD.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = ResourceIds.bBack;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = ResourceIds.sheetImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.ll;
      View innerBinding = ViewBindings.findChildViewById(rootView, id);
      if (innerBinding == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before textView3 and title_bs are
      // checked.
      ProductSummaryBinding binding_innerBinding = ProductSummaryBinding.bind(innerBinding);

      id = ResourceIds.textView3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.title_bs;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other class throws
      // ClassCastException.
      return new BottomSheetBinding2((LinearLayout) rootView, button, button1, dragHandle, image,
          binding_innerBinding, textView, textView1);
    }
    // Reached only by a break, so id names the missing child; for example, a layout without
    // closeButton reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
