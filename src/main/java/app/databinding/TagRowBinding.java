/*
 * Binds a row whose LinearLayout root holds a flex-wrapping tag container and a label. inflate
 * builds the row and calls bind. bind requires both views, and it reports the tag container when
 * neither is present because that is checked first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final TextView labelView;

    private TagRowBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout tagLayout, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.labelView = labelView;
    }

    public static TagRowBinding bind(@NonNull View rootView) {
        int id = ResourceIds.tagLayout;
        // The cast requires the view under this id to be a FlexboxLayout; any other type throws
        // ClassCastException.
        FlexboxLayout tagLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
        if (tagLayout != null) {
            id = ResourceIds.labelView;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                // The root is cast to LinearLayout only after both lookups succeed.
                return new TagRowBinding((LinearLayout) rootView, tagLayout, labelView);
            }
        }
        // id holds whichever lookup failed last; a missing label with the tag container present
        // names labelView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TagRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        // When attachToRoot is false, the caller must add the returned root to a parent itself.
        View root = inflater.inflate(LayoutIds.tagRow, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
