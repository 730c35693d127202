/*
 * Lists stores as selectable rows, each entry a pair of a selected flag and a Store. submitStores
 * hands lists to AsyncListDiffer, which matches rows by store id and rebinds a row when either
 * half of its pair changes. Each row fills in the name, the city line, the distance and today's
 * hours, hiding the distance and hours lines when that data is missing, and mirrors the flag onto
 * the row and its checkbox. Tapping the info area of an unselected store calls the optional click
 * callback with that store; selection only changes when a new list is submitted.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckBoxRowBinding;
import app.res.StringResources;
import app.ui.UiExtensionsKt;
import com.vallario.core.model.store.Store;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class StoreListAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);

    // The current list drives both the count and each bind; only submitStores changes it.
    private final AsyncListDiffer<Pair<Boolean, Store>> differ = new AsyncListDiffer<>(this, diffCallback);

    private final static DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return sameItem((Pair<Boolean, Store>) oldItem, (Pair<Boolean, Store>) newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return sameContent((Pair<Boolean, Store>) oldItem, (Pair<Boolean, Store>) newItem);
        }

        private boolean sameItem(Pair<Boolean, Store> oldItem, Pair<Boolean, Store> newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Matches on store id alone, so a store keeps its row when its selected flag flips.
            return Intrinsics.areEqual(oldItem.getSecond().getStoreId(), newItem.getSecond().getStoreId());
        }

        private boolean sameContent(Pair<Boolean, Store> oldItem, Pair<Boolean, Store> newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Compares the whole pair, flag included, so selecting a store rebinds its row.
            return oldItem == newItem || Intrinsics.areEqual(oldItem, newItem);
        }

    };

    public final void submitStores(List<Pair<Boolean, Store>> stores) {
        Intrinsics.checkNotNullParameter(stores, "stores");
        // No commit callback is passed; rows update when the background diff lands.
        this.differ.submitList(stores);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStore((StoreViewHolder) holder, position);
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CheckBoxRowBinding binding = CheckBoxRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new StoreViewHolder(binding);
    }

    // Optional; while it is null, taps on rows are ignored.
    private Function1<? super Store, Unit> onItemClickListener;

    public final void setOnItemClickListener(Function1<? super Store, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final Function1<? super Store, Unit> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public void bindStore(StoreViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Pair<Boolean, Store> data = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(data, "get(...)");
        holder.bind(data);
    }

    public final class StoreViewHolder extends RecyclerView.ViewHolder {

        private final CheckBoxRowBinding binding;

        public StoreViewHolder(CheckBoxRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Pair<Boolean, Store> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            CheckBoxRowBinding rowBinding = this.binding;
            StoreListAdapter adapter = StoreListAdapter.this;
            final boolean isSelected = data.component1();
            final Store store = data.component2();
            Double currentDistance = store.getCurrentDistance();
            // A missing distance counts as 0.0, which falls into the hidden branch below.
            final double distance = currentDistance != null ? currentDistance : 0.0;
            if (distance > 0.0) {
                // Only a positive distance is shown, formatted through the distanceFormat string
                // with the value, such as 2.5, as its argument.
                rowBinding.thirdText.setText(rowBinding.thirdText.getContext().getString(StringResources.distanceFormat, distance));
                rowBinding.thirdText.setVisibility(View.VISIBLE);
            } else {
                rowBinding.thirdText.setVisibility(View.GONE);
                // The divider is hidden when the distance line is.
                rowBinding.divider.setVisibility(View.GONE);
            }

            // A preformatted hours string from the store; null hides the line.
            final String openHoursFormatted = store.getTodayOpenHours();
            if (openHoursFormatted != null) {
                rowBinding.fourthText.setText(openHoursFormatted);
                rowBinding.fourthText.setVisibility(View.VISIBLE);
            } else {
                rowBinding.fourthText.setVisibility(View.GONE);
                // The divider is also hidden when the hours line is.
                rowBinding.divider.setVisibility(View.GONE);
            }

            TextView textViewStoreDetail = rowBinding.fifthText;
            Intrinsics.checkNotNullExpressionValue(textViewStoreDetail, "textViewStoreDetail");
            UiExtensionsKt.setBoldTypeface$default(textViewStoreDetail, false, 1, null);

            // Name first, then the first address line, else empty
            String storeName = store.getName();
            if (storeName == null) {
                storeName = store.getAddress1();
                if (storeName == null) {
                    storeName = "";
                }
            }
            rowBinding.firstText.setText(storeName);

            // City, state and ZIP are joined as "City, ST 12345"; Java string concatenation prints
            // any null part as the word null.
            rowBinding.secondText.setText(store.getCity() + ", " + store.getState() + " " + store.getZipCode());
            // The flag drives both the row's selected state and the checkbox.
            rowBinding.getRoot().setSelected(isSelected);
            if (rowBinding.checkBox.isChecked() != isSelected) {
                rowBinding.checkBox.setChecked(isSelected);
            }

            // Captures this bind's flag and store. A tap on an already selected store does
            // nothing, and the listener is read at tap time, so one set after binding still
            // applies.
            rowBinding.infoLayout.setOnClickListener(view -> {
                if (!isSelected) {
                    final Function1<? super Store, Unit> onItemClick = adapter.getOnItemClickListener();
                    if (onItemClick != null) {
                        onItemClick.invoke(store);
                    }
                }
            });
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
