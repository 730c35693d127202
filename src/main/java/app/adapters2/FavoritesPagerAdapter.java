/*
 * Shows a list of favourite products as pages of a ViewPager, with two product cards side by side
 * on each page. getCount turns the product count into a page count. instantiateItem builds a
 * LinearLayout for a page and calls addProductCard for that page's two indices. bindProductCard
 * fills each card and hands price display to applyPromoPrice, which falls back to
 * bindRegularPrice. A tap on an available card goes through onProductClicked to the
 * FavoriteListener given at construction.
 */
package app.adapters2;

import app.databinding.ReviewCardBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallario.app.customViews.ProductCardView2;
import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.core.model.temporal.products.ShopProduct;

import java.util.List;

import app.res.IconIds;
import app.res.StringResources;
import app.ui.UiExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class FavoritesPagerAdapter extends PagerAdapter {

    public static final Companion Companion = new Companion(null);

    /**
     * May be null; getCount then reports zero pages and instantiateItem adds no cards.
     */
    private final List products;

    private final FavoriteListener favoriteListener;
    /**
     * Captured from the container on the first instantiateItem call and reused for every later
     * page.
     */
    private ViewPager pager;

    @Override
    public boolean isViewFromObject(View parent, Object object)  {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(object, "object");
        // instantiateItem returns each page's own view as its key, so a view matches its key only
        // by identity.
        return parent == object;
    }

    // Two products are shown per page.
    @Override
    public int getCount() {
        List productList = this.products;
        // Rounds up so an odd last product still gets a page: 5 products give ceil(2.5) = 3 pages,
        // 4 give 2, and a null list gives 0.
        return MathKt.roundToInt(Math.ceil(productList != null ? (double)productList.size() / (double)2.0F : (double)0.0F));
    }

    public FavoritesPagerAdapter(List products, FavoriteListener favoriteListener) {
        super();
        Intrinsics.checkNotNullParameter(favoriteListener, "storeModeFavoriteListener");

        this.products = products;
        this.favoriteListener = favoriteListener;
    }

    private final void addProductCard( LinearLayout page, int position, List products) {
        Context context = page.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ProductCardView2 productView = new ProductCardView2(context);
        productView.hideOptionalViews();
        // Wrap-content size with weight 1 makes the two cards on a page share its width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2, 1.0F);
        productView.setLayoutParams(params);
        page.addView(productView);
        // Past the end of the list the card is still added but made INVISIBLE (4), so it keeps its
        // space; with 5 products, page 2 asks for indices 4 and 5, and 5 > 4 hides the second
        // card.
        if (position <= products.size() - 1) {
            bindProductCard(productView, (ShopProduct)products.get(position));
        } else {
            productView.setVisibility(4);
        }

    }

    /**
     * Promoted products show the promotion label in repliesView and the price in dateView struck
     * through and not bold. Other products go to bindRegularPrice, so a promotion takes precedence
     * over a sale price.
     */
    private void applyPromoPrice(ShopProduct product, ProductCardView2 productView) {
        ReviewCardBinding binding = productView.getBinding();
        if (product.isPromoted()) {
            binding.repliesView.setVisibility(0);
            binding.repliesView.setText(productView.getResources().getString(StringResources.productPromotionLabel));
            binding.dateView.setVisibility(0);
            TextView originalPrice = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(originalPrice, "textViewOriginalPrice");
            UiExtensionsKt.setStrikeThrough(originalPrice, true);
            originalPrice = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(originalPrice, "textViewOriginalPrice");
            UiExtensionsKt.setBoldTypeface(originalPrice, false);
        } else {
            this.bindRegularPrice(product, productView);
        }

    }

    private void bindProductCard(ProductCardView2 productView, final ShopProduct product) {
        ReviewCardBinding binding = productView.getBinding();
        productView.loadImage(product.getImageUrl());
        binding.imageView.setImageResource(IconIds.favoriteIcon);
        // Unavailable products are dimmed (image alpha 85 of 255, text alpha 0.33). They show the
        // unavailable text instead of the name, hide both price views (8 is GONE) and get no click
        // listener.
        if (!product.isAvailable()) {
            binding.avatarImage.setImageAlpha(85);
            binding.bodyView.setAlpha(0.33F);
            binding.bodyView.setText( productView.getResources().getString(StringResources.productUnavailable));
            binding.repliesView.setVisibility(8);
            binding.dateView.setVisibility(8);
        } else {
            productView.setOnClickListener((view) -> {
                FavoritesPagerAdapter.onProductClicked(FavoritesPagerAdapter.this, product, view);
            });
            binding.avatarImage.setImageAlpha(255);
            binding.bodyView.setAlpha(1.0F);
            binding.bodyView.setText(product.getName());
            binding.dateView.setText(PriceKt.formatPrice(product.getPrice()));
            this.applyPromoPrice(product, productView);
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        if (this.pager == null) {
            this.pager = (ViewPager)container;
        }

        LinearLayout page = new LinearLayout(container.getContext());
        List productList = this.products;
        // With a null or empty list the page is still created and added, just without cards.
        if (productList != null && !productList.isEmpty()) {
            // Page p holds products 2p and 2p+1; for example, page 1 holds indices 2 and 3.
            int firstIndex = 2 * position;
            this.addProductCard(page, firstIndex, this.products);
            this.addProductCard(page, firstIndex + 1, this.products);
        }

        ViewGroup pagerGroup = this.pager;
        if (pagerGroup != null) {
            // The page is added to the pager before it is returned as the key that
            // isViewFromObject compares.
            pagerGroup.addView(page);
        }

        return page;
    }

    private final void bindRegularPrice(ShopProduct product, ProductCardView2 productView) {
        ReviewCardBinding binding = productView.getBinding();
        // On sale, repliesView shows the formatted sale price and dateView's regular price is
        // struck through and unbolded.
        if (PriceKt.isOnSale(product.getPrice())) {
            binding.repliesView.setVisibility(0);
            binding.repliesView
                    .setText(productView.getResources().getString(StringResources.productSalePrice, PriceKt.formatSalePrice(product.getPrice())));
            TextView originalPrice = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(originalPrice, "textViewOriginalPrice");
            UiExtensionsKt.setStrikeThrough(originalPrice, true);
            originalPrice = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(originalPrice, "textViewOriginalPrice");
            UiExtensionsKt.setBoldTypeface(originalPrice, false);
        } else {
            binding.repliesView.setVisibility(8);
            binding.dateView.setVisibility(0);
            // Clearing all paint flags removes any strike-through left by an earlier sale or
            // promotion state before the price is bolded.
            binding.dateView.setPaintFlags(0);
            TextView originalPrice = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(originalPrice, "textViewOriginalPrice");
            UiExtensionsKt.setBoldTypeface(originalPrice, true);
        }
    }

    private static final void onProductClicked(FavoritesPagerAdapter adapter, ShopProduct product, View view) {
        adapter.favoriteListener.onProductClick(product);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public interface FavoriteListener {

         void onProductClick(ShopProduct product);
    }
}
