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

import coroutine.q_2;

import java.util.List;

import rb.l_2;

import sb.k_2;
import sb.t_2;

/**
 * A row of size buttons. Each list item pairs a selection flag with a Sku, and a tap reports the
 * bound position to the listener.
 */
public final class SkuAdapter extends RecyclerView.Adapter {
   private final l_2 listener;
   private final AsyncListDiffer differ;
   public static final SkuAdapter.SkuCompanion Companion = new SkuAdapter.SkuCompanion((k_2)null);
   /**
    * Rows match on d() alone, and contents also compare the c() flag, so toggling selection
    * rebinds in place.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.isSameSelectionAndSku((q_2)oldItem, (q_2)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.isSameSku((q_2)oldItem, (q_2)newItem);
      }

      public boolean isSameSelectionAndSku(q_2 oldItem, q_2 newItem) {
         t_2.f(oldItem, "oldItem");
         t_2.f(newItem, "newItem");
         return ((Boolean)oldItem.c()).booleanValue() == ((Boolean)newItem.c()).booleanValue() && t_2.a(oldItem.d(), newItem.d());
      }

      public boolean isSameSku(q_2 oldItem, q_2 newItem) {
         t_2.f(oldItem, "oldItem");
         t_2.f(newItem, "newItem");
         return t_2.a(oldItem.d(), newItem.d());
      }
   };

   public SkuAdapter(l_2 listener) {
      super();
      t_2.f(listener, "listener");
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
      t_2.f(parent, "parent");
      // Inflating against the parent without attaching keeps the root's layout params.
      // RecyclerView attaches the view itself.
      ButtonBinding binding = ButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      t_2.e(binding, "inflate(...)");
      return new SkuAdapter.SkuViewHolder(binding);
   }

   public void bindItem(SkuAdapter.SkuViewHolder holder, int position) {
      t_2.f(holder, "holder");
      q_2 item = (q_2)this.differ.getCurrentList().get(position);
      boolean isSelected = (Boolean)item.a();
      Sku sku = (Sku)item.b();
      Button button = holder.getBinding().button;
      button.setSelected(isSelected);
      // The selected button stays enabled even when its SKU is unavailable, so the current choice
      // is never greyed out.
      button.setEnabled(isSelected || SkuKt.isAvailable(sku));
      String label = sku.getSizeLabel();
      // Without a size label, the raw size is shown instead.
      if (label == null) {
         label = sku.getSize();
      }

      button.setText(label);
      button.setOnClickListener(view -> onItemClicked(this, position, view));
   }

   /**
    * AsyncListDiffer ignores a resubmitted list if it is the same instance. Submit a new list to
    * refresh.
    */
   public final void submitList(List value) {
      t_2.f(value, "value");
      this.differ.submitList(value);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((SkuAdapter.SkuViewHolder)holder, position);
   }

   public static final class SkuCompanion {
      private SkuCompanion() {
      }

      public SkuCompanion(k_2 constructorMarker) {
         this();
      }
   }

   public static final class SkuViewHolder extends RecyclerView.ViewHolder {
      private final ButtonBinding binding;

      public SkuViewHolder(ButtonBinding binding) {
         super(binding.getRoot());
         t_2.f(binding, "binding");
         this.binding = binding;
      }

      public final ButtonBinding getBinding() {
         return this.binding;
      }
   }
}
