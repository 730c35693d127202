/*
 * Shows a list of Sku sizes as buttons and tracks which one is selected. A selection can come from
 * a tap, which sets selectedPosition, or from the caller through the constructor, setSelectedSkuId
 * or setOrderDetails, which match by SKU id or size string. Every tap and setter calls
 * notifyDataSetChanged, so all buttons rebind. Taps report the position and size to the
 * SizeSelectionListener, except when defaultSelected is TRUE, the size is disabled or
 * lockSelection has made the buttons non-clickable.
 */
package app.adapters3;

import app.databinding.ActionButtonBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.coreandroid.models.Sku;
import com.vallario.coreandroid.models.loyalty.StatusOrderDetails;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SizeAdapter extends RecyclerView.Adapter {
   private List sizes;
   private String selectedSkuId;
   private String selectedSkuKey;
   private boolean showUnavailable;
   private final SizeAdapter.SizeSelectionListener listener;
   private Boolean defaultSelected;
   /**
    * -1 means no tap yet, so until the first tap only the SKU id or size string can select a row.
    */
   private int selectedPosition;
   /**
    * Set by lockSelection; nothing in this class clears it.
    */
   private boolean selectionLocked;

   public SizeAdapter(List sizes, SizeAdapter.SizeSelectionListener listener, Boolean defaultSelected, String selectedSkuId, String selectedSkuKey, boolean showUnavailable) {
      super();
      Intrinsics.checkNotNullParameter(sizes, "sizes");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.sizes = sizes;
      this.listener = listener;
      this.defaultSelected = defaultSelected;
      this.selectedSkuId = selectedSkuId;
      this.selectedSkuKey = selectedSkuKey;
      this.showUnavailable = showUnavailable;
      this.selectedPosition = -1;
   }

   public SizeAdapter(List sizes, SizeAdapter.SizeSelectionListener listener, Boolean defaultSelected, String selectedSkuId, String selectedSkuKey, boolean showUnavailable, int mask, DefaultConstructorMarker constructorMarker) {
      // Each set bit in mask replaces one argument with its default: 4 gives defaultSelected
      // FALSE, 8 and 16 give null for the SKU id and size, and 32 gives showUnavailable false.
      // Example: mask 12 uses FALSE and a null SKU id but keeps the given size key.
      this(sizes, listener, (mask & 4) != 0 ? Boolean.FALSE : defaultSelected, (mask & 8) != 0 ? null : selectedSkuId, (mask & 16) != 0 ? null : selectedSkuKey, (mask & 32) != 0 ? false : showUnavailable);
   }

   /**
    * isDisabled is the value computed at bind time; a tap on a disabled size changes nothing and
    * calls no listener.
    */
   private static final void onSizeClicked(boolean isDisabled, SizeAdapter adapter, int position, Sku size, View view) {
      if (!isDisabled) {
         adapter.selectedPosition = position;
         // Rebinding every row clears the old tap highlight before the listener hears about the
         // new one.
         adapter.notifyDataSetChanged();
         adapter.listener.onSizeSelected(position, size.getSize());
      }

   }

   @Override
   public SizeAdapter.SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ActionButtonBinding binding = ActionButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new SizeAdapter.SizeViewHolder(binding, null, 2, null);
   }

   @Override
   public int getItemCount() {
      return this.sizes.size();
   }

   public void bindItem(SizeAdapter.SizeViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Sku sku = (Sku)this.sizes.get(position);
      boolean isSelected;
      // A row is selected when any of three keys match: the tapped position, the SKU id or the
      // size string. Intrinsics.areEqual treats two nulls as equal, so a SKU with a null id
      // matches while selectedSkuId is null.
      if (position != this.selectedPosition && !Intrinsics.areEqual(sku.getSkuId(), this.selectedSkuId) && !Intrinsics.areEqual(sku.getSize(), this.selectedSkuKey)) {
         isSelected = false;
      } else {
         isSelected = true;
      }

      // An online quantity of exactly 0 disables the size, as does the hidden flag.
      boolean isDisabled = sku.getHidden() || sku.getOnlineQuantity() == 0;
      Button button = holder.getButton();
      String label = sku.getSize();
      String text;
      // Slashes in the size get spaces around them.
      if (label == null || (text = kotlin.text.StringsKt.replace(label, "/", " / ", false)) == null) {
         text = sku.getSize();
      }

      button.setText(text);
      // When defaultSelected is TRUE, the click listener is removed, so taps never change the
      // selection.
      if (Intrinsics.areEqual(this.defaultSelected, Boolean.TRUE)) {
         holder.getBinding().actionButton.setOnClickListener(null);
      } else if (!this.selectionLocked) {
         holder.getBinding().actionButton.setOnClickListener(view -> onSizeClicked(isDisabled, this, position, sku, view));
      }

      button.setSelected(isSelected);
      // A selected size stays enabled even when it is hidden or out of stock.
      button.setEnabled(isSelected || !isDisabled);
      // After lockSelection, every button becomes non-clickable on the next rebind.
      button.setClickable(!this.selectionLocked);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((SizeAdapter.SizeViewHolder)holder, position);
   }

   /**
    * Sets both match keys from the order and rebinds all rows; selectedPosition keeps its value.
    */
   public final void setOrderDetails(StatusOrderDetails orderDetail) {
      Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
      this.selectedSkuId = orderDetail.getSkuId();
      this.selectedSkuKey = orderDetail.getSize();
      this.notifyDataSetChanged();
   }

   public final void setSelectedSkuId(String selectedSkuId) {
      Intrinsics.checkNotNullParameter(selectedSkuId, "selectedSkuId");
      this.selectedSkuId = selectedSkuId;
      this.notifyDataSetChanged();
   }

   public final void lockSelection() {
      this.selectionLocked = true;
      this.notifyDataSetChanged();
   }

   public final void setSizes(List sizes) {
      Intrinsics.checkNotNullParameter(sizes, "sizes");
      this.sizes = sizes;
      this.notifyDataSetChanged();
   }

   public static final class SizeViewHolder extends RecyclerView.ViewHolder {
      private final ActionButtonBinding binding;
      private final Button button;

      public SizeViewHolder(ActionButtonBinding binding, Button button) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "view");
         Intrinsics.checkNotNullParameter(button, "button");
         this.binding = binding;
         this.button = button;
      }

      public SizeViewHolder(ActionButtonBinding binding, Button button, int mask, DefaultConstructorMarker constructorMarker) {
         // Mask bit 2 substitutes the binding's actionButton for the button argument;
         // onCreateViewHolder relies on this by passing a null button.
         this(binding, (mask & 2) != 0 ? binding.actionButton : button);
      }

      public final Button getButton() {
         return this.button;
      }

      public final ActionButtonBinding getBinding() {
         return this.binding;
      }
   }

   public interface SizeSelectionListener {
      void onSizeSelected(int position, String size);
   }
}
