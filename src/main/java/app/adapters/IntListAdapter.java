/*
 * Shows one row per entry of an int array in a RecyclerView, but each row's text is formatted from
 * the adapter's offset and total rather than from the row's own value. The constructor fixes
 * offset as total minus the array length. onBindViewHolder passes through bindItem to
 * ValueViewHolder.bind. A click on any row calls the optional no-argument listener. The array is
 * held as passed, so the row count follows its length.
 */
package app.adapters;

import app.databinding.ItemIntListBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.StringResources;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class IntListAdapter extends RecyclerView.Adapter<IntListAdapter.ValueViewHolder> {

    private final int[] values;

    /**
     * Derived rather than passed in: with a 3-element list and n = 10 it is 7, and it is negative
     * when n is smaller than the list length.
     */
    private final int offset;

    private final int total;

    /**
     * May stay null, in which case row clicks do nothing; it is read at click time, so it can be
     * set before or after rows are bound.
     */
    private Function0 listener;

    public IntListAdapter(int[] list, int n) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.values= list;
        this.total = n;
        this.offset = n - list.length;
    }

    @Override
    public int getItemCount() {
        return this.values.length;
    }

    public final int getOffset() {
        return offset;
    }

    public final Function0 getListener() {
        return this.listener;
    }

    public final void setListener(Function0 listener) {
        this.listener = listener;
    }

    public final int getTotal() {
        return total;
    }

    /**
     * position indexes values directly, so it must be below getItemCount().
     */
    public void bindItem(ValueViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(values[position]);
    }

    @Override
    public ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemIntListBinding binding = ItemIntListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ValueViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ValueViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class ValueViewHolder extends RecyclerView.ViewHolder {
        private final ItemIntListBinding binding;

        public ValueViewHolder(ItemIntListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int n) {
            ItemIntListBinding itemBinding = this.binding;
            IntListAdapter adapter = IntListAdapter.this;
            TextView countView = itemBinding.countTextView;
            Context context = itemBinding.getRoot().getContext();
            int formatId = StringResources.offsetOfTotalFormat;
            int offset = adapter.getOffset();
            int total = adapter.getTotal();
            // Every row gets the same two numbers, e.g. 7 and 10 in the example above, as the
            // format string's two arguments.
            countView.setText(context.getString(formatId,offset,total));
            // A new listener is attached on each bind and replaces the old one; it looks up the
            // adapter's listener when clicked, not when bound.
            binding.getRoot().setOnClickListener(new RowClickListener());
        }

        final class RowClickListener implements View.OnClickListener {
            private final void onRowClick(IntListAdapter adapter, View view) {
                Function0 listener = adapter.getListener();
                if (listener != null) {
                    listener.invoke();
                }
            }

            @Override
            public void onClick(View v) {
                onRowClick(IntListAdapter.this,v);
            }
        }
    }
}
