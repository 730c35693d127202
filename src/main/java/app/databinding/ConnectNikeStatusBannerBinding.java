/*
 * Gives typed access to a LinearLayout banner with two required children: a SwitchMaterial toggle
 * and a TextView. inflate builds the layout without attaching it, adds it to the parent if asked,
 * and then defers to bind. bind finds both children by id and builds the binding only when both
 * exist; otherwise it throws NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vallario.app.R;

/**
 * Binds R.layout.connect_nike_status_banner, the product page's banner: the shop-my-store toggle
 * and the partner-account prompt.
 */
public final class ConnectNikeStatusBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial storeToggle;

  @NonNull
  public final TextView partnerBanner;

  private ConnectNikeStatusBannerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial storeToggle, @NonNull TextView partnerBanner) {
    this.rootView = rootView;
    this.storeToggle = storeToggle;
    this.partnerBanner = partnerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectNikeStatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params but leaves adding the
    // view to the explicit addView call. A null parent is therefore allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.connect_nike_status_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectNikeStatusBannerBinding bind(@NonNull View rootView) {
    // Lookups run store_toggle first, then partner_banner. id is updated before each lookup, so if
    // both are missing the exception names store_toggle.
    int id;
    missingId: {
      id = R.id.store_toggle;
      SwitchMaterial storeToggle = ViewBindings.findChildViewById(rootView, id);
      if (storeToggle == null) {
        break missingId;
      }

      id = R.id.partner_banner;
      TextView partnerBanner = ViewBindings.findChildViewById(rootView, id);
      if (partnerBanner == null) {
        break missingId;
      }

      return new ConnectNikeStatusBannerBinding((LinearLayout) rootView, storeToggle,
          partnerBanner);
    }
    // The id left in id is the failed one; its resource entry name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
