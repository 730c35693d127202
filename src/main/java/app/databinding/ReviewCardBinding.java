package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for a layout whose root is a MaterialCardView.
 */
public final class ReviewCardBinding implements ViewBinding {
    /**
     * root and cardView hold the same MaterialCardView, namely the view passed to bind, because
     * the card is itself the layout's root.
     */
    private final MaterialCardView root;

    /**
     * The same instance as root, exposed as a public field.
     */
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final ShapeableImageView avatarImage;
    public final LinearLayout ratingLayout;
    public final RatingBar ratingBar;
    public final RecyclerView reviewList;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView authorView;
    public final TextView bodyView;
    public final TextView likesView;
    public final TextView repliesView;

    private ReviewCardBinding(
            MaterialCardView root,
            MaterialCardView cardView,
            ImageView imageView,
            ShapeableImageView avatarImage,
            LinearLayout ratingLayout,
            RatingBar ratingBar,
            RecyclerView reviewList,
            TextView titleView,
            TextView dateView,
            TextView authorView,
            TextView bodyView,
            TextView likesView,
            TextView repliesView
    ) {
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.ratingLayout = ratingLayout;
        this.ratingBar = ratingBar;
        this.reviewList = reviewList;
        this.titleView = titleView;
        this.dateView = dateView;
        this.authorView = authorView;
        this.bodyView = bodyView;
        this.likesView = likesView;
        this.repliesView = repliesView;
    }

    /**
     * Returns the root view of the layout.
     * @return The root view of the layout.
     */
    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Returns a new ReviewCardBinding instance by inflating the layout.
     * @param inflater The layout inflater used to inflate the layout file.
     * @param parent The parent view group on which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout will be attached to the parent view group.
     * @return A new ReviewCardBinding instance by inflating the layout.
     */
    public static ReviewCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int view = LayoutIds.reviewCard;
        // parent supplies layout params to the inflated card while attachment is left to the next
        // step. That step needs parent to be non-null when attachToParent is true.
        View inflatedView = inflater.inflate(view, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    /**
     * Returns a new ReviewCardBinding instance by binding the given view.
     * @param view The root view to bind.
     * @return A new ReviewCardBinding instance by binding the given view.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static ReviewCardBinding bind(View view) {
        // The cast comes before any lookup. A root of another type fails with ClassCastException
        // before any child is checked.
        MaterialCardView cardView = (MaterialCardView) view;
        int id = ResourceIds.imageView;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = ResourceIds.ratingLayout;
                LinearLayout ratingLayout = ViewBindings.findChildViewById(view, id);
                if (ratingLayout != null) {
                    id = ResourceIds.ratingBar;
                    RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
                    if (ratingBar != null) {
                        id = ResourceIds.reviewList;
                        RecyclerView reviewList = ViewBindings.findChildViewById(view, id);
                        if (reviewList != null) {
                            // The field titleView is filled from the reviewTitleView id, so a
                            // missing-view message for it names reviewTitleView, not titleView.
                            id = ResourceIds.reviewTitleView;
                            TextView titleView = ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = ResourceIds.dateView;
                                TextView dateView = ViewBindings.findChildViewById(view, id);
                                if (dateView != null) {
                                    id = ResourceIds.authorView;
                                    TextView authorView = ViewBindings.findChildViewById(view, id);
                                    if (authorView != null) {
                                        id = ResourceIds.bodyView;
                                        TextView bodyView = ViewBindings.findChildViewById(view, id);
                                        if (bodyView != null) {
                                            id = ResourceIds.likesView;
                                            TextView likesView = ViewBindings.findChildViewById(view, id);
                                            if (likesView != null) {
                                                id = ResourceIds.repliesView;
                                                TextView repliesView = ViewBindings.findChildViewById(view, id);
                                                if (repliesView != null) {
                                                    // cardView is passed twice: once as the root and
                                                    // once as the public card field.
                                                    return new ReviewCardBinding(cardView, cardView, imageView, avatarImage, ratingLayout, ratingBar, reviewList, titleView, dateView, authorView, bodyView, likesView, repliesView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id in lookup order is reported; later ids were never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
