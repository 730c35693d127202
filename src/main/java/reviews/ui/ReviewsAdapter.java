/*
 * RecyclerView adapter that shows a list of Review objects, one item_review row each.
 * onCreateViewHolder inflates the row and lets the mask constructor look up every child view.
 * onBindViewHolder hands off to bindReview, which fills in the rating, title, relative submit time
 * and text, then the recommendation and syndication parts. setReviews swaps in the whole list by
 * reference and asks for a full redraw.
 */
package reviews.ui;

import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StringResources;
import app.ui.UiExtensionsKt;
import app.util.ext.CommonExtensionsKt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.coreandroid.models.Review;

import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewsAdapter extends RecyclerView.Adapter {

    /**
     * Backs getItemCount and bindReview; elements are cast to Review when bound, so any other
     * element type fails at bind time.
     */
    private List reviews;

    /**
     * A null list is rejected by checkNotNullParameter with an exception naming the reviews
     * parameter.
     */
    public ReviewsAdapter(List reviews) {
        super();
        Intrinsics.checkNotNullParameter(reviews, "reviews");
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /**
     * position must lie within reviews, because get(position) is called with no bounds check of
     * its own.
     */
    public void bindReview(ReviewViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Review review = (Review) reviews.get(position);

        holder.getRating().setRating(review.getRating());
        holder.getTitle().setText(review.getTitle());
        TextView submitted = holder.getSubmitted();
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The row's context is taken from itemView and checked for null before the relative-time
        // text is built from the submit time and author.
        UiExtensionsKt.showRelativeTime(submitted, context, review.getSubmittedAt(), review.getSubmittedBy());
        holder.getDescription().setText(review.getText());

        // Recommendation text is set only when the review has one, choosing between the
        // recommended and not_recommended string resources.
        if(review.hasRecommendation()) {
            TextView recommendResponse = holder.getRecommendResponse();

            if(review.isRecommended()) {
                recommendResponse.setText(holder.itemView.getResources().getString(StringResources.recommended));
            } else {
                recommendResponse.setText(holder.itemView.getResources().getString(StringResources.not_recommended));
            }
        } else {
            // 8 is View.GONE, which hides the whole recommendation block.
            holder.getLayoutRecommended().setVisibility(8);
        }

        if(review.isSyndicated()) {
            // 0 is View.VISIBLE; this block is shown only for syndicated reviews.
            holder.getLayoutSyndicated().setVisibility(0);

            // With an image URL, the label is formatted with an empty argument and the image is
            // loaded from the URL; without one, the label carries getSyndicationSource() and no
            // image is loaded.
            if(review.getSyndicationImageUrl() != null) {
                TextView syndicatedFrom = holder.getSyndicatedFrom();

                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = holder.itemView.getResources().getString(StringResources.syndicated_from);
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                String text = String.format(format, (Object) "");
                Intrinsics.checkNotNullExpressionValue(text, "format(...)");

                syndicatedFrom.setText(text);

                String syndicatedImage = review.getSyndicationImageUrl();
                ImageView imageView = holder.getSyndicatedImage();

                // The URL is parsed with Uri.parse and handed to loadImageIfPresent with its three
                // optional arguments left null.
                CommonExtensionsKt.loadImageIfPresent(imageView, Uri.parse(syndicatedImage), null, null, null);
            } else {

                TextView syndicatedFrom = holder.getSyndicatedFrom();

                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = holder.itemView.getResources().getString(StringResources.syndicated_from);
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");

                // Formats the resource with the syndication source as its single argument.
                String text = String.format(format, new Object[]{review.getSyndicationSource()});
                Intrinsics.checkNotNullExpressionValue(text, "format(...)");

                syndicatedFrom.setText(text);
            }
        }
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false, so parent only supplies layout parameters and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_review, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

        // The mask 1022 is 2+4+8+16+32+64+128+256+512, so every child view is looked up by id in
        // view and all the null arguments are replaced.
        return new ReviewViewHolder(view, null, null, null, null, null, null, null, null, null, 1022, null);
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds; no
     * per-item change events are sent.
     */
    public final void setReviews(List reviews) {
        Intrinsics.checkNotNullParameter(reviews, "reviews");
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ReviewViewHolder instances.
        bindReview((ReviewViewHolder) holder, position);
    }

    /**
     * Holds the nine child views of one review row, resolved once at creation so binding needs no
     * lookups.
     */
    public static final class ReviewViewHolder extends RecyclerView.ViewHolder {

        private final ViewGroup layoutRecommended;
        private final ViewGroup layoutSyndicated;
        private final TextView syndicatedFrom;
        private final RatingBar rating;
        private final TextView title;
        private final TextView description;
        private final ImageView syndicatedImage;
        private final TextView recommendResponse;
        private final TextView submitted;

        /**
         * Every argument is required, so a null view, for example from an id missing in the
         * layout, throws here rather than at bind time.
         */
        public ReviewViewHolder(
                View view,
                RatingBar reviewRating,
                TextView reviewTitle,
                TextView reviewSubmitted,
                TextView reviewDescription,
                TextView recommendResponse,
                ViewGroup layoutRecommended,
                ViewGroup layoutSyndicated,
                TextView syndicatedFrom,
                ImageView syndicatedImage
        ) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(reviewRating, "reviewRating");
            Intrinsics.checkNotNullParameter(reviewTitle, "reviewTitle");
            Intrinsics.checkNotNullParameter(reviewSubmitted, "reviewSubmitted");
            Intrinsics.checkNotNullParameter(reviewDescription, "reviewDescription");
            Intrinsics.checkNotNullParameter(recommendResponse, "recommendResponse");
            Intrinsics.checkNotNullParameter(layoutRecommended, "layoutRecommended");
            Intrinsics.checkNotNullParameter(layoutSyndicated, "layoutSyndicated");
            Intrinsics.checkNotNullParameter(syndicatedFrom, "syndicatedFrom");
            Intrinsics.checkNotNullParameter(syndicatedImage, "syndicatedImage");
            this.rating = reviewRating;
            this.title = reviewTitle;
            this.submitted = reviewSubmitted;
            this.description = reviewDescription;
            this.recommendResponse = recommendResponse;
            this.layoutRecommended = layoutRecommended;
            this.layoutSyndicated = layoutSyndicated;
            this.syndicatedFrom = syndicatedFrom;
            this.syndicatedImage = syndicatedImage;
        }

        /**
         * Each set bit of mask from 2 to 512 replaces the matching argument with a findViewById
         * lookup on view, in parameter order. The bits map as 2 rating, 4 title, 8 submitted, 16
         * description, 32 recommend response, 64 recommended layout, 128 syndicated layout, 256
         * syndicated-from text and 512 syndicated image. Example: mask 6 looks up only rating and
         * title and keeps the other passed values. Bit 1 is never tested, so view is always the
         * passed one.
         */
        public ReviewViewHolder(
                View view,
                RatingBar reviewRating,
                TextView reviewTitle,
                TextView reviewSubmitted,
                TextView reviewDescription,
                TextView recommendResponse,
                ViewGroup layoutRecommended,
                ViewGroup layoutSyndicated,
                TextView syndicatedFrom,
                ImageView syndicatedImage,
                int mask,
                DefaultConstructorMarker marker
        ) {
            // The looked-up views still go through the primary constructor's null checks.
            this(
                    view,
                    (mask & 2) != 0 ? (RatingBar) view.findViewById(ResourceIds.review_rating) : reviewRating,
                    (mask & 4) != 0 ? (TextView) view.findViewById(ResourceIds.review_title) : reviewTitle,
                    (mask & 8) != 0 ? (TextView) view.findViewById(ResourceIds.review_submitted) : reviewSubmitted,
                    (mask & 16) != 0 ? (TextView) view.findViewById(ResourceIds.review_description) : reviewDescription,
                    (mask & 32) != 0 ? (TextView) view.findViewById(ResourceIds.recommend_response) : recommendResponse,
                    (mask & 64) != 0 ? (ViewGroup) view.findViewById(ResourceIds.layout_recommended) : layoutRecommended,
                    (mask & 128) != 0 ? (ViewGroup) view.findViewById(ResourceIds.layout_syndicated) : layoutSyndicated,
                    (mask & 256) != 0 ? (TextView) view.findViewById(ResourceIds.syndicated_from) : syndicatedFrom,
                    (mask & 512) != 0 ? (ImageView) view.findViewById(ResourceIds.syndicated_image) : syndicatedImage
            );
        }

        /**
         * These getters return the views fixed at construction, and none of them can change
         * afterwards.
         */
        public final ViewGroup getLayoutRecommended() {
            return layoutRecommended;
        }

        public final ViewGroup getLayoutSyndicated() {
            return layoutSyndicated;
        }

        public final TextView getRecommendResponse() {
            return recommendResponse;
        }

        public final TextView getDescription() {
            return description;
        }

        public final RatingBar getRating() {
            return rating;
        }

        public final TextView getSubmitted() {
            return submitted;
        }

        public final TextView getTitle() {
            return title;
        }

        public final TextView getSyndicatedFrom() {
            return syndicatedFrom;
        }

        public final ImageView getSyndicatedImage() {
            return syndicatedImage;
        }
    }
}
