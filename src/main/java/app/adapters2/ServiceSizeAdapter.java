/*
 * Shows selectable service sizes as text chips and reports a selection toggle to a two-argument
 * callback. A list given to submitList goes through an AsyncListDiffer, and each view holder reads
 * its own item by position. The adapter never changes the selection itself. The callback receives
 * the size and the selection it is asking for, and the caller must submit a new list to show the
 * change. The LayoutInflater is created from the first parent and reused for every later row.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintTextBinding;

import com.vallario.core.model.account.ServiceSize;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceSizeAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Contents are compared only by size, and only for pairs that already passed the equals check
     * in areItemsTheSame.
     */
    private static final DiffUtil.ItemCallback<ServiceSize> diffCallback = new DiffUtil.ItemCallback<ServiceSize>() {
        @Override
        public boolean areItemsTheSame(ServiceSize oldItem, ServiceSize newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ServiceSize oldItem, ServiceSize newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getSize(), newItem.getSize());
        }
    };
    /**
     * Despite its name this is the list differ, not an adapter; it holds the current list of
     * sizes.
     */
    private final AsyncListDiffer<ServiceSize> adapter = new AsyncListDiffer<>(this, diffCallback);
    /**
     * Set lazily by onCreateViewHolder; reading it through getInflater before the first row is
     * created throws.
     */
    public LayoutInflater inflater;
    /**
     * Called with the size string and a Boolean selection request.
     */
    private final Function2 listener;

    public ServiceSizeAdapter(Function2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final LayoutInflater getInflater() {
        LayoutInflater layoutInflater = this.inflater;
        if (layoutInflater != null) {
            return layoutInflater;
        }
        // Throws UninitializedPropertyAccessException, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("inflater");
        return null;
    }

    public final void setInflater(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "<set-?>");
        this.inflater = layoutInflater;
    }

    public final Function2 getListener() {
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
    public ServiceSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Caches an inflater from the first parent's context; later rows reuse it even if the
        // parent changes.
        if (this.inflater == null) {
            setInflater(LayoutInflater.from(parent.getContext()));
        }
        ConstraintTextBinding binding = ConstraintTextBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ServiceSizeViewHolder(binding);
    }

    public void bindSize(ServiceSizeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSize((ServiceSizeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.adapter.getCurrentList().size();
    }

    public final void submitList(List sizes) {
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        this.adapter.submitList(sizes);
    }

    public final class ServiceSizeViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintTextBinding binding;

        public ServiceSizeViewHolder(ConstraintTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int position) {
            // Reads the item at bind time from the differ's current list, so position must be
            // within that list.
            final ServiceSize size = (ServiceSize) ServiceSizeAdapter.this.adapter.getCurrentList().get(position);
            View root = this.binding.getRoot();
            // The selected state goes on both the root and the text view so that each one's
            // state-based drawables and colors can follow it.
            root.setSelected(size.isSelected());
            this.binding.text.setSelected(size.isSelected());
            this.binding.text.setContentDescription(size.getSize());
            this.binding.text.setText(size.getSize());
            View root2 = this.binding.getRoot();
            final ServiceSizeAdapter self = ServiceSizeAdapter.this;
            // Captures this bind's item, so a recycled row reports its current size.
            root2.setOnClickListener(view -> handleClick(self, size, view));
        }

        private static final void handleClick(ServiceSizeAdapter self, ServiceSize size, View view) {
            // Asks for the opposite of the current state: a selected size sends false and an
            // unselected one sends true.
            self.getListener().invoke(size.getSize(), Boolean.valueOf(!size.isSelected()));
        }
    }
}
