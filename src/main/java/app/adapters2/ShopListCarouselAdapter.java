/*
 * Base RecyclerView adapter for carousels of ShopListProduct rows whose data comes from the
 * subclass through getItems. When the config's loop flag is true, the row count is
 * Integer.MAX_VALUE and each bind position wraps modulo the real item count, so the same products
 * repeat endlessly. Otherwise rows map one to one onto items. Binding hands each holder its index,
 * product, the full list, the listener and the config, and leaves view creation and layout to
 * subclasses.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.app.customViews.CarouselLayout.DynamicCarouselConfig;
import com.vallario.core.model.temporal.products.ShopListProduct;

import carousel.DynamicCarouselListener;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShopListCarouselAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);

    /**
     * Source of both the row count and the bound products; this base class never reads the list
     * passed to its constructor.
     */
    protected abstract List getItems();

    private List<ShopListProduct> items;
    private final DynamicCarouselConfig config;
    /**
     * Passed through to every bound holder, and may be null.
     */
    private final DynamicCarouselListener listener;

    public ShopListCarouselAdapter(List<ShopListProduct> shopListProduct, DynamicCarouselConfig dynamicCarouselConfig, DynamicCarouselListener listener) {
        Intrinsics.checkNotNullParameter(shopListProduct, "shopListProduct");
        Intrinsics.checkNotNullParameter(dynamicCarouselConfig, "dynamicCarouselConfig");
        this.items = shopListProduct;
        this.config = dynamicCarouselConfig;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null loop counts as false. An infinite carousel reports Integer.MAX_VALUE rows
        // so it can keep scrolling.
        if (Intrinsics.areEqual(this.config.getLoop(), true)) {
            return Integer.MAX_VALUE;
        }
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CarouselItemViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((CarouselItemViewHolder) holder);
    }

    public void recycleHolder(CarouselItemViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only runs the base behaviour; it is not final, so subclasses can override it.
        super.onViewRecycled(holder);
    }

    public void bindItem(CarouselItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // An infinite carousel wraps the position around the real item count
        if (Intrinsics.areEqual(this.config.getLoop(), true)) {
            // With 5 products, position 12 becomes 2. The list must not be empty while looping,
            // because the modulo divides by its size.
            position %= getItems().size();
        }
        // The index is already wrapped, so holders receive values from 0 to size - 1.
        holder.bind(position, (ShopListProduct) getItems().get(position), getItems(), this.listener, this.config);
    }

    public static abstract class CarouselItemViewHolder extends RecyclerView.ViewHolder {

        public CarouselItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public abstract void bind(int carouselIndex, ShopListProduct listProduct, List listProducts, DynamicCarouselListener carouselListener, DynamicCarouselConfig dynamicCarouselConfig);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
