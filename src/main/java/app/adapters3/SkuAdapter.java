/*
 * Shows (selected flag, Sku) pairs as size buttons and reports taps by position. Callers push
 * lists through submitList, and the AsyncListDiffer matches entries by the Sku, rebinding one in
 * place when only its flag changes. The adapter keeps no selection state of its own: the flag in
 * each pair sets the selected look, and a change in selection only shows up when a new list is
 * submitted.
 */
package app.adapters3;

import app.databinding.ButtonBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.coreandroid.models.Sku;
import com.vallario.coreandroid.models.SkuKt;

import kotlin.Pair;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuAdapter extends RecyclerView.Adapter {
   private final Function1 listener;
   private final AsyncListDiffer differ;
   public static final SkuAdapter.SkuCompanion Companion = new SkuAdapter.SkuCompanion((DefaultConstructorMarker)null);
   /**
    * Matching on the Sku alone turns a selection toggle into a content change rather than a
    * removal and insertion.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameSelectionAndSku((Pair)oldItem, (Pair)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameSku((Pair)oldItem, (Pair)newItem);
      }

      public boolean isSameSelectionAndSku(Pair oldItem, Pair newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return ((Boolean)oldItem.component1()).booleanValue() == ((Boolean)newItem.component1()).booleanValue() && Intrinsics.areEqual(oldItem.component2(), newItem.component2());
      }

      public boolean isSameSku(Pair oldItem, Pair newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.component2(), newItem.component2());
      }
   };

   public SkuAdapter(Function1 listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
   }

   private static final void onItemClicked(SkuAdapter adapter, int position, View view) {
      adapter.listener.invoke(position);
   }

   @Override
   public int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   @Override
   public SkuAdapter.SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ButtonBinding binding = ButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new SkuAdapter.SkuViewHolder(binding);
   }

   public void bindItem(SkuAdapter.SkuViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Pair item = (Pair)this.differ.getCurrentList().get(position);
      boolean isSelected = (Boolean)item.getFirst();
      Sku sku = (Sku)item.getSecond();
      Button button = holder.getBinding().button;
      button.setSelected(isSelected);
      // A selected button stays enabled even when SkuKt.isAvailable returns false.
      button.setEnabled(isSelected || SkuKt.isAvailable(sku));
      // sizeLabel is preferred, and the plain size is used when the label is null.
      String label = sku.getSizeLabel();
      if (label == null) {
         label = sku.getSize();
      }

      button.setText(label);
      // The listener gets the position captured at this bind.
      button.setOnClickListener(view -> onItemClicked(this, position, view));
   }

   public final void submitList(List value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.differ.submitList(value);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((SkuAdapter.SkuViewHolder)holder, position);
   }

   public static final class SkuCompanion {
      private SkuCompanion() {
      }

      public SkuCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class SkuViewHolder extends RecyclerView.ViewHolder {
      private final ButtonBinding binding;

      public SkuViewHolder(ButtonBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ButtonBinding getBinding() {
         return this.binding;
      }
   }
}
