/*
 * Binds the fragment_store_mode_reward_detail layout: six TextViews and two ImageViews under a
 * LinearLayout root. The fields are filled once by bind, which callers reach directly or through
 * inflate. bind checks the IDs in the order label1_text through label6_text, then left_image and
 * right_image, and throws an exception naming the first absent one. Every field is final and
 * non-null once construction succeeds.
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
import com.vallario.app.R;

/**
 * Binding for fragment_store_mode_reward_detail: the reward's title and description, the member's
 * number barcode (leftImage) beside the reward code's barcode (rightImage), and the member's
 * name and status.
 */
public final class FragmentStoreModeRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The labels are named by position only; the order label1Text to label6Text matches the lookup
   * order in bind.
   */
  @NonNull
  public final TextView label1Text;

  @NonNull
  public final TextView label2Text;

  @NonNull
  public final TextView label3Text;

  @NonNull
  public final TextView label4Text;

  @NonNull
  public final TextView label5Text;

  @NonNull
  public final TextView label6Text;

  /**
   * bind checks this after all six labels, so a missing label is reported before any missing
   * image.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Private: bind is its only caller and passes the eight views in declaration order.
   */
  private FragmentStoreModeRewardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView label1Text, @NonNull TextView label2Text, @NonNull TextView label3Text, @NonNull TextView label4Text, @NonNull TextView label5Text, @NonNull TextView label6Text, @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the root is this layout's LinearLayout, then attaches if asked;
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentStoreModeRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_mode_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeRewardDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a failed lookup can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.label1_text;
      TextView label1Text = ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.label2_text;
      TextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label3_text;
      TextView label3Text = ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.label4_text;
      TextView label4Text = ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.label5_text;
      TextView label5Text = ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.label6_text;
      TextView label6Text = ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; casting the root to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new FragmentStoreModeRewardDetailBinding((LinearLayout) rootView, label1Text, label2Text, label3Text, label4Text, label5Text, label6Text, leftImage, rightImage);
    }
    // For example, with label4_text absent, the block is left after three successful lookups and
    // the exception names a resource ending in :id/label4_text; the later views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
