/*
 * Wraps an inflated preferences layout whose root is a ConstraintLayout and exposes fifteen views
 * found beneath it as public final fields. inflate builds the tree from LayoutIds.preferences,
 * optionally adds it to the parent, and passes the new root to bind; bind can also be called on a
 * tree inflated some other way. bind looks up each view by ID in a fixed order and reaches the
 * private constructor only when every lookup succeeds, so no field of a returned instance is null.
 * Views are resolved once, at bind time, and never looked up again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.customViews.PreferencesCategoryView;

/**
 * A view binding class for a layout holding preference categories.
 */
public final class PreferencesBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, held under its ConstraintLayout type; getRoot hands
     * it back unchanged.
     */
    private final ConstraintLayout root;

    public final LinearLayout headerLayout;
    public final Button saveButton;
    /**
     * Typed as the custom PreferencesCategoryView, so if the view under this ID is some other
     * class, bind fails with ClassCastException at the assignment, not with the missing-view
     * message.
     */
    public final PreferencesCategoryView categoryOne;
    public final PreferencesCategoryView categoryTwo;
    public final PreferencesCategoryView categoryThree;
    public final LinearLayout groupLayout;
    public final PreferencesCategoryView categoryFour;
    public final CheckBox checkOne;
    public final CheckBox checkTwo;
    public final RecyclerView optionsList;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final CircularProgressIndicator loadingIndicator;
    public final ScrollView scrollView;
    public final TextView emptyText;

    /**
     * Private so that bind is the only way to build an instance, after every argument has been
     * checked non-null. Several parameters share a type (four PreferencesCategoryViews, four
     * LinearLayouts, two CheckBoxes), so a reordered call would still compile while wiring the
     * wrong views.
     */
    private PreferencesBinding(
            ConstraintLayout root,
            LinearLayout headerLayout,
            Button saveButton,
            PreferencesCategoryView categoryOne,
            PreferencesCategoryView categoryTwo,
            PreferencesCategoryView categoryThree,
            LinearLayout groupLayout,
            PreferencesCategoryView categoryFour,
            CheckBox checkOne,
            CheckBox checkTwo,
            RecyclerView optionsList,
            LinearLayout leftLayout,
            LinearLayout rightLayout,
            CircularProgressIndicator loadingIndicator,
            ScrollView scrollView,
            TextView emptyText
    ) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.saveButton = saveButton;
        this.categoryOne = categoryOne;
        this.categoryTwo = categoryTwo;
        this.categoryThree = categoryThree;
        this.groupLayout = groupLayout;
        this.categoryFour = categoryFour;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.optionsList = optionsList;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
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
     * Returns a new PreferencesBinding instance by inflating the layout.
     * @param inflater The layout inflater used to inflate the layout file.
     * @param parent The parent view group on which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout will be attached to the parent view group.
     * @return A new PreferencesBinding instance by inflating the layout.
     */
    public static PreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attach lets a non-null parent supply layout parameters while inflate
        // still returns the inflated root; passing true would make it return the parent instead.
        int view = LayoutIds.preferences;
        View inflatedView = inflater.inflate(view, parent, false);
        // Attaching is a separate step, so parent must be non-null whenever attachToParent is
        // true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        // bind receives the inflated root, not the parent, so the ConstraintLayout cast inside
        // bind applies to the layout's own root.
        return bind(inflatedView);
    }

    /**
     * Returns a new PreferencesBinding instance by binding the given view.
     * @param view The root view to bind.
     * @return A new PreferencesBinding instance by binding the given view.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static PreferencesBinding bind(View view) {
        // id is reassigned just before each lookup, so when any lookup returns null the nested
        // blocks fall through to the throw with id still naming that first missing view.
        int id = ResourceIds.headerLayout;
        // ViewBindings.findChildViewById calls findViewById on each direct child of the root, so
        // the root's own ID is never matched. Because the method is generic, a view under this ID
        // that is not a LinearLayout fails the cast here.
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = ResourceIds.saveButton;
            Button saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton != null) {
                id = ResourceIds.categoryOne;
                PreferencesCategoryView categoryOne = ViewBindings.findChildViewById(view, id);
                if (categoryOne != null) {
                    id = ResourceIds.categoryTwo;
                    PreferencesCategoryView categoryTwo = ViewBindings.findChildViewById(view, id);
                    if (categoryTwo != null) {
                        id = ResourceIds.categoryThree;
                        PreferencesCategoryView categoryThree = ViewBindings.findChildViewById(view, id);
                        if (categoryThree != null) {
                            id = ResourceIds.groupLayout;
                            LinearLayout groupLayout = ViewBindings.findChildViewById(view, id);
                            if (groupLayout != null) {
                                id = ResourceIds.categoryFour;
                                PreferencesCategoryView categoryFour = ViewBindings.findChildViewById(view, id);
                                if (categoryFour != null) {
                                    id = ResourceIds.checkOne;
                                    CheckBox checkOne = ViewBindings.findChildViewById(view, id);
                                    if (checkOne != null) {
                                        id = ResourceIds.checkTwo;
                                        CheckBox checkTwo = ViewBindings.findChildViewById(view, id);
                                        if (checkTwo != null) {
                                            id = ResourceIds.optionsList;
                                            RecyclerView optionsList = ViewBindings.findChildViewById(view, id);
                                            if (optionsList != null) {
                                                id = ResourceIds.leftLayout;
                                                LinearLayout leftLayout = ViewBindings.findChildViewById(view, id);
                                                if (leftLayout != null) {
                                                    id = ResourceIds.rightLayout;
                                                    LinearLayout rightLayout = ViewBindings.findChildViewById(view, id);
                                                    if (rightLayout != null) {
                                                        id = ResourceIds.loadingIndicator;
                                                        CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(view, id);
                                                        if (loadingIndicator != null) {
                                                            id = ResourceIds.scrollView;
                                                            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                            if (scrollView != null) {
                                                                id = ResourceIds.emptyText;
                                                                TextView emptyText = ViewBindings.findChildViewById(view, id);
                                                                if (emptyText != null) {
                                                                    // The root is cast only after all fifteen lookups
                                                                    // succeed, so a wrong root type surfaces as
                                                                    // ClassCastException only when the layout is
                                                                    // otherwise complete.
                                                                    return new PreferencesBinding((ConstraintLayout) view, headerLayout, saveButton, categoryOne, categoryTwo, categoryThree, groupLayout, categoryFour, checkOne, checkTwo, optionsList, leftLayout, rightLayout, loadingIndicator, scrollView, emptyText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if headerLayout and saveButton are found but categoryOne is not, id still holds
        // ResourceIds.categoryOne here, and getResourceName turns it into the package:type/entry
        // form used in the message. An ID that the view's resources do not know would throw
        // Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
