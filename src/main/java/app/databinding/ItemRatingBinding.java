/*
 * Binds a rating item whose root is a ConstraintLayout holding a header row, a nested content
 * layout, a rating bar, an image and six text views. inflate creates the item detached or
 * attached, and always routes through bind. bind checks all ten views in a fixed chain. It casts
 * the root only once every view is found, and otherwise throws naming the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRatingBinding implements ViewBinding {
    /**
     * rootView is typed as ConstraintLayout, but the cast that produces it happens in bind only
     * after all ten lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView commentView;

    @NonNull
    public final TextView likesView;

    @NonNull
    public final TextView repliesView;

    @NonNull
    public final TextView shareView;

    @NonNull
    public final ImageView photoView;

    private ItemRatingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout contentLayout, @NonNull RatingBar ratingBar, @NonNull TextView nameView, @NonNull TextView dateView, @NonNull TextView commentView, @NonNull TextView likesView, @NonNull TextView repliesView, @NonNull TextView shareView, @NonNull ImageView photoView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.ratingBar = ratingBar;
        this.nameView = nameView;
        this.dateView = dateView;
        this.commentView = commentView;
        this.likesView = likesView;
        this.repliesView = repliesView;
        this.shareView = shareView;
        this.photoView = photoView;
    }

    public static ItemRatingBinding bind(@NonNull View rootView) {
        // Each lookup searches whole subtrees under the root's children, so views nested inside
        // headerLayout or contentLayout are still found.
        int id = ResourceIds.headerLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = ResourceIds.contentLayout;
            // The search never returns the root itself, so contentLayout is always a separate
            // ConstraintLayout below the root.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.ratingBar;
                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                if (ratingBar != null) {
                    id = ResourceIds.nameView;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameView != null) {
                        id = ResourceIds.dateView;
                        TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (dateView != null) {
                            id = ResourceIds.commentView;
                            TextView commentView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (commentView != null) {
                                id = ResourceIds.likesView;
                                TextView likesView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (likesView != null) {
                                    id = ResourceIds.repliesView;
                                    TextView repliesView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (repliesView != null) {
                                        id = ResourceIds.shareView;
                                        TextView shareView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (shareView != null) {
                                            id = ResourceIds.photoView;
                                            ImageView photoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (photoView != null) {
                                                // The root cast sits here, after every lookup. A
                                                // root of the wrong type with all children present
                                                // passes every check and only then fails with
                                                // ClassCastException.
                                                return new ItemRatingBinding((ConstraintLayout) rootView, headerLayout, contentLayout, ratingBar, nameView, dateView, commentView, likesView, repliesView, shareView, photoView);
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
        // When several views are missing, only the earliest in lookup order is reported. For
        // example, with likesView and photoView both absent, the failed test on likesView ends the
        // chain before photoView is tried, so the message names likesView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        // Passing parent while not attaching lets parent produce the root's layout params. Passing
        // true for attachToRoot adds the view immediately, before bind runs.
        View root = inflater.inflate(LayoutIds.itemRating, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
