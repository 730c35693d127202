/*
 * Pages reward offers into a RecyclerView whose rows each show an image, a title, a points line
 * and at most two coloured tag chips. Paging hands items to the inner view holder, which fills its
 * binding and routes row taps to the OfferClickListener given at construction. The context is
 * captured from the first parent seen in onCreateViewHolder and read during binding for string
 * formatting and tag inflation. Because of this, binding relies on a view holder having been
 * created first.
 */
package loyalty.rewards;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer;
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferDetailTags;

import app.databinding.FeaturedRewardItemBinding;
import app.databinding.TextOnlyBinding;

import app.util.ext.CommonExtensionsKt;

import java.util.List;

import androidx.paging.PagingDataAdapter;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import app.res.StringResources;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedRewardsAdapter extends PagingDataAdapter<StatusCatalogOffer, RecyclerView.ViewHolder> {
   private final OfferClickListener listener;
   private Context context;

   public FeaturedRewardsAdapter(OfferClickListener listener) {
      // PagingDataAdapter posts list updates on the main dispatcher and computes diffs on the
      // default dispatcher, using the shared diff callback.
      super(FeaturedRewardsAdapter.RewardDiffCallback.INSTANCE, (CoroutineContext) Dispatchers.getMain(), (CoroutineContext) Dispatchers.getDefault());
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindReward((FeaturedRewardsAdapter.FeaturedRewardViewHolder) holder, position);
   }

   public final Context getContext() {
      return this.context;
   }

   public void bindReward(FeaturedRewardsAdapter.FeaturedRewardViewHolder holder, int position) {
      // getItem returns null for a placeholder row, and then binding is skipped, so the holder
      // keeps whatever it showed last.
      StatusCatalogOffer offer = (StatusCatalogOffer) this.getItem(position);
      if (offer != null) {
         holder.bindOffer(offer);
      }

   }

   @Override
   public FeaturedRewardsAdapter.FeaturedRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Only the first parent's context is stored, and later parents are not consulted.
      if (this.context == null) {
         this.context = parent.getContext();
      }

      FeaturedRewardItemBinding binding = FeaturedRewardItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
      return new FeaturedRewardsAdapter.FeaturedRewardViewHolder(binding);
   }

   public static final class RewardDiffCallback extends DiffUtil.ItemCallback {
      public static final FeaturedRewardsAdapter.RewardDiffCallback INSTANCE = new FeaturedRewardsAdapter.RewardDiffCallback();

      private RewardDiffCallback() {
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameOffer((StatusCatalogOffer) oldItem, (StatusCatalogOffer) newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameContent((StatusCatalogOffer) oldItem, (StatusCatalogOffer) newItem);
      }

      /**
       * Two rows count as the same item only when the offers are fully equal.
       */
      public boolean isSameOffer(StatusCatalogOffer oldItem, StatusCatalogOffer newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      /**
       * Contents match when the offer ids are equal or the linked ids are equal. For example, two
       * offers with different offer ids but both linked ids null count as the same content,
       * because areEqual(null, null) is true.
       */
      public boolean isSameContent(StatusCatalogOffer oldItem, StatusCatalogOffer newItem) {
         return Intrinsics.areEqual(oldItem.getOfferId(), newItem.getOfferId()) || Intrinsics.areEqual(oldItem.getLinkedOfferId(), newItem.getLinkedOfferId());
      }
   }

   public final class FeaturedRewardViewHolder extends RecyclerView.ViewHolder {
      private final FeaturedRewardItemBinding binding;

      public FeaturedRewardViewHolder(FeaturedRewardItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bindOffer(StatusCatalogOffer reward) {
         FeaturedRewardItemBinding it = this.binding;
         FeaturedRewardsAdapter adapter = FeaturedRewardsAdapter.this;
         // Clipping makes the image follow the outline of the view's background shape.
         it.imageReward.setClipToOutline(true);
         it.getRoot().setOnClickListener(view -> adapter.listener.onOfferClick(reward));

         String imageUrl = reward.getImageUrl();
         if (imageUrl != null) {
            ImageView imageView = it.imageReward;
            CommonExtensionsKt.loadImageIfPresent(imageView, Uri.parse(imageUrl), null, null, null);
         }

         it.textTitle.setText(reward.getTitle());
         // 8 is View.GONE and 0 is View.VISIBLE. Hiding the tags first stops a recycled row from
         // showing a tag area for an offer that has no tags.
         it.layoutTags.setVisibility(8);
         TextView textView = it.textPoints;
         Context context = adapter.getContext();
         String pointsText;
         if (context != null) {
            Integer points = reward.getResolvedPointValue();
            // A missing point value is shown as 0. Without a context the text is set to null.
            pointsText = context.getString(StringResources.rewardPoints, Integer.valueOf(points != null ? points.intValue() : 0));
         } else {
            pointsText = null;
         }

         textView.setText(pointsText);
         List tags = reward.getTags();
         if (tags != null && !tags.isEmpty()) {
            it.layoutTags.setVisibility(0);
            int index = 0;
            for (Object item : tags) {
               int nextIndex = index + 1;
               StatusCatalogOfferDetailTags tag = (StatusCatalogOfferDetailTags) item;
               // at most two tags are shown
               if (index > 1) {
                  // Returning ends the whole bind, which is safe because the tags are the last
                  // step. The index counts every tag, including blank ones that are skipped. So
                  // for tags [blank, A, B], only A is shown, and B at index 2 stops the loop.
                  return;
               }

               String tagText = tag.getValue();
               if (tagText != null && !StringsKt.isBlank(tagText)) {
                  TextView tagView = TextOnlyBinding.inflate(LayoutInflater.from(adapter.getContext()), it.layoutTags, false).getRoot();
                  String backgroundColor = tag.getColor();
                  if (backgroundColor != null) {
                     // Color.parseColor accepts #RRGGBB, #AARRGGBB or a named colour, and throws
                     // IllegalArgumentException for anything else.
                     tagView.setBackgroundColor(Color.parseColor(backgroundColor));
                  }

                  tagView.setText(tag.getValue());
                  it.layoutTags.addView(tagView);
               }

               index = nextIndex;
            }
         }

      }
   }
}
