/*
 * Shows a list of WCReward coupons in a RecyclerView and tracks at most one selected reward. Each
 * view holder binds a reward's amount or title, its formatted expiry and its selected state. A tap
 * on a coupon sends a (new, previous) selection pair to the SelectionListener instead of changing
 * the selection itself. The owner then calls selectReward, refreshReward or clearSelection to
 * update selectedReward and redraw. The context comes from the parent view in onCreateViewHolder,
 * so binding needs a holder to have been created first.
 */
package app.ui.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringResources;
import app.databinding.RewardCouponBinding;

import com.vallario.coreandroid.models.loyalty.WCReward;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.ext.CommonExtensionsKt;

public final class LoyaltyRewardsAdapter extends RecyclerView.Adapter {
    /**
     * Set in onCreateViewHolder; getContext throws while this is still null.
     */
    private Context context;

    @NotNull
    private List<WCReward> rewards;

    @NotNull
    private final SelectionListener listener;

    @Nullable
    private WCReward selectedReward;

    public LoyaltyRewardsAdapter(@NotNull List<WCReward> rewards, @NotNull SelectionListener listener) {
        Intrinsics.checkNotNullParameter(rewards, "rewards");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.rewards = rewards;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.rewards.size();
    }

    public final void setRewards(@NotNull List<WCReward> rewards) {
        Intrinsics.checkNotNullParameter(rewards, "rewards");

        // The comparison uses list equality, so a list equal to the current one, including the
        // same instance, causes no redraw.
        if (!Intrinsics.areEqual(this.rewards, rewards)) {
            this.rewards = rewards;
            notifyDataSetChanged();
        }
    }

    public final void refreshReward(@NotNull WCReward reward) {
        Intrinsics.checkNotNullParameter(reward, "reward");
        // The selection is cleared either way. A reward still in the list redraws just its own
        // row; otherwise every row is redrawn.
        int index = this.rewards.indexOf(reward);
        if (index != -1) {
            this.selectedReward = null;
            notifyItemChanged(index);
        } else {
            this.selectedReward = null;
            notifyDataSetChanged();
        }
    }

    public final void clearSelection() {
        this.selectedReward = null;
        notifyDataSetChanged();
    }

    @Nullable
    public final WCReward getSelectedReward() {
        return this.selectedReward;
    }

    public final boolean selectReward(@NotNull WCReward reward) {
        Intrinsics.checkNotNullParameter(reward, "reward");
        // Returns false and leaves the selection unchanged when the reward is not in the list.
        // Only the newly selected row is notified.
        int index = this.rewards.indexOf(reward);
        boolean success = index != -1;
        if (success) {
            this.selectedReward = reward;
            this.notifyItemChanged(index);
        }
        return success;
    }

    @NotNull
    public final List<WCReward> getRewards() {
        return this.rewards;
    }

    public void onBindViewHolder(LoyaltyRewardViewHolder holder, int i) {
        final LoyaltyRewardViewHolder loyaltyRewardViewHolder = holder;
        int itemCount = i;
        Intrinsics.checkNotNullParameter(loyaltyRewardViewHolder, "holder");
        WCReward reward = this.rewards.get(itemCount);
        loyaltyRewardViewHolder.bind(reward);
    }

    @Override
    @NotNull
    public LoyaltyRewardViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each new holder refreshes the stored context from its parent.
        this.context = viewGroup.getContext();

        Context context2 = this.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context2 = null;
        }

        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        RewardCouponBinding binding = RewardCouponBinding.inflate(LayoutInflater.from(context2), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LoyaltyRewardViewHolder(binding);
    }

    public final class LoyaltyRewardViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final RewardCouponBinding binding;

        public LoyaltyRewardViewHolder(@NotNull RewardCouponBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Returns Unit so it can serve as the click handler body. It reads the selection at tap
         * time, not at bind time.
         */
        private static Unit onRewardClicked(LoyaltyRewardsAdapter loyaltyRewardsAdapter, WCReward wCReward) {
            loyaltyRewardsAdapter.getListener().onSelectionChanged(loyaltyRewardsAdapter.createSelection(wCReward));
            return Unit.INSTANCE;
        }

        public final void bind(WCReward reward) {
            Intrinsics.checkNotNullParameter(reward, "reward");
            RewardCouponBinding rewardCouponBinding = LoyaltyRewardViewHolder.this.binding;
            final LoyaltyRewardsAdapter loyaltyRewardsAdapter = LoyaltyRewardsAdapter.this;
            // A click only reports the pair from createSelection; selectedReward itself is changed
            // only by the adapter's public methods.
            rewardCouponBinding.coupon.setOnClickListener(() -> onRewardClicked(loyaltyRewardsAdapter, reward));
            long expireAtMillis = reward.getExpirationTime();
            String dateFormat = loyaltyRewardsAdapter.getContext().getString(StringResources.couponDateFormat);
            Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
            String formattedDate = CommonExtensionsKt.formatTimestamp(expireAtMillis, dateFormat);
            TextView textView = (AppCompatTextView) this.binding.getRoot().findViewById(ResourceIds.couponTitle);
            TextView textRewardExpiry = (AppCompatTextView) this.binding.getRoot().findViewById(
                    ResourceIds.couponExpiry);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.binding.getRoot().findViewById(
                    ResourceIds.couponAmount);
            // Example: amount 5 shows "$5", the coupon label as title and the bare date. Amount 0
            // hides the amount view (8 is GONE, 0 is VISIBLE) and shows the reward's title
            // instead.
            if (reward.getAmount() > 0) {
                    String sb = "$" + reward.getAmount();
                appCompatTextView.setText(sb);
                appCompatTextView.setVisibility(0);
                textView.setText(loyaltyRewardsAdapter.getContext().getString(StringResources.couponLabel));
                textRewardExpiry.setText(formattedDate);
            } else {
                appCompatTextView.setVisibility(8);
                String category = reward.getTitle();
                // A missing title falls back to the flagged title when isFlagged is true, and to
                // the default title otherwise.
                if (category == null) {
                    category = reward.isFlagged() ? loyaltyRewardsAdapter.getContext().getString(
                            StringResources.couponFlaggedTitle) : loyaltyRewardsAdapter.getContext().getString(StringResources.couponDefaultTitle);
                    Intrinsics.checkNotNull(category);
                }
                textView.setText(category);
                // In this branch the expiry line puts the label before the date: label, a space,
                // then the formatted date.
                textRewardExpiry.setText(loyaltyRewardsAdapter.getContext().getString(StringResources.couponLabel) + " " + formattedDate);
            }

            // Selection is compared with equals, so a rebind after selectReward or clearSelection
            // updates the highlight.
            boolean selected = Intrinsics.areEqual(reward, loyaltyRewardsAdapter.getSelectedReward());
            rewardCouponBinding.coupon.setAsSelected(selected);
        }
    }

    @NotNull
    public final Context getContext() {
        Context context2 = this.context;
        if (context2 != null) {
            return context2;
        }
        // Throws if onCreateViewHolder has not yet run; the return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final SelectionListener getListener() {
        return listener;
    }

    // Tapping the selected reward yields (null, reward); otherwise (reward, previous selection).
    private Pair<WCReward, WCReward> createSelection(WCReward wCReward) {
        WCReward selectReward2 = selectedReward;

        if (selectReward2 == null) {
            // With no current selection the previous slot is null; for example, tapping A first
            // gives (A, null).
            return new Pair<>(wCReward, null);
        } else {

            if (Intrinsics.areEqual(selectReward2, wCReward)) {
                return new Pair<>(null, wCReward);

            } else {
                selectReward2 = selectedReward;
                return new Pair<>(wCReward, selectReward2);
            }


        }
    }

    public interface SelectionListener {
        void onSelectionChanged(Pair<WCReward, WCReward> selection);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // RecyclerView calls this raw-typed overload. The cast holds because onCreateViewHolder
        // only creates LoyaltyRewardViewHolder.
        onBindViewHolder((LoyaltyRewardsAdapter.LoyaltyRewardViewHolder) holder, i);
    }

}
