/*
 * Gives typed access to a store list item: four text views, a MaterialCheckBox, an icon and two
 * nested LinearLayouts under a LinearLayout root. inflate turns store_item into a view tree and
 * delegates to bind, which walks the eight IDs in order and returns a binding only when every one
 * resolves. The fields are final and public, so a holder can keep one binding per item view and
 * read its children without repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.R;

public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView selectAsPrimaryTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Only the view reference is held; the binding reads and writes no checked state, so callers own
   * any checkbox listener and its state.
   */
  @NonNull
  public final MaterialCheckBox selectCheckBox;

  @NonNull
  public final ImageView storeIconImageView;

  @NonNull
  public final LinearLayout primaryLayout;

  @NonNull
  public final LinearLayout selectLayout;

  private StoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceTextView,
      @NonNull TextView selectAsPrimaryTextView, @NonNull TextView nameTextView,
      @NonNull TextView addressTextView, @NonNull MaterialCheckBox selectCheckBox,
      @NonNull ImageView storeIconImageView, @NonNull LinearLayout primaryLayout,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.distanceTextView = distanceTextView;
    this.selectAsPrimaryTextView = selectAsPrimaryTextView;
    this.nameTextView = nameTextView;
    this.addressTextView = addressTextView;
    this.selectCheckBox = selectCheckBox;
    this.storeIconImageView = storeIconImageView;
    this.primaryLayout = primaryLayout;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that attaching, when requested, happens once through addView,
    // and the returned root is the item's own LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the shared error path after the block can name the failing
    // resource; a store_item lacking both name_text_view and select_layout reports only
    // name_text_view.
    missingId: {
      id = R.id.distance_text_view;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.select_as_primary_text_view;
      TextView selectAsPrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectAsPrimaryTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.select_check_box;
      MaterialCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.store_icon_image_view;
      ImageView storeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeIconImageView == null) {
        break missingId;
      }

      id = R.id.primary_layout;
      LinearLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type
      // here would still compile but bind the wrong widgets.
      return new StoreItemBinding((LinearLayout) rootView, distanceTextView,
          selectAsPrimaryTextView, nameTextView, addressTextView, selectCheckBox,
          storeIconImageView, primaryLayout, selectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
