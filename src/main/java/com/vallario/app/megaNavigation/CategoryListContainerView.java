/*
 * Lays out a titled vertical list of category cards. Each item that has both a non-empty image URL
 * and a non-empty title becomes a CategoryCardView added to the container. The navigation listener
 * is captured while the cards are built, so it must be set before setItems; cards that already
 * exist keep the old listener.
 */
package com.vallario.app.megaNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallario.core.model.temporal.containers.ContainerData;

import java.util.List;

import app.databinding.CategoryListBinding;
import app.res.ColorStringIds;
import app.res.DimenIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoryListContainerView extends BaseContainerView {
    private final CategoryListBinding binding;

    public CategoryListContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CategoryListBinding inflated = CategoryListBinding.inflateInto(LayoutInflater.from(context), this);
        this.binding = inflated;

        // Full width, wrapped height, equal padding on every side, and orientation 1, which is
        // VERTICAL.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        int pad = getResources().getDimensionPixelSize(DimenIds.containerPadding);
        setPadding(pad, pad, pad, pad);
        setOrientation(1);
        binding.getRoot().setBackgroundResource(ColorStringIds.containerBackground);
    }

    public CategoryListContainerView(Context context, AttributeSet attrs, int defStyleAttr,
            int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask drops attrs to null and bit 4 resets defStyleAttr to 0.
        this(context,
                (i & 2) != 0 ? null : attrs,
                (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public final CategoryListBinding getBinding() {
        return binding;
    }

    @Override
    public void setItems(List<ContainerData> list) {
        if (list != null) {
            // Cards are appended without clearing the container, so a second call adds more. For
            // example, three items, one with an empty image URL, give two new cards.
            for (ContainerData data : list) {
                String imageUrl = data.getImageUrl();
                if (imageUrl == null || imageUrl.length() == 0) {
                    continue;
                }
                String title = data.getTitle();
                if (title == null || title.length() == 0) {
                    continue;
                }
                ViewGroup container = binding.container;
                Context viewContext = getContext();
                // Mask 6 goes through CategoryCardView's defaults constructor, giving null attrs
                // and the materialCardViewStyle attribute.
                CategoryCardView view = new CategoryCardView(viewContext, null, 0, 6, null)
                        .bind(data, getNavContainerViewLister());
                container.addView(view);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        TextView titleView = binding.title;
        titleView.setText(title);
        // 8 is GONE and 0 is VISIBLE. Only an empty string hides the header; a null title leaves
        // it visible with no text.
        titleView.setVisibility(title != null && title.length() == 0 ? 8 : 0);
    }
}
