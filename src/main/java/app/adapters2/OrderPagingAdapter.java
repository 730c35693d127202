/*
 * Works like the list adapter but backs the rows with PagingDataAdapter, which loads pages of
 * orders and diffs them with the same OrderDiffCallback. Rows are the same PriceRowBinding layout,
 * bound through OrderViewHolder with the listener given at construction. The inflater is created
 * lazily from the first parent and cached.
 */
package app.adapters2;

import app.orders2.OrderConsumer;

import app.databinding.PriceRowBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.order.Order;

import androidx.paging.PagingDataAdapter;

import app.orders2.OrderDiffCallback;

public final class OrderPagingAdapter extends PagingDataAdapter<Order, RecyclerView.ViewHolder> {
    private final OrderConsumer listener;
    public LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position ) { bindItem((OrderViewHolder) holder, position);
    }

    public void bindItem(OrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem can return null for a placeholder position, and OrderViewHolder.bind skips a
        // null order. Reading an item near the loaded edge also lets paging fetch the next page.
        Order item = (Order)this.getItem(position);
        holder.bind(item, this.listener);
    }

    public final LayoutInflater getInflater() {
        if( inflater != null)
            return inflater;
        // Throws Kotlin's uninitialized-property exception; the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("inflater");
        return null;
    }

    public final void setInflater(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "<set-?>");
        inflater = layoutInflater;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only the first created row builds the inflater; later rows reuse it.
        if( inflater == null)
            this.setInflater(LayoutInflater.from(parent.getContext()));
        PriceRowBinding binding = PriceRowBinding.inflate(this.getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new OrderViewHolder(binding);
    }

    public OrderPagingAdapter(OrderConsumer listener) {
        // The diff callback goes to the paging superclass, which uses it to diff each page.
        super(OrderDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
