/*
 * Shows search-result products as cards in a RecyclerView and reports taps back to the caller.
 * Callers hand a product list to submitList, and the AsyncListDiffer works out the changes and
 * tells this adapter which rows to update. onCreateViewHolder inflates a summary card and
 * onBindViewHolder passes the product at that position to ProductViewHolder.bind. That method
 * fills in the image, the price lines, the name and the accessibility text. A tap calls
 * OnProductClickListener with the product and its search metadata.
 */
package app.adapters2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SummaryCardBinding;
import app.res.StringResources;
import app.ui.UiExtensionsKt;
import app.util.ext.CommonExtensionsKt;

import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.core.model.temporal.products.ShopListProduct;
import com.vallario.core.model.temporal.reflektion.RFKSearchType;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Both checks use equals, so a product whose fields change counts as a different item and is
     * removed and re-inserted, not updated in place.
     */
    private static final DiffUtil.ItemCallback<ShopListProduct> diffCallback = new DiffUtil.ItemCallback<ShopListProduct>() {
        @Override
        public boolean areItemsTheSame(ShopListProduct oldItem, ShopListProduct newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ShopListProduct oldItem, ShopListProduct newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    private final OnProductClickListener listener;
    /**
     * This is the only list the adapter reads; getItemCount and bindProduct both use
     * getCurrentList, so rows reflect a submitted list only after the differ has applied it.
     */
    private final AsyncListDiffer<ShopListProduct> differ = new AsyncListDiffer<>(this, diffCallback);

    public interface OnProductClickListener {
        /**
         * fromSearchResults is always passed as true by this adapter; the other arguments come
         * straight from the tapped product.
         */
        void onProductClick(ShopListProduct product, int searchIndex, String skuId, String autocomplete, RFKSearchType searchType, boolean fromSearchResults);
    }

    public SearchResultsAdapter(OnProductClickListener onSearchListener) {
        Intrinsics.checkNotNullParameter(onSearchListener, "onSearchListener");
        this.listener = onSearchListener;
    }

    public final OnProductClickListener getListener() {
        return this.listener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        SummaryCardBinding binding = SummaryCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ProductViewHolder(binding);
    }

    public void bindProduct(ProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie within the differ's current list, or get throws
        // IndexOutOfBoundsException.
        Object obj = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        holder.bind((ShopListProduct) obj);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder instances.
        bindProduct((ProductViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final SummaryCardBinding binding;

        public ProductViewHolder(SummaryCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ShopListProduct product) {
            Intrinsics.checkNotNullParameter(product, "product");
            final SummaryCardBinding cardBinding = this.binding;
            final SearchResultsAdapter searchResultsAdapter = SearchResultsAdapter.this;
            ImageView imageView = cardBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageViewProduct");
            CommonExtensionsKt.loadImageIfPresent(imageView, Uri.parse(product.getImageUrl()), null, null, null);
            // Clips the image to its view's outline, so the picture follows the background's
            // shape, such as rounded corners.
            cardBinding.imageView.setClipToOutline(true);
            // A product counts as having a saving price when it carries a price label or PriceKt
            // reports it on sale; this one flag drives the strike-through, the subtitle's
            // visibility and which text goes into the content description.
            boolean hasSavingPrice = product.getPrice().hasPriceLabel() || PriceKt.isOnSale(product.getPrice());
            TextView textView = cardBinding.titleText;
            // 8 is View.GONE and 0 is View.VISIBLE; a negative amount hides the main price, but
            // its text is still set below.
            textView.setVisibility(product.getPrice().getAmount() < 0 ? 8 : 0);
            cardBinding.titleText.setText(PriceKt.formatPrice(product.getPrice()));
            // Both branches set bold and strike-through explicitly, because view holders are
            // recycled and would otherwise keep the styling of the last product they showed.
            if (hasSavingPrice) {
                Intrinsics.checkNotNull(textView);
                UiExtensionsKt.setBoldTypeface(textView, false);
                UiExtensionsKt.setStrikeThrough(textView, true);
            } else {
                Intrinsics.checkNotNull(textView);
                UiExtensionsKt.setBoldTypeface(textView, false);
                UiExtensionsKt.setStrikeThrough(textView, false);
            }
            TextView textView2 = cardBinding.subtitleText;
            // The subtitle is shown only for saving prices, so for ordinary products the title
            // holds the only visible price.
            textView2.setVisibility(hasSavingPrice ? 0 : 8);
            String subtitle;
            // A price label wins over the original price; otherwise the original price fills the
            // single placeholder of secondary_price_format.
            if (product.getPrice().hasPriceLabel()) {
                subtitle = textView2.getContext().getString(StringResources.price_label);
            } else {
                String priceFormat = textView2.getContext().getString(StringResources.secondary_price_format);
                Intrinsics.checkNotNullExpressionValue(priceFormat, "getString(...)");
                subtitle = String.format(priceFormat, Arrays.copyOf(new Object[]{PriceKt.formatOriginalPrice(product.getPrice())}, 1));
                Intrinsics.checkNotNullExpressionValue(subtitle, "format(...)");
            }
            textView2.setText(subtitle);
            // Reads the text already set on the views, so the description matches what is shown:
            // the subtitle text for a saving price, otherwise the main price.
            String price = hasSavingPrice ? cardBinding.subtitleText.getText().toString() : cardBinding.titleText.getText().toString();
            cardBinding.footerText.setText(product.getName());
            String descriptionFormat = cardBinding.footerText.getContext().getString(StringResources.product_content_description);
            Intrinsics.checkNotNullExpressionValue(descriptionFormat, "getString(...)");
            // The name and price are joined as "name, price" and inserted as the single argument
            // of the description format.
            String description = String.format(descriptionFormat, Arrays.copyOf(new Object[]{product.getName() + ", " + price}, 1));
            Intrinsics.checkNotNullExpressionValue(description, "format(...)");
            cardBinding.footerText.setContentDescription(description);
            // The listener is set again on every bind so that a recycled card reports the product
            // it shows now.
            cardBinding.getRoot().setOnClickListener(view -> handleClick(searchResultsAdapter, product, view));
        }

        private static final void handleClick(SearchResultsAdapter searchResultsAdapter, ShopListProduct product, View view) {
            searchResultsAdapter.getListener().onProductClick(product, product.getRfkSearchIndex(), product.getSkuId(), product.getAutocomplete(), product.getSearch_type(), true);
        }
    }

    /**
     * Replaces the whole list; the differ compares it with the current list in the background and
     * then posts the updates to this adapter.
     */
    public final void submitList(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.differ.submitList(value);
    }
}
