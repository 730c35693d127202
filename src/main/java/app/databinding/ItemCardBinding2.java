/*
 * Binds a card layout of merge type with seven required views: several text fields, a check box
 * and a shaped image. inflate adds the card's views straight into the caller's parent and then
 * binds against that parent. bind checks each view in a fixed order, and it builds the binding
 * only after all seven are found. On the first miss it reports that view's resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView badgeView;

    private ItemCardBinding2(@NonNull View rootView, @NonNull TextView titleView, @NonNull CheckBox checkBox, @NonNull TextView subtitleView, @NonNull ShapeableImageView imageView, @NonNull TextView priceView, @NonNull TextView footerView, @NonNull TextView badgeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }

    public static ItemCardBinding2 bind(@NonNull View rootView) {
        // Each lookup runs only after the previous one succeeds, and id is reassigned before each.
        // After a failure, id therefore holds the first missing view's id.
        int id = ResourceIds.titleView;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourceIds.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = ResourceIds.subtitleView;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = ResourceIds.imageView;
                    // The cast expects this id to be a ShapeableImageView. A plain ImageView under
                    // the same id would throw ClassCastException.
                    ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = ResourceIds.priceView;
                        TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (priceView != null) {
                            id = ResourceIds.footerView;
                            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (footerView != null) {
                                id = ResourceIds.badgeView;
                                TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (badgeView != null) {
                                    // rootView stays a plain View because, for a merge layout, the
                                    // root is the caller's parent, which can be any ViewGroup.
                                    return new ItemCardBinding2(rootView, titleView, checkBox, subtitleView, imageView, priceView, footerView, badgeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the title, check box and subtitle exist but imageView is missing, the nested
        // tests stop there and the message names imageView, even if price, footer and badge are
        // also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Merge layout: the views are inflated straight into the parent, which becomes the root
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Calling this twice on the same parent leaves the second binding pointing at the first
        // card's views. Lookups return the earliest matching child, and new views are appended
        // after the existing ones.
        inflater.inflate(LayoutIds.itemCard2, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
