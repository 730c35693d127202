/*
 * Binds a compact tag row with a LinearLayout root, a flex container and a label. There is no
 * inflate method here. Callers must supply an already inflated view, typically one obtained
 * elsewhere, and bind checks that both required children exist beneath it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagRowCompactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final TextView labelView;

    private TagRowCompactBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout tagLayout, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.labelView = labelView;
    }

    /**
     * This is the only entry point. The view passed in must already contain the tag container and
     * label somewhere below its children.
     */
    public static TagRowCompactBinding bind(@NonNull View rootView) {
        int id = ResourceIds.tagLayout;
        // The tag container is checked first, so when both views are missing, the error names
        // tagLayout.
        FlexboxLayout tagLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
        if (tagLayout != null) {
            id = ResourceIds.labelView;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                // The root cast comes after the child checks, so a non-LinearLayout root with both
                // children present still throws ClassCastException here.
                return new TagRowCompactBinding((LinearLayout) rootView, tagLayout, labelView);
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
