/*
 * Binds a list screen made of an app bar, a RecyclerView and an included search toolbar, and
 * exposes the included part through its own nested binding. bind finds the app bar, then the list,
 * then the include's root. Only then does it hand that subtree to SearchToolbarBinding.bind. The
 * outer binding therefore holds a fully built nested binding or is never created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchToolbarBinding contentBinding;

    private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView, @NonNull SearchToolbarBinding contentBinding) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
    }

    public static ListScreenBinding bind(@NonNull View rootView) {
        int id = ResourceIds.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.searchToolbar;
                // This is fetched as a plain View because the id belongs to the include, and the
                // include's root type is left to the nested binding.
                View content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    // The included layout is bound on its own root view
                    SearchToolbarBinding contentBinding = SearchToolbarBinding.bind(content);
                    // The cast of the root to ConstraintLayout runs last, after the include is
                    // bound.
                    return new ListScreenBinding((ConstraintLayout) rootView, appBarLayout, recyclerView, contentBinding);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent may be null here. With no parent, the inflater has no container to build the
        // root's layout params from.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        // A null parent is only usable with attachToRoot false, because this branch calls addView
        // on parent.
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
