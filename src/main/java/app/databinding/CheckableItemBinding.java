package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * A view binding class for a layout that is inflated directly into its parent.
 */
public final class CheckableItemBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view bind received. The layout's views are
     * added directly into it, so this is not a view created by this layout.
     */
    private final View root;

    public final MaterialCheckBox checkBox;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final LinearLayout rowLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView trailingText;

    private CheckableItemBinding(
            View root,
            MaterialCheckBox checkBox,
            ImageView iconImage,
            ConstraintLayout contentLayout,
            LinearLayout rowLayout,
            TextView primaryText,
            TextView secondaryText,
            TextView trailingText
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.rowLayout = rowLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.trailingText = trailingText;
    }

    /**
     * Returns the root view of the layout.
     * @return The root view of the layout.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Returns a new CheckableItemBinding instance by inflating the layout into the parent.
     * @param inflater The layout inflater used to inflate the layout file.
     * @param parent The parent view group on which the inflated layout will be attached.
     * @return A new CheckableItemBinding instance by inflating the layout.
     */
    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // This class can only inflate into a parent, so a null parent fails here, before any
        // inflation, with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        int view = LayoutIds.checkableItem;
        // The two-argument form attaches the inflated result to parent, so no separate addView
        // follows.
        inflater.inflate(view, parent);
        // Binding runs against parent, so lookups search all of parent's descendants, including
        // views that were already there. An earlier child carrying the same ids could be matched
        // instead of the newly inflated one.
        return bind(parent);
    }

    /**
     * Returns a new CheckableItemBinding instance by binding the given view.
     * @param view The root view to bind.
     * @return A new CheckableItemBinding instance by binding the given view.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static CheckableItemBinding bind(View view) {
        int id = ResourceIds.checkBox;
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = ResourceIds.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ResourceIds.rowLayout;
                    LinearLayout rowLayout = ViewBindings.findChildViewById(view, id);
                    if (rowLayout != null) {
                        id = ResourceIds.primaryText;
                        TextView primaryText = ViewBindings.findChildViewById(view, id);
                        if (primaryText != null) {
                            id = ResourceIds.secondaryText;
                            TextView secondaryText = ViewBindings.findChildViewById(view, id);
                            if (secondaryText != null) {
                                id = ResourceIds.trailingText;
                                TextView trailingText = ViewBindings.findChildViewById(view, id);
                                if (trailingText != null) {
                                    // view becomes the root without any cast, so a root of any
                                    // View type is accepted.
                                    return new CheckableItemBinding(view, checkBox, iconImage, contentLayout, rowLayout, primaryText, secondaryText, trailingText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
