/*
 * Wraps a layout whose root is an app bar holding a toolbar and a logo image, and gives typed
 * access to those views. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up each required child and throws if one is absent, so a returned binding has
 * every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarBinding4 implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView logoView;

    private AppBarBinding4(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull ImageView logoView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.logoView = logoView;
    }

    public static AppBarBinding4 bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than with the missing-view message.
        final AppBarLayout appBarLayout = (AppBarLayout) rootView;
        int id = ResourceIds.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ResourceIds.logoView;
            ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoView != null) {
                return new AppBarBinding4(appBarLayout, appBarLayout, toolbar, logoView);
            }
        }
        // id still holds the last id tried, so the message names the first view not found. For
        // example, with the toolbar present but no logo, it names logoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AppBarBinding4 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        // Inflating against parent without attaching lets parent supply the root's layout params;
        // the view is attached here only when the caller asks.
        View root = inflater.inflate(LayoutIds.appBar4, parent, false);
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
