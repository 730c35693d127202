/*
 * Binds the rewards wallet screen: inflate creates the tree detached, optionally adds it to the
 * parent, and bind looks up six required children before building the holder. The wallet list is a
 * RewardsWalletRecyclerView, so the view under wallet_list must be of that type or the assignment
 * throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallario.app.customViews.RewardsWalletRecyclerView;

import app.res.ResourceIds;
import com.vallario.app.R;
import app.res.ResourceLayouts;

public final class RewardsWalletBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout only after every lookup succeeds.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final LinearLayout footerLayout;

  /**
   * Custom list view found under wallet_list; the binding only stores it.
   */
  public final RewardsWalletRecyclerView walletList;

  public final TextView titleText;

  public final TextView balanceText;

  public final TextView textViewShopNow;

  private RewardsWalletBinding(ConstraintLayout rootView2, ConstraintLayout contentLayout,
      LinearLayout footerLayout, RewardsWalletRecyclerView walletList, TextView titleText,
      TextView balanceText, TextView textViewShopNow) {
    this.rootView = rootView2;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.walletList = walletList;
    this.titleText = titleText;
    this.balanceText = balanceText;
    this.textViewShopNow = textViewShopNow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups in order, with id updated before each, so a failure is reported by its resource
   * name; a missing footer_layout is named even if later views are missing too.
   */
  public static RewardsWalletBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.wallet_list;
      RewardsWalletRecyclerView walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      id = ResourceIds.wallet_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // Unlike the other five, this id is read from R.id rather than ResourceIds; it is searched
      // and reported the same way.
      id = R.id.text_view_shop_now;
      TextView textViewShopNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopNow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast of rootView can still throw
      // if the root is not a ConstraintLayout.
      return new RewardsWalletBinding((ConstraintLayout) rootView, contentLayout, footerLayout,
          walletList, titleText, balanceText, textViewShopNow);
    }
    // id holds the id of the failed lookup; getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate and bind using the given layout inflater.
   */
  public static RewardsWalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with attachToParent true
    // the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.fragment_rewards_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
