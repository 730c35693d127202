/*
 * View holder for the card-style carousel items that ProductListAdapter2 creates. bind loads the
 * card image, derives the image's content description from the display title, and installs a click
 * listener. On each tap the listener disables the item for three seconds, writes the position into
 * the config and forwards the tap to the carousel listener.
 */
package com.vallario.app.megaNavigation;

import android.net.Uri;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.vallario.app.customViews.CarouselLayout;
import com.vallario.core.model.temporal.containers.ContainerData;
import com.vallario.core.model.temporal.products.ShopListProduct;

import java.util.List;

import app.adapters2.ShopListCarouselAdapter;
import app.databinding.ProductCardBinding;
import app.res.StringResources;
import app.util.ext.CommonExtensionsKt;

import carousel.DynamicCarouselListener;

public final class ProductCardViewHolder extends ShopListCarouselAdapter.CarouselItemViewHolder {
    private final ProductCardBinding binding;

    public ProductCardViewHolder(ProductCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int position,
                     ShopListProduct shopListProductItem,
                     List shopListProduct,
                     DynamicCarouselListener carouselListener,
                     CarouselLayout.DynamicCarouselConfig dynamicCarouselConfig) {

        ContainerData item = shopListProductItem.getContainerData();
        // Without container data, the holder is left as it was, including any click listener from
        // an earlier bind.
        if (item != null) {
            ShapeableImageView image = binding.image;

            // Only the card image URL is used; the product and plain images are ignored here.
            String imageUrl = item.getCardImageUrl();
            if (imageUrl != null) {
                CommonExtensionsKt.loadImageIfPresent(
                        image, Uri.parse(imageUrl), null, null, null);
            }

            String imageName = item.getDisplayTitle();
            if (imageName != null) {
                // Takes the text after the last underscore: "promo_banner_shoes" gives "shoes".
                // With no underscore, lastIndexOf returns -1, so the whole title is used.
                Object[] args = {
                        imageName.subSequence(imageName.lastIndexOf("_") + 1,
                                imageName.length())
                };
                image.setContentDescription(
                        image.getContext().getString(StringResources.imageContentDescription, args));
            }

            View itemView = this.itemView;
            // A new listener is made on each bind, so it always holds this bind's position and
            // product.
            itemView.setOnClickListener(
                    new ProductCardClickListener(itemView, 3000L,
                            dynamicCarouselConfig, position, carouselListener, shopListProductItem));
        }
    }

    // -----------------------------------------------------------------------
    // Click listener: briefly disables the view, records the position and
    // notifies the carousel listener
    // -----------------------------------------------------------------------
    public static final class ProductCardClickListener implements View.OnClickListener {
        final View view;
        final long delayMillis;
        final CarouselLayout.DynamicCarouselConfig config;
        final int position;
        final DynamicCarouselListener carouselListener;
        final ShopListProduct product;

        public ProductCardClickListener(View view, long delayMillis,
                                        CarouselLayout.DynamicCarouselConfig config,
                                        int position,
                                        DynamicCarouselListener carouselListener,
                                        ShopListProduct product) {
            this.view = view;
            this.delayMillis = delayMillis;
            this.config = config;
            this.position = position;
            this.carouselListener = carouselListener;
            this.product = product;
        }

        @Override
        public final void onClick(View it) {
            // The view is disabled for delayMillis, 3000 here, so repeated taps are ignored.
            view.setEnabled(false);
            // re-enable the view once the delay has passed
            view.postDelayed(() -> view.setEnabled(true), delayMillis);

            // This changes the config object that was passed in, so the listener reads the tapped
            // position from that config.
            config.setPosition(position);

            DynamicCarouselListener l = carouselListener;
            // With no carousel listener, a tap only disables the view and sets the position.
            if (l != null) {
                l.onCarouselItemClick(product, config);
            }
        }
    }
}
