/*
 * Shows shop-list products as cards. submitList hands a product list to an AsyncListDiffer, and
 * RecyclerView creates a ProductViewHolder per card and calls bindItem for each position. bindItem
 * sets the image, click handling and availability first. It then either hides the detail sections
 * in placeholder mode or fills in colour count, rating and sales texts. Availability decides the
 * price path: inactive products are faded and lose their price views, while active ones go through
 * bindPrice and bindPriceLabel. Taps on the card or the favourite icon go to the
 * ProductClickListener with the product bound at that time.
 */
package app.ui2;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapters2.DisplayTextAdapter;
import app.databinding.ReviewCardBinding;
import app.res.ColorStringIds;
import app.res.IconIds;
import app.res.PluralResources;
import app.res.StringResources;
import app.ui.UiExtensionsKt;
import app.util.ext.CommonExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.core.model.temporal.products.ShopListProduct;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Renders shop-list products through a diffing {@link RecyclerView} adapter.
 *
 * <p>Each {@link ShopListProduct} is bound into a {@link ReviewCardBinding}: image, favourite
 * button, availability, price, colour count, sales texts and rating.
 */
public final class ProductAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all adapters; it decides which list changes lead to a rebind.
     */
    private static final ProductDiffCallback diffCallback = new ProductDiffCallback();
    private final ProductClickListener listener;
    /**
     * Fixed for the adapter's lifetime; when true, every card hides its colour count, sales texts
     * and rating.
     */
    private final boolean placeholderMode;
    /**
     * Holds the current product list; item count and binding both read from it.
     */
    private final AsyncListDiffer differ;

    public ProductAdapter(ProductClickListener listener, boolean placeholderMode) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.placeholderMode = placeholderMode;
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    /**
     * Typed override for RecyclerView framework callbacks.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ProductViewHolder instances.
        bindItem((ProductViewHolder) holder, position);
    }

    /**
     * Binds one {@link ShopListProduct} into the shared card layout.
     */
    public void bindItem(ProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ReviewCardBinding binding = holder.getBinding();
        // getOrNull returns null for a position outside the current list, and the card is then
        // left as previously bound.
        ShopListProduct shopListProduct = (ShopListProduct) CollectionsKt.getOrNull(this.differ.getCurrentList(), position);
        if (shopListProduct == null) {
            return;
        }
        ProductAdapter adapter = this;
        // Deferred, so the favourite icon and its click listener are set only when this function
        // is invoked; it is handed to the image loader rather than called here.
        Function0 bindFav = () -> bindFavorite(binding, shopListProduct, adapter);

        ImageView imageView = binding.imageView;
        Context context = imageView.getContext();
        // The description names the favourite button and its current state, read from this
        // product.
        imageView.setContentDescription(context.getString(StringResources.favoriteButtonDescription, context.getString(shopListProduct.isFavorite() ? StringResources.favoriteSelected : StringResources.favoriteNotSelected)));

        // The position captured here is the one passed to onItemClick, even if the list changes
        // later.
        binding.getRoot().setOnClickListener(view -> handleItemClick(adapter, shopListProduct, position, view));

        // Prefers the badged medium image URL and falls back to the plain image URL.
        String resolved = shopListProduct.getMediumBadgedImageUrl();
        if (resolved == null) {
            resolved = shopListProduct.getImageUrl();
        }
        ShapeableImageView imageProductImage = binding.avatarImage;
        Intrinsics.checkNotNullExpressionValue(imageProductImage, "imageViewProductImage");
        // Requests a 176 by 176 dp image converted to pixels; the loader receives bindFav and the
        // background setter as its two callbacks.
        CommonExtensionsKt.loadResizedImage(imageProductImage,
                Uri.parse(resolved),
                CommonExtensionsKt.dpToPx(176),
                CommonExtensionsKt.dpToPx(176),
                null, bindFav, () -> clearBackground(binding));

        // Availability runs first because it sets the name and price views; the detail sections
        // are then either hidden or filled.
        bindAvailability(holder, shopListProduct);
        if (this.placeholderMode) {
            bindPlaceholder(holder);
        } else {
            bindProductDetails(holder, shopListProduct);
        }
    }

    /**
     * Mask bit 2 marks an omitted callback, so a call with mask 2 submits without a commit
     * callback whatever function0 was passed. The last argument is ignored.
     */
    public static void submitListWithDefaults(ProductAdapter productAdapter, List list, Function0 function0, int i, Object obj) {
        if ((i & 2) != 0) {
            function0 = null;
        }
        productAdapter.submitList(list, function0);
    }

    public void submitList(List<? extends ShopListProduct> list, Function0 function0) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The commit callback is optional; runOnCommit skips a null one.
        this.differ.submitList(list, () -> runOnCommit(function0));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final void runOnCommit(Function0 callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Receives the tapped product; onItemClick also gets the adapter position captured at bind.
     */
    public interface ProductClickListener {
        void onFavoriteClick(ShopListProduct product);

        void onItemClick(ShopListProduct product, int position);
    }

    public static final class ProductDiffCallback extends DiffUtil.ItemCallback<ShopListProduct> {

        /**
         * Item identity uses the product, colour and style identifiers together, so the same
         * product in another colour is a separate item. The comparison tolerates null identifiers.
         */
        @Override
        /**
         * Products are the same item when their product, colour and style identifiers match.
         */
        public boolean areItemsTheSame(ShopListProduct oldItem, ShopListProduct newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getProductId(), newItem.getProductId()) && Intrinsics.areEqual(oldItem.getColorId(), newItem.getColorId()) && Intrinsics.areEqual(oldItem.getStyleId(), newItem.getStyleId());
        }

        /**
         * When this returns false for matching items, RecyclerView rebinds the whole card through
         * bindItem.
         */
        @Override
        /**
         * Compares the fields represented by the UI so RecyclerView only rebinds when the card
         * needs to repaint.
         */
        public boolean areContentsTheSame(ShopListProduct oldItem, ShopListProduct newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only these four fields are compared. A change limited to other fields, such as the
            // name, image or sales texts, is not rebound by the diff.
            return oldItem.isFavorite() == newItem.isFavorite() && oldItem.getActive() == newItem.getActive() && oldItem.getReviewsCount() == newItem.getReviewsCount() && oldItem.getSalePriceCents() == newItem.getSalePriceCents();
        }
    }

    /**
     * Shows the price-range label, or falls back to the sale or regular price display.
     */
    private final void bindPrice(ShopListProduct product, ReviewCardBinding binding) {
        // A price label takes precedence over sale handling: the replies view shows the
        // price-range text, and the original price is struck through and not bold.
        if (product.getPrice().hasPriceLabel()) {
            binding.repliesView.setVisibility(View.VISIBLE);
            binding.repliesView.setText(binding.getRoot().getResources().getString(StringResources.priceRange));
            binding.dateView.setVisibility(View.VISIBLE);
            TextView textViewOriginalPrice = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(textViewOriginalPrice, "textViewOriginalPrice");
            UiExtensionsKt.setStrikeThrough(textViewOriginalPrice, true);
            TextView textViewOriginalPrice2 = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(textViewOriginalPrice2, "textViewOriginalPrice");
            UiExtensionsKt.setBoldTypeface(textViewOriginalPrice2, false);
        } else {
            bindPriceLabel(product, binding);
        }
    }

    /**
     * Shows aggregate review information only when the product has at least one rating.
     */
    private final void bindRating(ShopListProduct product, ReviewCardBinding binding) {
        // A product with zero reviews hides both the count and the bar. With, say, 12 reviews both
        // show: the count is formatted into the review-count string, and the bar is set from the
        // meta score cast to float.
        if (product.getReviewsCount() == 0) {
            binding.likesView.setVisibility(View.GONE);
            binding.ratingBar.setVisibility(View.GONE);
        } else {
            binding.likesView.setVisibility(View.VISIBLE);
            binding.ratingBar.setVisibility(View.VISIBLE);
            binding.likesView.setText(binding.getRoot().getResources().getString(StringResources.reviewCount, Integer.valueOf(product.getReviewsCount())));
            binding.ratingBar.setRating((float) product.getReviewsMetaScore());
        }
    }

    /**
     * Shows the sale label and strikes through the original price when the product is on sale.
     */
    private final void bindPriceLabel(ShopListProduct product, ReviewCardBinding binding) {
        // On sale, the replies view shows the formatted discount and the original price is struck
        // through.
        if (PriceKt.isOnSale(product.getPrice())) {
            binding.repliesView.setVisibility(View.VISIBLE);
            binding.repliesView.setText(binding.getRoot().getResources().getString(StringResources.saleDiscount, PriceKt.formatDiscount(product.getPrice())));
            TextView textViewOriginalPrice = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(textViewOriginalPrice, "textViewOriginalPrice");
            UiExtensionsKt.setStrikeThrough(textViewOriginalPrice, true);
            TextView textViewOriginalPrice2 = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(textViewOriginalPrice2, "textViewOriginalPrice");
            UiExtensionsKt.setBoldTypeface(textViewOriginalPrice2, false);
        } else {
            // When not on sale, setPaintFlags(0) clears every paint flag, removing a
            // strike-through left by an earlier bind of this reused view, and the price becomes
            // bold.
            binding.repliesView.setVisibility(View.GONE);
            binding.dateView.setVisibility(View.VISIBLE);
            binding.dateView.setPaintFlags(0);
            TextView textViewOriginalPrice3 = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(textViewOriginalPrice3, "textViewOriginalPrice");
            UiExtensionsKt.setBoldTypeface(textViewOriginalPrice3, true);
        }
    }

    /**
     * Applies the faded treatment used for inactive shop-list products.
     */
    private final void bindAvailability(ProductViewHolder holder, ShopListProduct product) {
        ReviewCardBinding binding = holder.getBinding();
        if (!product.getActive()) {
            // Image alpha 85 of 255 is about 0.33, matching the text alpha, so an inactive card
            // fades image and name alike. Its price views are hidden and the name is replaced by
            // the unavailable text.
            binding.avatarImage.setImageAlpha(85);
            binding.bodyView.setAlpha(0.33f);
            binding.bodyView.setText(binding.getRoot().getResources().getString(StringResources.productUnavailable));
            binding.repliesView.setVisibility(View.GONE);
            binding.dateView.setVisibility(View.GONE);
        } else {
            // Full opacity is restored explicitly because a reused holder may carry the faded
            // values from an inactive product.
            binding.avatarImage.setImageAlpha(255);
            binding.bodyView.setAlpha(1.0f);
            binding.bodyView.setText(product.getName());
            binding.dateView.setText(PriceKt.formatOriginalPrice(product.getPrice()));
            bindPrice(product, binding);
        }
    }

    /**
     * Wires the favorite icon and returns {@link Unit} for use as an image-load callback.
     */
    private static final Unit bindFavorite(ReviewCardBinding binding, ShopListProduct product, ProductAdapter adapter) {
        // Returns Unit because it serves as a Kotlin Function0 callback.
        binding.imageView.setOnClickListener(view -> handleFavoriteClick(adapter, product, view));
        binding.imageView.setImageResource(product.isFavorite() ? IconIds.favoriteSelected : IconIds.favoriteNotSelected);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the favorite tap event to the listener.
     */
    private static final void handleFavoriteClick(ProductAdapter this$0, ShopListProduct product, View view) {
        this$0.listener.onFavoriteClick(product);
    }

    /**
     * Forwards the card-click event to the listener.
     */
    private static final void handleItemClick(ProductAdapter this$0, ShopListProduct product, int i, View view) {
        this$0.listener.onItemClick(product, i);
    }

    /**
     * Sets the background resource of the product image.
     */
    private static final Unit clearBackground(ReviewCardBinding binding) {
        // Returns Unit so it can be passed as a Function0 image-load callback.
        binding.avatarImage.setBackgroundResource(ColorStringIds.productImageBackground);
        return Unit.INSTANCE;
    }

    /**
     * Populates the full product metadata section for a shop-list card.
     */
    private final void bindProductDetails(ProductViewHolder holder, ShopListProduct product) {
        ReviewCardBinding binding = holder.getBinding();
        // All four sections are made visible first, so a reused holder shows them again.
        // bindRating then hides the rating pair when there are no reviews.
        binding.authorView.setVisibility(View.VISIBLE);
        binding.reviewList.setVisibility(View.VISIBLE);
        binding.likesView.setVisibility(View.VISIBLE);
        binding.ratingBar.setVisibility(View.VISIBLE);
        // getQuantityString picks the plural form from the colour count, which is also the
        // formatted argument, so 1 and 3 can use different wording.
        binding.authorView.setText(binding.getRoot().getResources().getQuantityString(PluralResources.colorCount, product.getColorCount(), Integer.valueOf(product.getColorCount())));
        bindRating(product, binding);
        if (!product.getSalesTexts().isEmpty()) {
            // A new DisplayTextAdapter is created on each bind; with no sales texts, the adapter
            // is cleared and the list hidden.
            binding.reviewList.setAdapter(new DisplayTextAdapter(product.getSalesTexts()));
            binding.reviewList.setVisibility(View.VISIBLE);
        } else {
            binding.reviewList.setVisibility(View.GONE);
            binding.reviewList.setAdapter(null);
        }
        CharSequence appSalesText = product.getAppSalesText();
        // A null or empty app sales text hides the title and ends the bind.
        if (appSalesText == null || appSalesText.length() <= 0) {
            binding.titleView.setVisibility(View.GONE);
            return;
        }
        binding.titleView.setVisibility(View.VISIBLE);
        String appSalesText2 = product.getAppSalesText();
        // Each comma-separated part becomes its own trimmed line, so "Free shipping, 20% off"
        // shows as "Free shipping" and "20% off" on two lines. Limit -1 means no truncation, so
        // the "..." marker is never used.
        List parts = appSalesText2 != null ? StringsKt.split(appSalesText2, new String[]{","}, false, 0) : null;
        if (parts != null) {
            binding.titleView.setText(CollectionsKt.joinToString(parts, "\n", "", "", -1, "...", item -> trimLine((String) item)));
        } else {
            // The text is read again here, so parts is null only if that second read returns null.
            binding.titleView.setText((CharSequence) null);
        }
    }

    /**
     * Trims leading and trailing whitespace from one comma-separated part.
     */
    private static final CharSequence trimLine(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return StringsKt.trim((CharSequence) it).toString();
    }

    /**
     * Hides the colour count, sales texts and rating when {@code placeholderMode} is set.
     */
    private final void bindPlaceholder(ProductViewHolder holder) {
        // Only hides these sections; the name, image and price set earlier stay as bound.
        ReviewCardBinding binding = holder.getBinding();
        binding.authorView.setVisibility(View.GONE);
        binding.reviewList.setVisibility(View.GONE);
        binding.likesView.setVisibility(View.GONE);
        binding.ratingBar.setVisibility(View.GONE);
    }

    /**
     * Wraps a single product-card binding and sets the layout manager of its nested list.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ReviewCardBinding binding;

        public ProductViewHolder(ReviewCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Each holder gets its own linear layout manager once, since the nested list cannot
            // lay out sales texts without one.
            binding.reviewList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        }

        public final ReviewCardBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the card itself.
        ReviewCardBinding binding = ReviewCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ProductViewHolder(binding);
    }
}
