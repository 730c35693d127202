/*
 * Each item is a Pair of a StoreLocationState and a Store. bind turns the pair into a row with a
 * name, an address, an optional distance, a type-dependent icon, a checkbox and a primary-store
 * area in one of three states. submitList hands lists to the differ, which matches rows by store
 * id and rebinds them when either pair part changes. getItemCount and bindItem both read the
 * differ's current list. Click listeners capture the state and store seen at bind time and build
 * the reported state from them, so a click shows on screen only after the caller submits a new
 * list.
 */
package app.adapters;

import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.StoreItemBinding;

import app.res.ColorStringIds;
import app.res.IconIds;
import app.res.StringResources;

import app.ui.UiExtensionsKt;

import com.vallario.core.model.store.Store;
import com.vallario.core.model.store.StoreLocationState;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows stores from Pair items held by an AsyncListDiffer. Clicks report a new StoreLocationState
 * for a store through onStoreSelected; the adapter never changes its list itself.
 */
public final class StoreListAdapter extends  RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {
    /**
     * Empty holder; its public constructor only takes the marker argument and delegates to the
     * private one.
     */
    public static final StoreListAdapter.Companion Companion = new StoreListAdapter.Companion((DefaultConstructorMarker)null);
    /**
     * Items must be Pair instances with a Store as second component, or the casts in
     * areItemsTheSame and areContentsTheSame fail.
     */
    private static final DiffUtil.ItemCallback<Object> diffCallback = new DiffUtil.ItemCallback<Object>() {
      public boolean sameStoreId(Pair oldItem, Pair newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
           Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Identity is the store id from component2(). A store whose other fields change is rebound in
         // place, not removed and reinserted.
         return Intrinsics.areEqual(((Store)oldItem.component2()).getStoreId(), ((Store)newItem.component2()).getStoreId());
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return sameStoreId((Pair)oldItem,(Pair) newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return matchesItems((Pair)oldItem,(Pair) newItem);
      }

      public boolean matchesItems(Pair oldItem, Pair newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Both component2() and component1() must be equal, so a change in either one rebinds the row.
         return Intrinsics.areEqual(oldItem.component2(), newItem.component2()) && Intrinsics.areEqual(oldItem.component1(), newItem.component1());
      }
   };
   /**
    * Defaults to false, so checkboxes are hidden and the select area does nothing until it is set.
    */
   private boolean selectionEnabled;
    private final AsyncListDiffer<Object> differ = new AsyncListDiffer<>(this, diffCallback);
    /**
     * Takes the new StoreLocationState and the Store; when null, both click handlers do nothing.
     */
    private Function2 onStoreSelected;
   public static final class Companion {
      private Companion() {
      }
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Only rows bound after this call pick up the new value; the setter itself requests no rebind.
    */
   public final void setSelectionEnabled(boolean selectionEnabled) {
      this.selectionEnabled = selectionEnabled;
   }

   @Override
   public final int getItemCount() {
      return this.differ.getCurrentList().size();
   }

   public final Function2 getOnStoreSelected() {
      return this.onStoreSelected;
   }

   public final void setOnStoreSelected(Function2 onStoreSelected) {
      this.onStoreSelected = onStoreSelected;
   }

   /**
    * AsyncListDiffer compares the new list with the current one on a background thread and then
    * dispatches row updates to this adapter, so getItemCount keeps the old size until that
    * finishes.
    */
   public final void submitList(List list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.differ.submitList(list);
   }
   public void bindItem(StoreViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // position refers to the differ's current list, the same list that getItemCount measured.
      Object item = this.differ.getCurrentList().get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      holder.bind((Pair)item, selectionEnabled);
   }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
   public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      StoreItemBinding binding = StoreItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new StoreViewHolder(binding);
   }

   public final class StoreViewHolder extends RecyclerView.ViewHolder {
      private final StoreItemBinding binding;

      public StoreViewHolder(StoreItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bind(Pair data, boolean selectionEnabled) {
         Intrinsics.checkNotNullParameter(data, "data");
         StoreLocationState status = (StoreLocationState)data.getFirst();
         Store store = (Store)data.getSecond();
         StoreItemBinding itemBinding = this.binding;
         Double distance = store.getCurrentDistance();
         // A missing distance counts as 0; the check below hides the distance text for that and
         // for any negative value.
         double d = 0.0D;
         if (distance != null) {
            d = distance;
         }
         StoreListAdapter adapter = StoreListAdapter.this;
         int icon;
         if (d > 0.0D) {
            TextView distanceView = itemBinding.distanceTextView;
            distanceView.setText(distanceView.getContext().getString(StringResources.distanceFormat, d));
            itemBinding.distanceTextView.setVisibility(View.VISIBLE);
         } else {
            itemBinding.distanceTextView.setVisibility(View.GONE);
         }
         // Built from city, state and zip only; address1 is used solely as the name fallback.
         String address = store.getCity() + ", " + store.getState() + " " + store.getZipCode();
         // Falls back from name to address1 to an empty string.
         itemBinding.nameTextView.setText(store.getName() != null ? store.getName() : (store.getAddress1() != null ? store.getAddress1() : ""));
         itemBinding.addressTextView.setText(address);
         itemBinding.selectCheckBox.setChecked(status.getSelected());
         // JDSP and VallaRio stores share one icon, and every other type gets the other icon.
         switch (store.getType()) {
            case JDSP:
            case VallaRio:
               icon = IconIds.brandStoreIcon;
               break;
            default:
                icon = IconIds.otherStoreIcon;
         }

         itemBinding.storeIconImageView.setImageResource(icon);
         // Three states: selected with priority 0 shows the underlined primary label on the
         // primary background; selected with any other priority shows the select-as-primary prompt
         // on the theme's selectable background; unselected hides the whole primary area.
         if (status.getSelected() && status.getPriority() == 0) {
            itemBinding.primaryLayout.setVisibility(View.VISIBLE);
            itemBinding.primaryLayout.setBackground(AppCompatResources.getDrawable(itemBinding.getRoot().getContext(), IconIds.primaryBackground));
            TextView primaryTextView = itemBinding.selectAsPrimaryTextView;
            Intrinsics.checkNotNullExpressionValue(primaryTextView, "selectAsPrimaryTextView");
            UiExtensionsKt.setUnderline(primaryTextView, true);
            itemBinding.selectAsPrimaryTextView.setText(itemBinding.getRoot().getContext().getText(StringResources.primaryStoreLabel));
            itemBinding.selectAsPrimaryTextView.setTextColor(itemBinding.getRoot().getContext().getColor(ColorStringIds.primaryLabelColor));
         } else if (status.getSelected()) {
            itemBinding.primaryLayout.setVisibility(View.VISIBLE);
            TypedValue outValue = new TypedValue();
            // Resolves the theme attribute to a drawable resource id, which setBackgroundResource
            // then applies; the true flag follows references until it reaches that id.
            itemBinding.getRoot().getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            itemBinding.primaryLayout.setBackgroundResource(outValue.resourceId);
            TextView primaryTextView = itemBinding.selectAsPrimaryTextView;
            Intrinsics.checkNotNullExpressionValue(primaryTextView, "selectAsPrimaryTextView");
            UiExtensionsKt.setUnderline(primaryTextView, false);
            itemBinding.selectAsPrimaryTextView.setText(itemBinding.getRoot().getContext().getText(StringResources.selectAsPrimaryLabel));
            itemBinding.selectAsPrimaryTextView.setTextColor(itemBinding.getRoot().getContext().getColor(ColorStringIds.selectAsPrimaryLabelColor));
         } else {
            itemBinding.primaryLayout.setVisibility(View.GONE);
         }

         // With selection disabled, the checkbox is hidden and the select area's listener is
         // cleared, so a recycled row cannot report a store from an earlier bind.
         if (selectionEnabled) {
            itemBinding.selectCheckBox.setVisibility(View.VISIBLE);
            itemBinding.selectLayout.setOnClickListener(new StoreViewHolder.SelectClickListener(status, adapter, store));
         } else {
            itemBinding.selectCheckBox.setVisibility(View.GONE);
            itemBinding.selectLayout.setOnClickListener((View.OnClickListener)null);
         }

         // Set whether or not the area is visible; when the row is unselected the area is gone and
         // cannot be tapped.
         itemBinding.primaryLayout.setOnClickListener(new StoreViewHolder.PrimaryClickListener( status , adapter , store));
      }

      final class PrimaryClickListener implements View.OnClickListener {

         private final void onPrimaryClick(StoreLocationState status, StoreListAdapter adapter, Store store, View view) {
            // A store already at priority 0 reports nothing; otherwise a state of priority 2,
            // selected true is reported as priority 0, selected true.
            if (status.getPriority() != 0) {
               Function2 objFunc = adapter.getOnStoreSelected();
               if (objFunc != null) {
                  objFunc.invoke(new StoreLocationState(0, status.getSelected()), store);
               }

            }
         }

          private final StoreLocationState status;
          private final StoreListAdapter adapter;
          private final Store store;

          public PrimaryClickListener( StoreLocationState status, StoreListAdapter adapter, Store store) {
             this.status = status;
             this.adapter = adapter;
             this.store = store;
          }

          @Override
         public void onClick(View v) {
            onPrimaryClick(status,adapter,store,v);
         }
      }

      final class SelectClickListener implements View.OnClickListener {

         private final void onSelectClick(StoreLocationState status, StoreListAdapter adapter, Store store, View view) {
            Function2 objFunc = adapter.getOnStoreSelected();
            if (objFunc != null) {
               // Flips selected and keeps priority: (2, false) becomes (2, true), and (0, true)
               // becomes (0, false).
               objFunc.invoke(new StoreLocationState(status.getPriority(), status.getSelected() ^ true), store);
            }
         }
          private final StoreLocationState status;
          private final StoreListAdapter adapter;
          private final Store store;

          public SelectClickListener( StoreLocationState status, StoreListAdapter adapter, Store store) {
             this.status = status;
             this.adapter = adapter;
             this.store = store;
          }

          @Override
          public void onClick(View v) {
              onSelectClick(status,adapter,store,v);
          }
      }
   }
}
