/*
 * Wraps a layout whose root is a ScrollView and exposes thirty-nine views found beneath it as
 * public final fields: twenty-two TextViews, two ImageViews, ten ConstraintLayouts and five views
 * typed only as View. inflate builds the tree from LayoutIds.scrollLayout, optionally adds it to a
 * parent, and passes the new root to bind, which can also be called on a tree inflated some other
 * way. bind resolves the views one at a time in a fixed order and reaches the private constructor
 * only when all of them exist, so no field of a returned instance is null. If any lookup fails,
 * bind stops there and throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * A view binding class for a layout whose root is a ScrollView.
 */
public final class ScrollLayoutBinding implements ViewBinding {
    /**
     * The very view passed to bind, kept under its ScrollView type. bind casts it only after every
     * child lookup has succeeded, so a non-ScrollView root with a complete set of children fails
     * with ClassCastException rather than the missing-view message.
     */
    private final ScrollView root;

    /**
     * Declared in the same order as the constructor parameters and the bind lookups. Keeping the
     * three in step is what lets the long positional constructor call be checked by eye, since
     * most neighbouring fields share a type.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView brandView;
    public final TextView colorView;
    /**
     * bind only locates this layout and sets no property on it, so its state is whatever the
     * inflated layout gave it until a caller changes it.
     */
    public final ConstraintLayout sizeLayout;
    public final TextView deliveryView;
    public final TextView returnsView;
    public final ConstraintLayout stockLayout;
    public final TextView ratingView;
    public final TextView reviewCountView;
    /**
     * Being final, each field keeps the view found at bind time; if the tree is replaced or
     * re-inflated, a new bind call is needed to reach the new views.
     */
    public final TextView descriptionView;
    public final TextView shippingView;
    /**
     * thumbnailImage and badgeImage are the only ImageView fields, and bind sets no drawable on
     * either.
     */
    public final ImageView thumbnailImage;
    public final ImageView badgeImage;
    public final ConstraintLayout wishlistLayout;
    /**
     * Public final fields let callers reach views without getters. The reference cannot be
     * reassigned, but the view it points to stays fully mutable.
     */
    public final ConstraintLayout cartLayout;
    public final TextView quantityView;
    public final TextView stepView;
    public final ConstraintLayout variantLayout;
    public final ConstraintLayout extraLayout;
    public final TextView noteView;
    public final TextView infoView;
    public final TextView tagView;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout priceLayout;
    public final ConstraintLayout actionLayout;
    public final TextView bannerView;
    public final TextView labelView;
    public final TextView captionView;
    public final TextView hintView;
    public final TextView footerView;
    /**
     * The five divider fields are typed as plain View, so any widget class under these IDs is
     * accepted; at these steps, only a missing view can make bind fail.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    /**
     * Distinct from footerView: footerLayout is a ConstraintLayout under its own resource ID and
     * is the last view bind resolves, so it is reported missing only once every other view has
     * been found.
     */
    public final ConstraintLayout footerLayout;

    /**
     * Private so that bind is the only way to build an instance, after every argument has been
     * checked non-null. With forty positional parameters, many of the same type, swapping two
     * TextView arguments in the call would compile and silently bind the wrong widgets.
     */
    private ScrollLayoutBinding(
            ScrollView root,
            TextView titleView,
            TextView subtitleView,
            TextView priceView,
            TextView oldPriceView,
            TextView brandView,
            TextView colorView,
            ConstraintLayout sizeLayout,
            TextView deliveryView,
            TextView returnsView,
            ConstraintLayout stockLayout,
            TextView ratingView,
            TextView reviewCountView,
            TextView descriptionView,
            TextView shippingView,
            ImageView thumbnailImage,
            ImageView badgeImage,
            ConstraintLayout wishlistLayout,
            ConstraintLayout cartLayout,
            TextView quantityView,
            TextView stepView,
            ConstraintLayout variantLayout,
            ConstraintLayout extraLayout,
            TextView noteView,
            TextView infoView,
            TextView tagView,
            ConstraintLayout detailLayout,
            ConstraintLayout priceLayout,
            ConstraintLayout actionLayout,
            TextView bannerView,
            TextView labelView,
            TextView captionView,
            TextView hintView,
            TextView footerView,
            View dividerOne,
            View dividerTwo,
            View dividerThree,
            View dividerFour,
            View dividerFive,
            ConstraintLayout footerLayout
    ) {
        // Plain reference copies: the views stay part of the inflated tree, and this object only
        // points into it.
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.brandView = brandView;
        this.colorView = colorView;
        this.sizeLayout = sizeLayout;
        this.deliveryView = deliveryView;
        this.returnsView = returnsView;
        this.stockLayout = stockLayout;
        this.ratingView = ratingView;
        this.reviewCountView = reviewCountView;
        this.descriptionView = descriptionView;
        this.shippingView = shippingView;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.wishlistLayout = wishlistLayout;
        this.cartLayout = cartLayout;
        this.quantityView = quantityView;
        this.stepView = stepView;
        this.variantLayout = variantLayout;
        this.extraLayout = extraLayout;
        this.noteView = noteView;
        this.infoView = infoView;
        this.tagView = tagView;
        this.detailLayout = detailLayout;
        this.priceLayout = priceLayout;
        this.actionLayout = actionLayout;
        this.bannerView = bannerView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the root view of the layout.
     * @return The root view of the layout.
     */
    @Override
    public ScrollView getRoot() {
        // Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers can
        // use ScrollView methods without a cast.
        return root;
    }

    /**
     * Returns a new ScrollLayoutBinding instance by inflating the layout.
     * @param inflater The layout inflater used to inflate the layout file.
     * @param parent The parent view group on which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout will be attached to the parent view group.
     * @return A new ScrollLayoutBinding instance by inflating the layout.
     */
    public static ScrollLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that a non-null parent supplies layout parameters
        // for the root while inflate still returns the inflated ScrollView itself. Passing true
        // would make inflate return the parent instead.
        int view = LayoutIds.scrollLayout;
        View inflatedView = inflater.inflate(view, parent, false);
        // Attaching is a separate step, and parent must be non-null when attachToParent is true
        // because addView is called on it directly. With parent null and attachToParent false, the
        // root gets no layout parameters from a parent.
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        // bind runs after any attaching, so when attachToParent is true and a view is missing, the
        // exception is thrown while the tree is already in parent.
        return bind(inflatedView);
    }

    /**
     * Returns a new ScrollLayoutBinding instance by binding the given view.
     * @param view The root view to bind.
     * @return A new ScrollLayoutBinding instance by binding the given view.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static ScrollLayoutBinding bind(View view) {
        // id always holds the ID of the lookup just attempted. When a lookup returns null, no
        // later step runs, and the nested blocks fall through to the throw with id still set to
        // that missing view.
        int id = ResourceIds.titleView;
        // ViewBindings.findChildViewById calls findViewById on each direct child of the root. A
        // ScrollView can hold only one direct child, so every lookup here searches that single
        // content child's subtree, and the root's own ID is never matched.
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ResourceIds.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                // The lookup order matches the field order. Reordering these steps changes only
                // which ID is reported when several views are missing; the set of required views
                // stays the same.
                id = ResourceIds.priceView;
                TextView priceView = ViewBindings.findChildViewById(view, id);
                if (priceView != null) {
                    id = ResourceIds.oldPriceView;
                    TextView oldPriceView = ViewBindings.findChildViewById(view, id);
                    if (oldPriceView != null) {
                        id = ResourceIds.brandView;
                        TextView brandView = ViewBindings.findChildViewById(view, id);
                        if (brandView != null) {
                            id = ResourceIds.colorView;
                            TextView colorView = ViewBindings.findChildViewById(view, id);
                            if (colorView != null) {
                                // findChildViewById is generic, so the cast to ConstraintLayout
                                // happens at this assignment. A view of another class under this
                                // ID throws ClassCastException here, and the missing-view message
                                // is never built.
                                id = ResourceIds.sizeLayout;
                                ConstraintLayout sizeLayout = ViewBindings.findChildViewById(view, id);
                                if (sizeLayout != null) {
                                    id = ResourceIds.deliveryView;
                                    TextView deliveryView = ViewBindings.findChildViewById(view, id);
                                    if (deliveryView != null) {
                                        id = ResourceIds.returnsView;
                                        TextView returnsView = ViewBindings.findChildViewById(view, id);
                                        if (returnsView != null) {
                                            // Example: with every view through returnsView present
                                            // but both stockLayout and footerLayout absent, bind
                                            // reports only stockLayout, because checking stops at
                                            // the first null. footerLayout is reported on a later
                                            // call, once stockLayout exists.
                                            id = ResourceIds.stockLayout;
                                            ConstraintLayout stockLayout = ViewBindings.findChildViewById(view, id);
                                            if (stockLayout != null) {
                                                id = ResourceIds.ratingView;
                                                TextView ratingView = ViewBindings.findChildViewById(view, id);
                                                if (ratingView != null) {
                                                    id = ResourceIds.reviewCountView;
                                                    TextView reviewCountView = ViewBindings.findChildViewById(view, id);
                                                    if (reviewCountView != null) {
                                                        // A view that is present but hidden or gone still
                                                        // counts as found, since findViewById matches by ID
                                                        // regardless of visibility.
                                                        id = ResourceIds.descriptionView;
                                                        TextView descriptionView = ViewBindings.findChildViewById(view, id);
                                                        if (descriptionView != null) {
                                                            id = ResourceIds.shippingView;
                                                            TextView shippingView = ViewBindings.findChildViewById(view, id);
                                                            if (shippingView != null) {
                                                                // Each step is a separate search from the root, so
                                                                // binding this layout walks the content subtree up
                                                                // to thirty-nine times. Binding once per inflated
                                                                // tree and keeping the instance avoids repeating
                                                                // that work.
                                                                id = ResourceIds.thumbnailImage;
                                                                ImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
                                                                if (thumbnailImage != null) {
                                                                    id = ResourceIds.badgeImage;
                                                                    ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                                                                    if (badgeImage != null) {
                                                                        // Finding a layout does not bind its children. Each
                                                                        // child that has a field here is located by its own
                                                                        // search from the root, not from inside the layout
                                                                        // that holds it.
                                                                        id = ResourceIds.wishlistLayout;
                                                                        ConstraintLayout wishlistLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (wishlistLayout != null) {
                                                                            id = ResourceIds.cartLayout;
                                                                            ConstraintLayout cartLayout = ViewBindings.findChildViewById(view, id);
                                                                            if (cartLayout != null) {
                                                                                id = ResourceIds.quantityView;
                                                                                TextView quantityView = ViewBindings.findChildViewById(view, id);
                                                                                if (quantityView != null) {
                                                                                    id = ResourceIds.stepView;
                                                                                    TextView stepView = ViewBindings.findChildViewById(view, id);
                                                                                    if (stepView != null) {
                                                                                        id = ResourceIds.variantLayout;
                                                                                        ConstraintLayout variantLayout = ViewBindings.findChildViewById(view, id);
                                                                                        if (variantLayout != null) {
                                                                                            // Every view in this method is required; there is no
                                                                                            // optional lookup, so a layout variant lacking any
                                                                                            // one of these IDs cannot be bound by this class.
                                                                                            id = ResourceIds.extraLayout;
                                                                                            ConstraintLayout extraLayout = ViewBindings.findChildViewById(view, id);
                                                                                            if (extraLayout != null) {
                                                                                                id = ResourceIds.noteView;
                                                                                                TextView noteView = ViewBindings.findChildViewById(view, id);
                                                                                                if (noteView != null) {
                                                                                                    id = ResourceIds.infoView;
                                                                                                    TextView infoView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (infoView != null) {
                                                                                                        id = ResourceIds.tagView;
                                                                                                        TextView tagView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (tagView != null) {
                                                                                                            // If two descendants share one of these IDs, bind
                                                                                                            // takes the first one findViewById reaches in its
                                                                                                            // depth-first walk, and the other is never exposed.
                                                                                                            id = ResourceIds.detailLayout;
                                                                                                            ConstraintLayout detailLayout = ViewBindings.findChildViewById(view, id);
                                                                                                            if (detailLayout != null) {
                                                                                                                id = ResourceIds.priceLayout;
                                                                                                                ConstraintLayout priceLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                if (priceLayout != null) {
                                                                                                                    // Twenty-seven lookups run before this one. If this
                                                                                                                    // or any later step fails, their results are
                                                                                                                    // discarded, because only the exception leaves bind.
                                                                                                                    id = ResourceIds.actionLayout;
                                                                                                                    ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (actionLayout != null) {
                                                                                                                        id = ResourceIds.bannerView;
                                                                                                                        TextView bannerView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (bannerView != null) {
                                                                                                                            id = ResourceIds.labelView;
                                                                                                                            TextView labelView = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (labelView != null) {
                                                                                                                                id = ResourceIds.captionView;
                                                                                                                                TextView captionView = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (captionView != null) {
                                                                                                                                    id = ResourceIds.hintView;
                                                                                                                                    TextView hintView = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (hintView != null) {
                                                                                                                                        id = ResourceIds.footerView;
                                                                                                                                        TextView footerView = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (footerView != null) {
                                                                                                                                            // The five dividers are checked in number order. A
                                                                                                                                            // missing dividerThree, for instance, leaves id at
                                                                                                                                            // ResourceIds.dividerThree, so the exception names
                                                                                                                                            // that entry even if dividerFour and dividerFive are
                                                                                                                                            // also absent.
                                                                                                                                            id = ResourceIds.dividerOne;
                                                                                                                                            View dividerOne = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (dividerOne != null) {
                                                                                                                                                id = ResourceIds.dividerTwo;
                                                                                                                                                View dividerTwo = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (dividerTwo != null) {
                                                                                                                                                    id = ResourceIds.dividerThree;
                                                                                                                                                    View dividerThree = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (dividerThree != null) {
                                                                                                                                                        id = ResourceIds.dividerFour;
                                                                                                                                                        View dividerFour = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (dividerFour != null) {
                                                                                                                                                            id = ResourceIds.dividerFive;
                                                                                                                                                            View dividerFive = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (dividerFive != null) {
                                                                                                                                                                // footerLayout is the final requirement. Only when
                                                                                                                                                                // it is found does control reach the constructor,
                                                                                                                                                                // which is the single way out of bind other than the
                                                                                                                                                                // exception.
                                                                                                                                                                id = ResourceIds.footerLayout;
                                                                                                                                                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (footerLayout != null) {
                                                                                                                                                                    // Arguments follow the constructor's parameter order
                                                                                                                                                                    // exactly. The root is the same view that was
                                                                                                                                                                    // searched and is cast to ScrollView here, not
                                                                                                                                                                    // earlier.
                                                                                                                                                                    return new ScrollLayoutBinding((ScrollView) view, titleView, subtitleView, priceView, oldPriceView, brandView, colorView, sizeLayout, deliveryView, returnsView, stockLayout, ratingView, reviewCountView,
                                                                                                                                                                            descriptionView, shippingView, thumbnailImage, badgeImage, wishlistLayout, cartLayout, quantityView,
                                                                                                                                                                            stepView, variantLayout, extraLayout, noteView, infoView, tagView, detailLayout, priceLayout, actionLayout,
                                                                                                                                                                            bannerView, labelView, captionView, hintView, footerView, dividerOne, dividerTwo, dividerThree, dividerFour,
                                                                                                                                                                            dividerFive, footerLayout);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored int into
        // its package:type/entry name; if the view's resources did not know that ID, it would
        // throw Resources.NotFoundException instead of producing this message.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        // String.concat appends the resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
