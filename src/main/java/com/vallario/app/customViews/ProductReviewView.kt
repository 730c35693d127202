/*
 * Shows a product's review summary (rating bar, rounded score, review count, recommend percentage)
 * and a RecyclerView of review pages that can be expanded and collapsed. productReviews holds the
 * central state. Each assignment to it resubmits the flattened list to ReviewAdapter and
 * recomputes the visibility of the hide text, the divider view and the see-more button. The
 * expanded and lastProductReview properties both act by reassigning productReviews. Fetching more
 * pages is left to seeMoreReviewsListener.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters3.ReviewAdapter
import app.databinding.RatingListBinding
import app.res.PluralResources
import app.res.StringResources
import com.vallario.coreandroid.models.ProductReview
import java.math.BigDecimal
import java.math.RoundingMode

class ProductReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: RatingListBinding
    val reviewAdapter: ReviewAdapter
    /**
     * Receives the expanded state from before the tap changes it, plus the current pages.
     */
    var seeMoreReviewsListener: ((Boolean, List<ProductReview>) -> Unit)? = null
    /**
     * Receives the list after collapsing has already trimmed it to the first page.
     */
    var hideReviewsListener: ((List<ProductReview>) -> Unit)? = null

    init {
        binding =
            RatingListBinding.inflate(LayoutInflater.from(context),
                this, true)
        reviewAdapter = ReviewAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = reviewAdapter
            // With no item animator, resubmitted lists swap in without change animations.
            this.itemAnimator = null
        }

        // The listener runs first; expanding afterwards trims nothing but refreshes the list and
        // visibilities.
        binding.button.setOnClickListener {
            seeMoreReviewsListener?.invoke(expanded, productReviews)
            if (!expanded) {
                expanded = true
            }
        }

        binding.textView.setOnClickListener {
            if (expanded) {
                expanded = false
                hideReviewsListener?.invoke(productReviews)
            }
        }
    }

    var productReviews: List<ProductReview> = listOf()
        set(value) {
            field = value
            // The list is flattened with the current expanded flag, so the same pages can render
            // differently when collapsed or expanded.
            reviewAdapter.submitList(ProductReviewUtilsKt.flattenReviewLists(this, expanded, value))
            binding.textView.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.view.visibility = if (expanded && hasMoreReview) View.VISIBLE else View.GONE
            binding.button.visibility = if (hasMoreReview) View.VISIBLE else View.GONE
        }

    /**
     * The setter copies the list and appends the page, and assigning null still reassigns the
     * unchanged copy, which forces a refresh.
     */
    var lastProductReview: ProductReview?
        get() = productReviews.lastOrNull()
        set(value) {
            productReviews = mutableListOf<ProductReview>().apply {
                addAll(productReviews)
                value?.let { add(it) }
            }
        }

    /**
     * More exists if the last page has a nonzero nextOffset, or, while collapsed, if it holds more
     * than one review. Example: collapsed, nextOffset 0, three reviews gives true; the same page
     * expanded gives false.
     */
    val hasMoreReview: Boolean
        get() {
            return (lastProductReview?.nextOffset ?: 0) != 0
                    || if (expanded) false
                    else lastProductReview?.reviews?.size?.let { it > 1 } == true
        }

    var expanded: Boolean = false
        set(value) {
            field = value
            // Collapsing keeps only the first page of reviews.
            productReviews = if (!value) productReviews.take(1) else productReviews
        }

    var loading: Boolean = false
        set(value) {
            field = value
            // The button text is swapped to a loading label while a fetch is in progress.
            binding.button.text = context.getString(
                if (field) StringResources.loading else StringResources.seeMoreReviews)
        }

    var reviewsRecommendPercent: Int = 0
        set(value) {
            field = value
            // The number is followed directly by the suffix string; for example, 87 becomes "87"
            // plus the suffix.
            binding.textView3.text = "$value${binding.view1.resources?.getString(StringResources.recommendPercentSuffix)}"
        }

    var reviewsCount: Int = 0
        set(value) {
            field = value
            // The count picks the plural form and also fills its placeholder.
            binding.textView2.text =
            resources.getQuantityString(
                PluralResources.reviewsCount,
                value,
                value
            )
        }

    var reviewsMetaScore: Double = 0.0
        set(value) {
            field = value
            binding.ratingBar.rating = field.toFloat()
            // BigDecimal(double) keeps the exact binary value before HALF_EVEN rounding. For
            // example, 4.25 gives "4.2", and 4.35, stored slightly below, gives "4.3".
            binding.textView1.text = BigDecimal(field).setScale(1, RoundingMode.HALF_EVEN).toString()
        }
}
