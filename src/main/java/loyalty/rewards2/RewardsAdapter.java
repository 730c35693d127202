/*
 * Shows loyalty wallet rewards as cards in a RecyclerView. submitList hands each list to an
 * AsyncListDiffer, which diffs it off the main thread with diffCallback and then updates the
 * adapter; getItemCount and binding both read the differ's current list. Each RewardViewHolder
 * fills its card from one reward, using a placeholder image and a type-based description for some
 * reward types, and sends both card taps and details taps to the listener with the reward id.
 */
package loyalty.rewards2;

import app.databinding.CardItemBinding;

import app.ui.UiExtensionsKt;

import app.util.ext.CommonExtensionsKt;

import app.res.IconIds;

import app.res.StringResources;

import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.loyalty.LoyaltyRewardType;
import com.vallario.core.model.loyalty.LoyaltyRewardsWallet;

import java.util.List;
import java.util.Objects;

public final class RewardsAdapter extends RecyclerView.Adapter {
   private final RewardDetailClickListener rewardDetailClickListener;
   /**
    * diffCallback is static and is set when the class loads, before any instance exists, so it is
    * never null when this field is built.
    */
   private final AsyncListDiffer differ = new AsyncListDiffer(this, diffCallback);
   public static final RewardsAdapter.Companion Companion = new RewardsAdapter.Companion();
   /**
    * Items match by Objects.equals on the whole wallet, contents by reward id alone; DiffUtil
    * consults areContentsTheSame only for pairs that areItemsTheSame already matched.
    */
   private static final DiffUtil.ItemCallback<LoyaltyRewardsWallet> diffCallback = new DiffUtil.ItemCallback<LoyaltyRewardsWallet>() {
      @Override
      public boolean areItemsTheSame(LoyaltyRewardsWallet oldItem, LoyaltyRewardsWallet newItem) {
         return Objects.equals(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(LoyaltyRewardsWallet oldItem, LoyaltyRewardsWallet newItem) {
         return Objects.equals(oldItem.getRewardId(), newItem.getRewardId());
      }
   };

   public RewardsAdapter(RewardDetailClickListener onRewardDetailClick) {
      super();
      this.rewardDetailClickListener = onRewardDetailClick;
   }

   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   /**
    * Position must lie within the differ's current list; a position past its end makes List.get
    * throw.
    */
   public void bindItem(RewardViewHolder holder, int position) {
      Object item = this.differ.getCurrentList().get(position);
      holder.bind((LoyaltyRewardsWallet)item);
   }

   public RewardsAdapter.RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new RewardsAdapter.RewardViewHolder(binding);
   }

   /**
    * The diff runs asynchronously, so getItemCount reflects the new list only once the result is
    * applied, not when this call returns.
    */
   public final void submitList(List list) {
      this.differ.submitList(list);
   }

   /**
    * The cast holds because onCreateViewHolder creates no other holder type.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((RewardViewHolder)holder, position);
   }

   public static final class Companion {
      private Companion() {
      }
   }

   public final class RewardViewHolder extends RecyclerView.ViewHolder {
      private final CardItemBinding binding;

      public RewardViewHolder(CardItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(LoyaltyRewardsWallet reward) {
         this.binding.imageView.setClipToOutline(true);
         // Forced monetary, birthday and anniversary rewards always show the placeholder image.
         if (reward.getRewardType() != LoyaltyRewardType.FORCED_MONETARY && reward.getRewardType() != LoyaltyRewardType.BIRTHDAY
               && reward.getRewardType() != LoyaltyRewardType.ANNIVERSARY) {
            this.bindImageAndTitle(reward);
         } else {
            ImageView productImage = this.binding.imageView;
            productImage.setImageDrawable(productImage.getContext().getDrawable(IconIds.rewardPlaceholder));
            this.bindDescription(reward);
         }

         // Status and listeners are bound for every reward type, after the type-specific image and
         // text.
         this.bindStatus(reward);
         this.bindClickListeners(reward);
         TextView details = this.binding.textViewDetails;
         UiExtensionsKt.setBoldTypeface(details, true);
      }

      /**
       * An empty description falls back to a string chosen by type: BIRTHDAY and ANNIVERSARY get
       * their own, and every other type, for example FORCED_MONETARY, gets the default one; a
       * non-empty description is rendered as HTML.
       */
      private final void bindDescription(LoyaltyRewardsWallet reward) {
         if (reward.getRewardDescription().length() == 0) {
            Resources resources = this.itemView.getContext().getResources();
            LoyaltyRewardType rewardType = reward.getRewardType();
            switch (rewardType) {
               case BIRTHDAY:
                  this.binding.subtitleView.setText(resources.getString(StringResources.birthdayDescription));
                  break;
               case ANNIVERSARY:
                  this.binding.subtitleView.setText(resources.getString(StringResources.anniversaryDescription));
                  break;
               default:
                  this.binding.subtitleView.setText(resources.getString(StringResources.defaultDescription));
                  break;
            }
         } else {
            TextView description = this.binding.subtitleView;
            UiExtensionsKt.setHtmlText(description, reward.getRewardDescription());
         }

      }

      /**
       * A non-empty image URL is parsed and loaded, while an empty one shows the placeholder. An
       * empty title or description hides that view (8 is View.GONE); otherwise the text is
       * rendered as HTML.
       */
      private final void bindImageAndTitle(LoyaltyRewardsWallet reward) {
         if (reward.getRewardImageUrl().length() > 0) {
            ImageView productImage = this.binding.imageView;
            CommonExtensionsKt.loadImageIfPresent(productImage, Uri.parse(reward.getRewardImageUrl()), null, null, null);
         } else {
            ImageView productImage = this.binding.imageView;
            productImage.setImageDrawable(productImage.getContext().getDrawable(IconIds.rewardPlaceholder));
         }

         if (reward.getRewardTitle().length() == 0) {
            this.binding.titleView.setVisibility(8);
         } else {
            TextView title = this.binding.titleView;
            UiExtensionsKt.setHtmlText(title, reward.getRewardTitle());
         }

         if (reward.getRewardDescription().length() == 0) {
            this.binding.subtitleView.setVisibility(8);
         } else {
            TextView description = this.binding.subtitleView;
            UiExtensionsKt.setHtmlText(description, reward.getRewardDescription());
         }

      }

      /**
       * The card and the details link both report the reward id; each lambda captures this reward,
       * so rebinding the holder replaces them with listeners for the new item.
       */
      private final void bindClickListeners(LoyaltyRewardsWallet reward) {
         RewardsAdapter adapter = RewardsAdapter.this;
         this.itemView.setOnClickListener(view -> onItemClick(adapter, reward, view));
         this.binding.textViewDetails.setOnClickListener(view -> onDetailsClick(adapter, reward, view));
      }

      private static final void onItemClick(RewardsAdapter adapter, LoyaltyRewardsWallet reward, View view) {
         adapter.rewardDetailClickListener.onClick(reward.getRewardId());
      }

      private static final void onDetailsClick(RewardsAdapter adapter, LoyaltyRewardsWallet reward, View view) {
         adapter.rewardDetailClickListener.onClick(reward.getRewardId());
      }

      /**
       * An empty status text hides the status view; otherwise the text is rendered as HTML.
       */
      private final void bindStatus(LoyaltyRewardsWallet reward) {
         if (reward.getRewardStatusText().length() == 0) {
            this.binding.textViewRewardStatus.setVisibility(8);
         } else {
            TextView status = this.binding.textViewRewardStatus;
            UiExtensionsKt.setHtmlText(status, reward.getRewardStatusText());
         }

      }
   }
}
