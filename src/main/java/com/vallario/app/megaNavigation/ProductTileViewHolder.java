/*
 * View holder for the product tiles that FilteredProductAdapter creates. bind shows the product
 * image, title and price, and installs a click listener. On each tap the listener disables the
 * tile for three seconds, writes the position into the shared config and forwards the tap to the
 * carousel listener.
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
import app.databinding.ProductTileBinding;
import app.util.ext.CommonExtensionsKt;

import carousel.DynamicCarouselListener;

public class ProductTileViewHolder extends ShopListCarouselAdapter.CarouselItemViewHolder {
    private final ProductTileBinding binding;

    public ProductTileViewHolder(ProductTileBinding binding) {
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
        // Without container data, the holder keeps whatever content and click listener an earlier
        // bind left.
        if (item != null) {
            // Only the product image URL is read. An item that the adapter kept only for its card
            // or plain image shows no image here.
            String imageUrl = item.getProductImageUrl();
            if (imageUrl != null) {
                ShapeableImageView imageViewProductImage = binding.image;
                CommonExtensionsKt.loadImageIfPresent(
                        imageViewProductImage, Uri.parse(imageUrl), null, null, null);
            }

            // Title and price are shown as stored, with no formatting; a null value shows empty
            // text.
            binding.title.setText(item.getProductTitle());
            binding.price.setText(item.getProductPrice());

            View itemView = this.itemView;
            // A new listener is made on each bind, with a 3000 ms re-enable delay.
            itemView.setOnClickListener(
                    new ProductTileClickListener(itemView, 3000L, dynamicCarouselConfig,
                            position, carouselListener, shopListProductItem));
        }
    }

    // -----------------------------------------------------------------------
    // Click listener: briefly disables the view, records the position and
    // notifies the carousel listener
    // -----------------------------------------------------------------------
    public static final class ProductTileClickListener implements View.OnClickListener {
        final View view;
        final long delayMillis;
        final CarouselLayout.DynamicCarouselConfig config;
        final int position;
        final DynamicCarouselListener carouselListener;
        final ShopListProduct product;

        public ProductTileClickListener(View view, long delayMillis,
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
            // The tile is disabled first so further taps are ignored until the delayed runnable
            // re-enables it.
            view.setEnabled(false);
            // re-enable the view once the delay has passed
            view.postDelayed(() -> view.setEnabled(true), delayMillis);

            // This changes the config object that was passed in, so onCarouselItemClick sees the
            // tapped position.
            config.setPosition(position);

            DynamicCarouselListener l = carouselListener;
            // With no carousel listener, a tap only disables the tile and sets the position.
            if (l != null) {
                l.onCarouselItemClick(product, config);
            }
        }
    }
}
