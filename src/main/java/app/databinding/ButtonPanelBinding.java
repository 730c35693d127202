package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for a layout whose root is a ConstraintLayout with an included layout.
 */
public final class ButtonPanelBinding implements ViewBinding {
    /**
     * Instances come only from bind, applied to a hierarchy built elsewhere.
     */
    private final ConstraintLayout root;

    public final MaterialButton actionButton;
    public final ConstraintLayout buttonLayout;
    public final LinearLayout footerLayout;
    /**
     * Holds the binding of the included layout rather than the included view; its views are
     * reached through this binding.
     */
    public final InfoIncludeBinding itemInfo;
    public final TextView messageText;
    public final LinearLayout extraLayout;

    private ButtonPanelBinding(
            ConstraintLayout root,
            MaterialButton actionButton,
            ConstraintLayout buttonLayout,
            LinearLayout footerLayout,
            InfoIncludeBinding itemInfo,
            TextView messageText,
            LinearLayout extraLayout
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.buttonLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.itemInfo = itemInfo;
        this.messageText = messageText;
        this.extraLayout = extraLayout;
    }

    /**
     * Returns the root view of the layout.
     * @return The root view of the layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns a new ButtonPanelBinding instance by binding the given view.
     * @param view The root view to bind.
     * @return A new ButtonPanelBinding instance by binding the given view.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static ButtonPanelBinding bind(View view) {
        int id = ResourceIds.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(view, id);
            if (buttonLayout != null) {
                // footerLayout is read from the panelFooterLayout id, and extraLayout below from
                // panelExtraLayout, so failure messages name those ids.
                id = ResourceIds.panelFooterLayout;
                LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
                if (footerLayout != null) {
                    id = ResourceIds.itemInfo;
                    // Looked up as a plain View, so the include matches whatever its root type is.
                    // InfoIncludeBinding.bind then runs on it before messageText is checked.
                    View infoView = ViewBindings.findChildViewById(view, id);
                    if (infoView != null) {
                        InfoIncludeBinding infoBinding = InfoIncludeBinding.bind(infoView);
                        id = ResourceIds.messageText;
                        TextView messageText = ViewBindings.findChildViewById(view, id);
                        if (messageText != null) {
                            id = ResourceIds.panelExtraLayout;
                            LinearLayout extraLayout = ViewBindings.findChildViewById(view, id);
                            if (extraLayout != null) {
                                // The cast assumes the root is a ConstraintLayout; otherwise
                                // ClassCastException is thrown after all lookups have succeeded.
                                return new ButtonPanelBinding((ConstraintLayout) view, actionButton, buttonLayout, footerLayout, infoBinding, messageText, extraLayout);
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
