/*
 * Holds typed references to a FrameLayout root and the ButtonCheckRewardCoupon inside it. inflate
 * builds the layout from LayoutIds.rewardCoupon, optionally attaches it, and passes the root to
 * bind, which requires the coupon id and throws, naming it, when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.ButtonCheckRewardCoupon;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RewardCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonCheckRewardCoupon coupon;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  private RewardCouponBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonCheckRewardCoupon coupon, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.coupon = coupon;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout itself; adding to a null parent
    // below throws.
    View root = inflater.inflate(LayoutIds.rewardCoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCouponBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    missingId: {
      id = ResourceIds.coupon;
      ButtonCheckRewardCoupon coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; a root that is not a FrameLayout
      // throws ClassCastException here, after the coupon was found.
      FrameLayout container = (FrameLayout) rootView;

      return new RewardCouponBinding((FrameLayout) rootView, coupon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
