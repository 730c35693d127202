/*
 * Uses the same image filter as FilteredProductAdapter but shows items as product cards through
 * ProductCardViewHolder instead of tiles.
 */
package com.vallario.app.megaNavigation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallario.app.customViews.CarouselLayout;

import java.util.List;

import app.adapters2.ShopListCarouselAdapter;
import app.databinding.ProductCardBinding;

import carousel.DynamicCarouselListener;

public final class ProductListAdapter2 extends FilteredProductAdapter {
    public ProductListAdapter2(List shopListProduct,
            CarouselLayout.DynamicCarouselConfig dynamicCarouselConfig,
            DynamicCarouselListener carouselListener) {
        super(shopListProduct, dynamicCarouselConfig, carouselListener);
    }

    @Override
    public ShopListCarouselAdapter.CarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context without attaching; the recycler adds the card itself.
        ProductCardBinding binding = ProductCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductCardViewHolder(binding);
    }
}
