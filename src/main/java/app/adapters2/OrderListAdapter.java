/*
 * Shows a list of orders in a RecyclerView, one PriceRowBinding row per order. Orders arrive
 * through submitList, and an AsyncListDiffer using OrderDiffCallback works out the changes and
 * notifies this adapter. The item count and each bind read the differ's current list, so they
 * always agree with each other. onCreateViewHolder inflates rows with a LayoutInflater that it
 * creates from the first parent it sees and then caches. onBindViewHolder passes the order at a
 * position, together with the listener, to OrderViewHolder.bind.
 */
package app.adapters2;

import app.orders2.OrderConsumer;

import app.databinding.PriceRowBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.order.Order;

import java.util.List;

import app.orders2.OrderDiffCallback;

public final class OrderListAdapter extends RecyclerView.Adapter {
   private final OrderConsumer listener;
   /**
    * Holds the list that is currently shown; getItemCount and bindItem both read from it rather
    * than from a list kept here.
    */
   private final AsyncListDiffer differ;
   /**
    * Null until the first onCreateViewHolder call sets it; calling getInflater before then throws.
    */
   public LayoutInflater inflater;

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder orderViewHolder, int i ){
        bindItem((OrderViewHolder) orderViewHolder, i );
    }

    public final LayoutInflater getInflater() {
      if( inflater != null ){
          return inflater;
      } else {
          // Throws Kotlin's uninitialized-property exception, so the return below is never
          // reached.
          Intrinsics.throwUninitializedPropertyAccessException("inflater");
          return null;
      }
   }

   public void bindItem(OrderViewHolder holder, int i) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Order item = (Order) this.differ.getCurrentList().get(i);
      holder.bind((Order) item, this.listener);
   }

    @Override
   public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Caches the inflater from the first parent's context, and every later row reuses it.
      if (this.inflater == null) {
          this.setInflater(LayoutInflater.from(parent.getContext()));
      }

      PriceRowBinding binding = PriceRowBinding.inflate( this.getInflater(), parent, false );

      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new OrderViewHolder(binding);
   }

   public final void setInflater( LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "<set-?>");
      this.inflater = layoutInflater;
   }

    public final void submitList( List list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The diff runs on a background thread, and the new list is shown only once the result is
      // posted; a list must not be changed after it has been submitted.
      this.differ.submitList(list);
   }

   public OrderListAdapter(OrderConsumer listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      // Passing this adapter lets the differ send item insert, remove, move and change
      // notifications straight to it.
      this.differ = new AsyncListDiffer(this, OrderDiffCallback.INSTANCE);
   }
}
