/*
 * A clickable, vertically stacked row that shows one category item's title and reports taps on it.
 * The constructor inflates the text layout into the row and makes it focusable for touch and
 * accessibility. bind must then be called to fill the title and wire the click. It can be called
 * again when the row is reused, because it replaces both the text and the listener.
 */
package com.vallario.app.customViews;

import app.databinding.IncludedTextBinding;

import app.ui.UiExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallario.coreandroid.models.Category;
import com.vallario.coreandroid.models.CategoryItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class CategoryItemView extends LinearLayout {
    private final IncludedTextBinding binding;

    @NotNull
    public final CategoryItemView bind(@NotNull CategorySelectionListener listener, @NotNull final Category category, @NotNull final CategoryItem categoryItem) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(categoryItem, "categoryItem");
        binding.textView.setText(categoryItem.getTitle());
        setOnClickListener(view -> dispatchItemClick(listener, category, categoryItem, view));
        return this;
    }

    private static final void dispatchItemClick(
            CategorySelectionListener listener,
            final Category category,
             CategoryItem item,
             View v
    ) {
        listener.onItemSelected(category, item);
    }

    public CategoryItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Orientation 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        this.setClickable(true);
        this.setFocusable(true);
        UiExtensionsKt.setAccessibilityFocusable((View)this, true);
        IncludedTextBinding inflated = IncludedTextBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
    }

    public CategoryItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: bit 2 of mask substitutes null for attrs and bit 4
        // substitutes 0 for defStyleAttr. For example, mask 6 calls the main constructor with
        // (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
