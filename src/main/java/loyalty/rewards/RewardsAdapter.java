/*
 * Binds a fixed list of reward offers to rows showing an image, a title and points. The header
 * adapter uses it as its horizontal featured list. A row tap passes the offer to the listener, but
 * only when the offer has an id. The context captured at the first onCreateViewHolder call is read
 * during binding to format the points text.
 */
package loyalty.rewards;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer;

import app.databinding.RewardItemBinding;

import app.util.ext.CommonExtensionsKt;

import java.util.List;

import app.res.StringResources;

public final class RewardsAdapter extends RecyclerView.Adapter {
   private Context context;
   private final List<StatusCatalogOffer> rewards;
   private final OfferClickListener listener;

   public RewardsAdapter(List<StatusCatalogOffer> rewards, OfferClickListener listener) {
      super();
      this.rewards = rewards;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      // The list is fixed at construction and nothing here notifies changes, so the row count
      // stays constant.
      return this.rewards.size();
   }

   public final Context getContext() {
      return this.context;
   }

   public void bindReward(RewardsAdapter.RewardViewHolder holder, int position) {
      holder.bindOffer(this.rewards.get(position));
   }

   @Override
   public RewardsAdapter.RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (this.context == null) {
         this.context = parent.getContext();
      }

      // Inflation uses the current parent's context, while the stored field keeps the first
      // parent's context for string formatting.
      RewardItemBinding binding = RewardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new RewardsAdapter.RewardViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindReward((RewardsAdapter.RewardViewHolder) holder, position);
   }

   public final class RewardViewHolder extends RecyclerView.ViewHolder {
      private final RewardItemBinding binding;

      public RewardViewHolder(RewardItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bindOffer(StatusCatalogOffer reward) {
         RewardItemBinding it = this.binding;
         RewardsAdapter adapter = RewardsAdapter.this;
         // only offers with an id can be opened
         if (reward.getOfferId() != null) {
            it.getRoot().setOnClickListener(view -> adapter.listener.onOfferClick(reward));
         }

         String imageUrl = reward.getImageUrl();
         if (imageUrl != null) {
            ImageView imageView = it.imageReward;
            CommonExtensionsKt.loadImageIfPresent(imageView, Uri.parse(imageUrl), null, null, null);
         }

         it.textTitle.setText(reward.getTitle());
         TextView textView = it.textPoints;
         Context context = adapter.getContext();
         String pointsText;
         if (context != null) {
            Integer points = reward.getResolvedPointValue();
            // A missing point value is shown as 0, and a missing context leaves the text null.
            pointsText = context.getString(StringResources.rewardPoints, Integer.valueOf(points != null ? points.intValue() : 0));
         } else {
            pointsText = null;
         }

         textView.setText(pointsText);
      }
   }
}
