/*
 * Binds a layout whose root is a single TextView, so there are no children to look up and the root
 * is the only exposed view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextOnlyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    public static TextOnlyBinding bind(@NonNull View rootView) {
        // A null root is rejected explicitly with a message naming the argument, since no child
        // lookup would catch it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a TextView throws ClassCastException here.
        return new TextOnlyBinding((TextView) rootView);
    }

    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.textOnly, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
