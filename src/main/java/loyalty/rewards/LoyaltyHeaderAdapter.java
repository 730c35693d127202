/*
 * Shows a single header row with the account's point balance, an optional tier line and a
 * horizontal nested list of featured rewards. The account, reward list and tier are held as
 * adapter state. updateData and setPointsTier change that state and rebind row 0 only when
 * something actually differs. The adapter context is captured from the first parent in
 * onCreateViewHolder and is needed to format the balance text.
 */
package loyalty.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.coreandroid.models.loyalty.LoyaltyAccount;
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer;

import app.databinding.LoyaltyHeaderBinding;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.res.StringResources;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyHeaderAdapter extends RecyclerView.Adapter {
   private Context context;
   private LoyaltyAccount account;
   private List<StatusCatalogOffer> featuredRewards;
   private int pointsTier;
   private final OfferClickListener listener;

   public LoyaltyHeaderAdapter(LoyaltyAccount account, List<StatusCatalogOffer> featuredRewards, int pointsTier, OfferClickListener listener) {
      super();
      this.account = account;
      this.featuredRewards = featuredRewards;
      this.pointsTier = pointsTier;
      this.listener = listener;
   }

   // true when both lists hold equal offers at every position
   private final boolean sameRewards(List<StatusCatalogOffer> current, List<StatusCatalogOffer> updated) {
      // Sizes are compared first because zip stops at the shorter list. Without this check, [A]
      // and [A, B] would compare as equal.
      if (current.size() != updated.size()) {
         return false;
      }

      // The loop walks the zipped pairs and returns true once they are exhausted, or falls out
      // with false at the first unequal pair. For example, [A, B] against [A, C] stops at the
      // second pair and returns false.
      Iterable pairs = (Iterable) CollectionsKt.zip((Iterable) current, (Iterable) updated);
      boolean same = true;
      // Two empty lists give an empty zip, which skips the loop and returns true.
      if (!(pairs instanceof Collection) || !((Collection) pairs).isEmpty()) {
         Iterator iterator = pairs.iterator();
         Pair pair;
         do {
            if (!iterator.hasNext()) {
               return same;
            }

            pair = (Pair) iterator.next();
         } while (Intrinsics.areEqual((StatusCatalogOffer) pair.getFirst(), (StatusCatalogOffer) pair.getSecond()));

         same = false;
      }

      return same;
   }

   @Override
   public int getItemCount() {
      // There is always exactly one row, so the position is ignored when binding.
      return 1;
   }

   public final Context getContext() {
      return this.context;
   }

   public void bindHeader(LoyaltyHeaderAdapter.HeaderViewHolder holder, int position) {
      holder.bindAccount(this.account);
   }

   @Override
   public LoyaltyHeaderAdapter.HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (this.context == null) {
         this.context = parent.getContext();
      }

      LoyaltyHeaderBinding binding = LoyaltyHeaderBinding.inflate(LayoutInflater.from(this.context), parent, false);
      return new LoyaltyHeaderAdapter.HeaderViewHolder(binding);
   }

   public final void setPointsTier(int pointsTier) {
      if (this.pointsTier != pointsTier) {
         this.pointsTier = pointsTier;
         // Rebinding row 0 redraws the tier line with the new value.
         this.notifyItemChanged(0);
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHeader((LoyaltyHeaderAdapter.HeaderViewHolder) holder, position);
   }

   public final void updateData(LoyaltyAccount account, List<StatusCatalogOffer> featuredRewards) {
      // A rebind happens when the account differs by equals or when the reward lists differ at any
      // position. In either case both fields are replaced together.
      if (!Intrinsics.areEqual(this.account, account) || !this.sameRewards(this.featuredRewards, featuredRewards)) {
         this.account = account;
         this.featuredRewards = featuredRewards;
         this.notifyItemChanged(0);
      }

   }

   public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      private final LoyaltyHeaderBinding binding;

      public HeaderViewHolder(LoyaltyHeaderBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      private final void showFeatured(List<StatusCatalogOffer> rewards) {
         // With an empty list, the label and the nested list keep whatever visibility they already
         // have.
         if (!rewards.isEmpty()) {
            LoyaltyHeaderBinding it = this.binding;
            LoyaltyHeaderAdapter adapter = LoyaltyHeaderAdapter.this;
            it.labelFeaturedRewards.setVisibility(0);
            RecyclerView recyclerView = it.recyclerFeaturedRewards;
            recyclerView.setVisibility(0);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // Each bind builds a fresh RewardsAdapter over the current list. Taps reach the same
            // listener that this header was given.
            recyclerView.setAdapter(new RewardsAdapter(rewards, adapter.listener));
         }

      }

      public final void bindAccount(LoyaltyAccount account) {
         LoyaltyHeaderBinding it = this.binding;
         LoyaltyHeaderAdapter adapter = LoyaltyHeaderAdapter.this;
         TextView pointsView = it.textPoints;
         Context context = adapter.getContext();
         String pointsText = null;
         if (context != null) {
            // A null account or a null point count is shown as a balance of 0.
            pointsText = context.getString(StringResources.pointsBalance, Integer.valueOf(account != null && account.getPoints() != null ? account.getPoints().intValue() : 0));
         }

         pointsView.setText(pointsText);
         this.showFeatured(adapter.featuredRewards);
         // The tier line is made visible only for a positive tier. A zero or negative tier leaves
         // its visibility untouched.
         if (adapter.pointsTier > 0) {
            TextView tierView = it.textPointsTier;
            tierView.setVisibility(0);
            // The tier text uses the view's own context rather than the captured adapter context.
            Context tierContext = tierView.getContext();
            String tierText = null;
            if (tierContext != null) {
               tierText = tierContext.getString(StringResources.pointsTier, Integer.valueOf(adapter.pointsTier));
            }

            tierView.setText(tierText);
         }

      }
   }
}
