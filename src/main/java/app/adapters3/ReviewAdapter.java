/*
 * Displays Review objects as rating rows. Lists go in through submitList. The AsyncListDiffer
 * matches reviews by id and treats any other field change as a content change, so an edited review
 * is rebound in place. bindItem fills the rating, title, relative submission time, text,
 * recommendation and syndication parts from the review at that position in the differ's current
 * list, reading strings from the item view's resources.
 */
package app.adapters3;

import app.databinding.ItemRatingBinding;

import app.ui.UiExtensionsKt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ext.CommonExtensionsKt;

import com.vallario.coreandroid.models.Review;

import java.util.Arrays;
import java.util.List;

import app.res.StringResources;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewAdapter extends RecyclerView.Adapter {
   private final AsyncListDiffer differ;
   public static final ReviewAdapter.ReviewCompanion Companion = new ReviewAdapter.ReviewCompanion((DefaultConstructorMarker)null);
   /**
    * The same id means the same row, and full equality decides whether that row needs rebinding.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameReview((Review)oldItem, (Review)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameReviewId((Review)oldItem, (Review)newItem);
      }

      public boolean isSameReview(Review oldItem, Review newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean isSameReviewId(Review oldItem, Review newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   };

   public ReviewAdapter() {
      super();
      this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
   }

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   @Override
   public ReviewAdapter.ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemRatingBinding binding = ItemRatingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ReviewAdapter.ReviewViewHolder(binding);
   }

   public void bindItem(ReviewAdapter.ReviewViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ItemRatingBinding binding = holder.getBinding();
      Review review = (Review)this.differ.getCurrentList().get(position);
      // Review fields go to these views: the title to likesView, the time and author to
      // repliesView, the text to commentView and the recommendation text to dateView.
      binding.ratingBar.setRating(review.getRating());
      binding.likesView.setText(review.getTitle());
      TextView submittedView = binding.repliesView;
      Intrinsics.checkNotNullExpressionValue(submittedView, "textViewSubmitted");
      Context context = holder.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // showRelativeTime receives both the submission time and the submitter and writes into
      // repliesView.
      UiExtensionsKt.showRelativeTime(submittedView, context, review.getSubmittedAt(), review.getSubmittedBy());
      binding.commentView.setText(review.getText());
      // When a recommendation is present, isRecommended picks one of two string resources. When
      // none is present, the whole headerLayout is set to GONE (8).
      if (review.hasRecommendation()) {
         binding.dateView.setText(review.isRecommended() ? holder.itemView.getResources().getString(StringResources.reviewRecommended) : holder.itemView.getResources().getString(StringResources.reviewNotRecommended));
      } else {
         binding.headerLayout.setVisibility(8);
      }

      // Only syndicated reviews set contentLayout to VISIBLE (0); for other reviews this bind
      // leaves it as it is.
      if (review.isSyndicated()) {
         binding.contentLayout.setVisibility(0);
         // When a syndication image URL is present, the format gets an empty string and the image
         // is loaded into photoView. Otherwise the format gets the syndication source and no image
         // is loaded.
         if (review.getSyndicationImageUrl() != null) {
            TextView shareView = binding.shareView;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = holder.itemView.getResources().getString(StringResources.syndicatedSourceFormat);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            // The one-element array supplies the single format argument, which fills the format
            // string's first placeholder.
            String text = String.format(format, Arrays.copyOf(new Object[]{""}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(...)");
            shareView.setText(text);
            ImageView photoView = binding.photoView;
            Intrinsics.checkNotNullExpressionValue(photoView, "textViewSyndicatedImage");
            // loadImageIfPresent gets only the parsed URI; its other three arguments are null.
            CommonExtensionsKt.loadImageIfPresent(photoView, Uri.parse(review.getSyndicationImageUrl()), null, null, null);
         } else {
            TextView shareView = binding.shareView;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = holder.itemView.getResources().getString(StringResources.syndicatedSourceFormat);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            String text = String.format(format, Arrays.copyOf(new Object[]{review.getSyndicationSource()}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(...)");
            shareView.setText(text);
         }
      }

   }

   public final void submitList(List value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.differ.submitList(value);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates ReviewViewHolder instances.
      this.bindItem((ReviewAdapter.ReviewViewHolder)holder, position);
   }

   public static final class ReviewCompanion {
      private ReviewCompanion() {
      }

      public ReviewCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class ReviewViewHolder extends RecyclerView.ViewHolder {
      private final ItemRatingBinding binding;

      public ReviewViewHolder(ItemRatingBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ItemRatingBinding getBinding() {
         return this.binding;
      }
   }
}
