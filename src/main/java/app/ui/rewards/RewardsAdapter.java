/*
 * Lists the rewards of one StoreModeRewards group in a RecyclerView. Each row shows a reward's
 * formatted amount and expiration, plus a view-rewards button. Tapping the button passes the
 * reward, together with the group's title, subtitle and enabled flag, to the RewardClickListener.
 * The list is held as given and never replaced, and each view holder looks up its text views once,
 * at creation.
 */
package app.ui.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StringResources;
import app.ui.UiExtensionsKt;

import com.vallario.coreandroid.models.Reward;
import com.vallario.coreandroid.models.StoreModeRewards;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RewardsAdapter extends RecyclerView.Adapter {

    @NotNull
    private final StoreModeRewards storeModeRewards;

    @NotNull
    private final List<Reward> rewards;

    @NotNull
    private final RewardClickListener listener;

    public RewardsAdapter(@NotNull StoreModeRewards storeModeRewards, @NotNull List<Reward> rewards, @NotNull RewardClickListener listener) {
        Intrinsics.checkNotNullParameter(storeModeRewards, "storeModeRewards");
        Intrinsics.checkNotNullParameter(rewards, "rewards");
        Intrinsics.checkNotNullParameter(listener, "storeModeRewardsListener");
        this.storeModeRewards = storeModeRewards;
        this.rewards = rewards;
        this.listener = listener;
    }

    /**
     * Every row reports the same group title, subtitle and enabled flag; only the reward differs.
     */
    private static final void onRewardClicked(RewardsAdapter rewardsAdapter, Reward reward, View view) {
        rewardsAdapter.listener.onRewardSelected(reward, rewardsAdapter.storeModeRewards.getTitle(), rewardsAdapter.storeModeRewards.getSubtitle(), rewardsAdapter.storeModeRewards.isEnabled());
    }

    @Override
    public int getItemCount() {
        return this.rewards.size();
    }

    public void onBindViewHolder(@NotNull RewardViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Reward reward = this.rewards.get(i);
        // Both texts come from format strings in the row's own context, with the amount and the
        // expiration date as the format arguments.
        holder.getRewardAmountView().setText(holder.getView().getContext().getString(StringResources.rewardAmountFormat, reward.getAmount()));
        holder.getRewardExpirationView().setText(holder.getView().getContext().getString(StringResources.rewardExpirationFormat, reward.getExpirationDate()));
        // Mask 1: the boolean argument is ignored and the parameter's default is used.
        UiExtensionsKt.setViewEnabled(holder.getViewRewardsView(), true);
        final RewardsAdapter rewardsAdapter = this;
        // The listener is set again on every bind, so a recycled row reports the reward it now
        // shows, not the one it showed earlier.
        holder.getViewRewardsView().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RewardsAdapter.onRewardClicked(rewardsAdapter, reward, view);
            }
        });
    }

    @Override
    @NotNull
    public RewardViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so that RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                LayoutResources.storeModeRewardItem, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Mask 14 is 2|4|8, so all three null text views are replaced by findViewById lookups on
        // the inflated row before the non-null checks run.
        return new RewardViewHolder(inflate, null, null, null, 14, null);
    }

    public static final class RewardViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final View itemView;
        @NotNull
        private final TextView rewardAmountView;
        @NotNull
        private final TextView rewardExpirationView;
        @NotNull
        private final TextView viewRewardsView;

        // Each set bit in mask (2, 4, 8) looks the matching text view up in the item view instead.
        public RewardViewHolder(View view, TextView rewardAmountView, TextView rewardExpirationView, TextView viewRewardsView, int mask, DefaultConstructorMarker marker) {
            // Example: mask 2 alone looks up only the amount view and passes the other two
            // arguments through unchanged, so nulls there would fail the checks in the
            // four-argument constructor.
            this(view,
                    (mask & 2) != 0 ? (TextView) view.findViewById(ResourceIds.rewardAmount) : rewardAmountView,
                    (mask & 4) != 0 ? (TextView) view.findViewById(ResourceIds.rewardExpiration) : rewardExpirationView,
                    (mask & 8) != 0 ? (TextView) view.findViewById(ResourceIds.viewRewards) : viewRewardsView);
        }

        public RewardViewHolder(@NotNull View view, @NotNull TextView rewardAmountView, @NotNull TextView rewardExpirationView, @NotNull TextView viewRewardsView) {
            super(view);
            // The view lookups happen before these checks, so a row layout missing any of the
            // three ids fails here.
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(rewardAmountView, "rewardAmount");
            Intrinsics.checkNotNullParameter(rewardExpirationView, "rewardExpiration");
            Intrinsics.checkNotNullParameter(viewRewardsView, "viewRewards");
            // Holds the same view that was passed to super; getView returns it.
            this.itemView = view;
            this.rewardAmountView = rewardAmountView;
            this.rewardExpirationView = rewardExpirationView;
            this.viewRewardsView = viewRewardsView;
        }

        @NotNull
        public final View getView() {
            return this.itemView;
        }

        @NotNull
        public final TextView getRewardAmountView() {
            return this.rewardAmountView;
        }

        @NotNull
        public final TextView getRewardExpirationView() {
            return this.rewardExpirationView;
        }

        @NotNull
        public final TextView getViewRewardsView() {
            return this.viewRewardsView;
        }
    }


    public interface RewardClickListener {
        /**
         * enabled is the group's isEnabled value, not a per-reward flag.
         */
        void onRewardSelected(Reward reward, String title, String subtitle, boolean enabled);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // RecyclerView calls this raw-typed overload. The cast holds because onCreateViewHolder
        // only creates RewardViewHolder.
        onBindViewHolder((RewardViewHolder) holder, i);
    }
}
