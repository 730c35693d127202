/*
 * Binds the fragment_loyalty_status_my_reward_detail layout: a LinearLayout root holding a
 * toolbar, two barcode image views and six text views. inflate creates the tree and delegates to
 * bind. bind resolves the nine children in a fixed order and constructs the binding only when
 * every one is present. The fields are final and assigned once in the private constructor, so a
 * binding stays tied to the tree it was built from.
 */
package com.vallario.app.databinding;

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
import com.google.android.material.appbar.MaterialToolbar;
import com.vallario.app.R;

public final class FragmentLoyaltyStatusMyRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView rewardValueText;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final ImageView memberBarcodeImage;

  @NonNull
  public final TextView memberNumberText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView memberNameText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * returned non-null views.
   */
  private FragmentLoyaltyStatusMyRewardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView rewardValueText,
      @NonNull ImageView barcodeImage, @NonNull ImageView memberBarcodeImage,
      @NonNull TextView memberNumberText, @NonNull TextView expiryText,
      @NonNull TextView descriptionText, @NonNull TextView memberNameText,
      @NonNull TextView footnoteText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rewardValueText = rewardValueText;
    this.barcodeImage = barcodeImage;
    this.memberBarcodeImage = memberBarcodeImage;
    this.memberNumberText = memberNumberText;
    this.expiryText = expiryText;
    this.descriptionText = descriptionText;
    this.memberNameText = memberNameText;
    this.footnoteText = footnoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyStatusMyRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent. When
    // attachToParent is true the root is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_loyalty_status_my_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyStatusMyRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, each setting id before searching. If the first four are found but
    // member_number_text is missing, the block exits with id equal to R.id.member_number_text. The
    // remaining four ids are never checked, so the exception only ever names the first child
    // missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.reward_value_text;
      TextView rewardValueText = ViewBindings.findChildViewById(rootView, id);
      if (rewardValueText == null) {
        break missingId;
      }

      // barcode_image and member_barcode_image are separate ids, and both must exist for the
      // binding to be built.
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.member_barcode_image;
      ImageView memberBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (memberBarcodeImage == null) {
        break missingId;
      }

      id = R.id.member_number_text;
      TextView memberNumberText = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberText == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.member_name_text;
      TextView memberNameText = ViewBindings.findChildViewById(rootView, id);
      if (memberNameText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Reached only when all nine children are found. The cast throws if the layout root is not a
      // LinearLayout.
      return new FragmentLoyaltyStatusMyRewardDetailBinding((LinearLayout) rootView, toolbar,
          rewardValueText, barcodeImage, memberBarcodeImage, memberNumberText, expiryText,
          descriptionText, memberNameText, footnoteText);
    }
    // Converts the failing numeric id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
