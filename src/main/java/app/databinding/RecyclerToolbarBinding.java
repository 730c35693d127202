/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a toolbar. inflate creates
 * the tree from its layout resource and passes it to bind. bind checks the list before the toolbar
 * and builds the binding only when both are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private RecyclerToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static RecyclerToolbarBinding bind(@NonNull View rootView) {
        // The resource ids are itemList and listToolbar while the fields are recyclerView and
        // toolbar. Error messages use the resource names, so they mention itemList or listToolbar.
        int id = ResourceIds.itemList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ResourceIds.listToolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast only after both children are found; a root that is not a
                // ConstraintLayout fails here with ClassCastException.
                return new RecyclerToolbarBinding((ConstraintLayout) rootView, recyclerView, toolbar);
            }
        }
        // If the list is missing, the toolbar is never searched for, and the message names
        // itemList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        // The root gets layout params from parent without being attached; attaching happens only
        // when attachToRoot is true.
        View root = inflater.inflate(LayoutIds.recyclerToolbar, parent, false);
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
