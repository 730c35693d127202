/*
 * Binds an already inflated cancellation-info view to typed fields: a container and two text views
 * under a LinearLayout root. There is no inflate method. ReceiptDetailsBinding.bind reaches it by
 * passing the included view it finds under R.id.cancel_info.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class ReceiptCancelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancellationInfoContainer;

  @NonNull
  public final TextView textViewCancelOrder;

  @NonNull
  public final TextView textViewCancellationInfo;

  private ReceiptCancelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancellationInfoContainer, @NonNull TextView textViewCancelOrder,
      @NonNull TextView textViewCancellationInfo) {
    this.rootView = rootView;
    this.cancellationInfoContainer = cancellationInfoContainer;
    this.textViewCancelOrder = textViewCancelOrder;
    this.textViewCancellationInfo = textViewCancellationInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptCancelInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // The block is left at the first null. For example, a missing text_view_cancel_order gives a
    // message ending in package:id/text_view_cancel_order, and later views are never searched.
    missingId: {
      id = R.id.cancellation_info_container;
      LinearLayout cancellationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancellationInfoContainer == null) {
        break missingId;
      }

      id = R.id.text_view_cancel_order;
      TextView textViewCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOrder == null) {
        break missingId;
      }

      id = R.id.text_view_cancellation_info;
      TextView textViewCancellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancellationInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ReceiptCancelInfoBinding((LinearLayout) rootView, cancellationInfoContainer,
          textViewCancelOrder, textViewCancellationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
