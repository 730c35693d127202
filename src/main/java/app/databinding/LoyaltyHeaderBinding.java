/*
 * Gives typed access to the four child views of the loyalty_header layout: one RecyclerView and
 * three TextViews under a LinearLayout root. inflate creates the tree and defers to bind, which
 * checks that each child exists before building the binding, so every public field is non-null
 * once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class LoyaltyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFeaturedRewards;

  @NonNull
  public final TextView textPoints;

  @NonNull
  public final TextView textPointsTier;

  @NonNull
  public final TextView labelFeaturedRewards;

  private LoyaltyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFeaturedRewards,
      @NonNull TextView textPoints,
      @NonNull TextView textPointsTier,
      @NonNull TextView labelFeaturedRewards) {
    this.rootView = rootView;
    this.recyclerFeaturedRewards = recyclerFeaturedRewards;
    this.textPoints = textPoints;
    this.textPointsTier = textPointsTier;
    this.labelFeaturedRewards = labelFeaturedRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with recycler_featured_rewards. The first null leaves
    // its ID in id and jumps past the return to the exception code.
    missingId: {
      id = R.id.recycler_featured_rewards;
      RecyclerView recyclerFeaturedRewards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeaturedRewards == null) {
        break missingId;
      }

      id = R.id.text_points;
      TextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.text_points_tier;
      TextView textPointsTier = ViewBindings.findChildViewById(rootView, id);
      if (textPointsTier == null) {
        break missingId;
      }

      id = R.id.label_featured_rewards;
      TextView labelFeaturedRewards = ViewBindings.findChildViewById(rootView, id);
      if (labelFeaturedRewards == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another class throws
      // ClassCastException here.
      return new LoyaltyHeaderBinding((LinearLayout) rootView, recyclerFeaturedRewards, textPoints, textPointsTier, labelFeaturedRewards);
    }
    // This converts the failing ID into its resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
