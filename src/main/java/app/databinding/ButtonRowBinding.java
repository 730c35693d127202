/*
 * Binds a merge layout that adds a single button to whatever parent it is inflated into. The
 * caller's parent becomes the binding's root, and bind requires the button to be found among that
 * parent's descendants.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button actionButton;

    private ButtonRowBinding(@NonNull View rootView, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    public static ButtonRowBinding bind(@NonNull View rootView) {
        // Only one view is looked up, so the error branch always names actionButton.
        final int id = ResourceIds.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ButtonRowBinding(rootView, actionButton);
    }

    // Merge layout: the views are inflated straight into the parent, which becomes the root
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked explicitly despite the annotation, so the call fails at once with an
        // exception naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.buttonRow, parent);
        // The search covers every child of parent, including views added before this call, so an
        // earlier view with the same id is the one that gets bound.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
