/*
 * Flattens the review lists of several ProductReview entries into one list for a review view,
 * optionally cut down to the first review.
 */
package com.vallario.app.customViews;

import com.vallario.coreandroid.models.ProductReview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ProductReviewUtilsKt {
    public static final @NotNull List flattenReviewLists(@NotNull ProductReviewView view, boolean showAll, @NotNull List productReviews) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(productReviews, "productReviews");
        Iterable reviews = (Iterable<?>) productReviews;
        Collection reviewLists = new ArrayList();
        // Entries whose getReviews is null are skipped and order is kept. For example, [a,b],
        // null, [c] flattens to [a,b,c], and with showAll false the result is [a]. No reviews
        // gives an empty list in both cases.
        for (Object element : reviews) {
            Object reviewList = ((ProductReview) element).getReviews();
            if (reviewList != null) {
                reviewLists.add(reviewList);
            }
        }
        List allReviews = CollectionsKt.flatten((List) reviewLists);
        return  showAll ? allReviews : CollectionsKt.take((Iterable<?>) allReviews, 1) ;
    }
}
