/*
 * Carousel adapter that keeps only products whose container data has at least one non-empty image
 * URL and shows them as product tiles. Filtering happens once, in the constructor, and getItems
 * returns the filtered list instead of the list given to the superclass. Later changes to the
 * input list are not seen.
 */
package com.vallario.app.megaNavigation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallario.app.customViews.CarouselLayout;
import com.vallario.core.model.temporal.containers.ContainerData;
import com.vallario.core.model.temporal.products.ShopListProduct;

import java.util.ArrayList;
import java.util.List;

import app.adapters2.ShopListCarouselAdapter;
import app.databinding.ProductTileBinding;

import carousel.DynamicCarouselListener;

public class FilteredProductAdapter extends ShopListCarouselAdapter {
    /**
     * Raw List. It briefly holds the input list, then the filtered copy replaces it.
     */
    private List products;

    public FilteredProductAdapter(List shopListProduct,
                                  CarouselLayout.DynamicCarouselConfig dynamicCarouselConfig,
                                  DynamicCarouselListener carouselListener) {
        super(shopListProduct, dynamicCarouselConfig, carouselListener);

        // keep only items that have a product, card or plain image
        this.products = shopListProduct;
        java.util.List<ShopListProduct> filtered = new ArrayList<>();
        // The input list is cast per element, so a non-ShopListProduct element throws
        // ClassCastException. An item with product image "", card image null and plain image "x"
        // is kept; an item with no container data, or with all three URLs missing or empty, is
        // dropped.
        for (Object element : (Iterable<?>) shopListProduct) {
            ShopListProduct it = (ShopListProduct) element;
            ContainerData containerData = it.getContainerData();
            boolean keep = false;
            if (containerData != null) {
                String productImage = containerData.getProductImageUrl();
                boolean hasProduct = productImage != null && productImage.length() > 0;
                if (hasProduct) {
                    keep = true;
                } else {
                    String cardImage = containerData.getCardImageUrl();
                    boolean hasCard = cardImage != null && cardImage.length() > 0;
                    if (hasCard) {
                        keep = true;
                    } else {
                        String image = containerData.getImageUrl();
                        boolean hasImage = image != null && image.length() > 0;
                        if (hasImage) {
                            keep = true;
                        }
                    }
                }
            }
            if (keep) filtered.add(it);
        }
        this.products = filtered;
    }

    @Override
    protected final List getItems() {
        return products;
    }

    @Override
    public ShopListCarouselAdapter.CarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the recycler adds the tile itself.
        ProductTileBinding binding = ProductTileBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductTileViewHolder(binding);
    }
}
