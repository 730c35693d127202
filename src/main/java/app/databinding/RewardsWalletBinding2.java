/*
 * Binds the rewards-wallet layout: a RewardsWalletRecyclerView, balance and points text, and the
 * root LinearLayout, which is also exposed as footerContainer. inflate builds from
 * LayoutIds.rewardsWallet and calls bind. bind finds the three children in order and throws naming
 * the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallario.app.customViews.RewardsWalletRecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardsWalletBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final RewardsWalletRecyclerView walletList;

  public final TextView balanceText;

  public final TextView pointsText;

  /**
   * Same view as the root. bind casts rootView rather than searching for it, since the child
   * search skips the root.
   */
  public final LinearLayout footerContainer;

  private RewardsWalletBinding2(LinearLayout rootView,
      RewardsWalletRecyclerView walletList, TextView balanceText,
      TextView pointsText, LinearLayout footerContainer) {
    this.rootView = rootView;
    this.walletList = walletList;
    this.balanceText = balanceText;
    this.pointsText = pointsText;
    this.footerContainer = footerContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RewardsWalletBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attaching is deferred to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.rewardsWallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardsWalletBinding2 bind(View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.walletList;
      RewardsWalletRecyclerView walletList = (RewardsWalletRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      id = ResourceIds.balanceText;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ResourceIds.pointsText;
      TextView pointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type raises ClassCastException only when
      // every child exists. The cast in the constructor call repeats it on the same object.
      LinearLayout footerContainer = (LinearLayout) rootView;

      return new RewardsWalletBinding2((LinearLayout) rootView, walletList, balanceText, pointsText,
          footerContainer);
    }
    // getResourceName maps the failed ID to its package:type/entry name, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
