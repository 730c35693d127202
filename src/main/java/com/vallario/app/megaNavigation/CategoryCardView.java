/*
 * Shows one category as a Material card with an image and a label. Tapping the card opens the
 * category link through the navigation listener and records a HOME tapped-category event. The
 * constructor themes, inflates and styles the card: full width, bottom margin, elevation, ripple
 * foreground and rounded corners. bind fills in the image and text and attaches a click listener
 * that disables the card for one second to absorb repeated taps.
 */
package com.vallario.app.megaNavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.vallario.core.model.temporal.containers.ContainerData;

import app.databinding.ShapedImageRowBinding;
import app.res.DimenIds;
import res.StyleIds;
import app.repository2.AppServices;
import app.util.ext.CommonExtensionsKt;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoryCardView extends MaterialCardView {
    private final ShapedImageRowBinding binding;

    public CategoryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped in the card theme so the card's own attributes resolve from it;
        // the row layout is inflated with the unwrapped context.
        super(new ContextThemeWrapper(context, StyleIds.cardTheme), attrs, defStyleAttr);

        ShapedImageRowBinding rowBinding = ShapedImageRowBinding.inflate(
                LayoutInflater.from(context), this
        );
        binding = rowBinding;

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the card spans its parent's width and is
        // as tall as its content.
        android.widget.FrameLayout.LayoutParams params =
                new android.widget.FrameLayout.LayoutParams(-1, -2);
        params.bottomMargin = getResources().getDimensionPixelSize(DimenIds.cardBottomMargin);
        setLayoutParams(params);

        setElevation(getResources().getDimension(DimenIds.cardElevation));

        // Reads the theme's selectableItemBackground, falling back to 0 if it is not defined. The
        // TypedArray is recycled as soon as the ID is read, because these arrays are pooled.
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        int resourceId = array.getResourceId(0, 0);
        array.recycle();

        setForeground(ResourcesCompat.getDrawable(getResources(), resourceId, context.getTheme()));
        setPreventCornerOverlap(false);

        // Corner family 0 is CornerFamily.ROUNDED, so all four corners get the dimension radius.
        ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder()
                .setAllCorners(0, getResources().getDimension(DimenIds.cardCornerRadius))
                .build();
        setShapeAppearanceModel(shapeModel);
    }

    // kotlin defaults-constructor → delegate to main constructor
    public CategoryCardView(Context context, AttributeSet attrs, int defStyleAttr,
                            int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask drops attrs to null, and bit 4 swaps defStyleAttr for materialCardViewStyle. Mask 6
        // applies both.
        this(context,
                (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? com.google.android.material.R.attr.materialCardViewStyle : defStyleAttr);
    }

    public final ShapedImageRowBinding getBinding() {
        return binding;
    }

    public final CategoryCardView bind(
            ContainerData data,
            ItemContainersView.NavContainerViewListener listener) {

        // The image loads only when a URL is present; an empty string still reaches Uri.parse.
        String imageUrl = data.getImageUrl();
        if (imageUrl != null) {
            ShapeableImageView image = binding.image;
            CommonExtensionsKt.loadImageIfPresent(
                    image, Uri.parse(imageUrl), null, null, null
            );
        }

        binding.label.setText(data.getTitle());

        View view = binding.getRoot();
        // The same ContainerData is passed twice: as the link source and as the name used in the
        // analytics label.
        view.setOnClickListener(new CategoryCardClickListener(view, 1000L, data, listener, data));
        return this;
    }

    // -----------------------------------------------------------------------
    // Click listener: briefly disables the view, opens the link and tracks the tap
    // -----------------------------------------------------------------------
    public static final class CategoryCardClickListener implements View.OnClickListener {
        /**
         * The view that is disabled and re-enabled around each tap.
         */
        final View view;
        final long delayMillis;
        final ContainerData data;
        final ItemContainersView.NavContainerViewListener listener;
        /**
         * Supplies the name in the analytics label; it is kept separate from data, which supplies
         * the link.
         */
        final ContainerData itemData;

        public CategoryCardClickListener(View view, long delayMillis,
                                         ContainerData data,
                                         ItemContainersView.NavContainerViewListener listener,
                                         ContainerData itemData) {
            this.view = view;
            this.delayMillis = delayMillis;
            this.data = data;
            this.listener = listener;
            this.itemData = itemData;
        }

        @Override
        public final void onClick(View it) {
            // The view is disabled first so that further taps within delayMillis are ignored.
            view.setEnabled(false);
            // re-enable the view once the delay has passed
            view.postDelayed(() -> view.setEnabled(true), delayMillis);

            // With no link, a tap only disables the view briefly: nothing opens and no event is
            // sent.
            String link = data.getLink();
            if (link != null) {
                // The event is still recorded when the listener is null.
                if (listener != null) {
                    ItemContainersView.NavContainerViewListener l = listener;
                    Uri uri = Uri.parse(link);
                    l.onDeeplink(uri);
                }

                com.vallario.coreandroid.models.TealiumEventType eventName =
                        com.vallario.coreandroid.models.TealiumEventType.TAPPED_CATEGORY;
                com.vallario.coreandroid.models.TealiumEventAction action =
                        com.vallario.coreandroid.models.TealiumEventAction.TAPPED_CATEGORY;
                com.vallario.coreandroid.models.TealiumEventCategory category =
                        com.vallario.coreandroid.models.TealiumEventCategory.HOME;

                // For example, the name "Shoes" gives "Shoes of tapped item."; a null name gives
                // "null of tapped item.".
                String label = itemData.getName() + " of tapped item.";

                // App services are looked up on each tap from the clicked view's application
                // context.
                analytics.Analytics.Companion.trackEvent(
                        new com.vallario.coreandroid.models.TealiumEvent(
                                eventName, category, label, action, "HOME", null, null
                        ),
                        EntryPointAccessors.fromApplication(
                                view.getContext().getApplicationContext(), AppServices.class
                        ).getModuleRegistry().getApplicationScope()
                );
            }
        }
    }
}
