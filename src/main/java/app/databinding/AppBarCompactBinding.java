/*
 * Binds a compact app bar layout whose root is the app bar itself, with a toolbar and logo image
 * beneath it. inflate creates the views and defers to bind. bind checks the toolbar first and the
 * logo second, and builds the binding only when both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarCompactBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView logoView;

    private AppBarCompactBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull ImageView logoView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.logoView = logoView;
    }

    public static AppBarCompactBinding bind(@NonNull View rootView) {
        // A root that is not an AppBarLayout throws ClassCastException here, before either child
        // is searched for.
        final AppBarLayout appBarLayout = (AppBarLayout) rootView;
        int id = ResourceIds.toolbar;
        // The lookup walks the root's children and searches each subtree, so the toolbar need not
        // be a direct child.
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ResourceIds.logoView;
            ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoView != null) {
                // The root and appBarLayout receive the same object, because the app bar is the
                // layout's root rather than one of its children.
                return new AppBarCompactBinding(appBarLayout, appBarLayout, toolbar, logoView);
            }
        }
        // If the toolbar is missing, the logo lookup never runs and id still names the toolbar.
        // Only one missing view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AppBarCompactBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        // The root takes its layout params from parent even when it is not attached; addView below
        // attaches it only on request.
        View root = inflater.inflate(LayoutIds.appBarCompact, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }
}
