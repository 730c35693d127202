/*
 * Shows a single clickable row in a RecyclerView and calls a required callback when it is tapped.
 * The callback is fixed at construction and checked for null there. Each bind only attaches a
 * click listener to the row's root view; the row carries no data, so position is ignored.
 */
package app.adapters;

import app.databinding.ItemSingleActionBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class SingleActionAdapter extends RecyclerView.Adapter<SingleActionAdapter.ActionViewHolder> {


    private final Function0 listener;

    public SingleActionAdapter(Function0 listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at one; nothing in this adapter changes the row count.
        return 1;
    }

    public final Function0 getListener() {
        return this.listener;
    }

    public void bindItem(SingleActionAdapter.ActionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind();
    }

    @Override
    public SingleActionAdapter.ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSingleActionBinding binding = ItemSingleActionBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ActionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SingleActionAdapter.ActionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        private final ItemSingleActionBinding binding;


        public ActionViewHolder(ItemSingleActionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        public final void bind() {
            // Rebinding replaces the previous click listener on the root view, so a recycled row
            // holds only one.
            binding.getRoot().setOnClickListener(new ActionViewHolder.ActionClickListener());
        }

        final class ActionClickListener implements View.OnClickListener {
            private final void onActionClick(SingleActionAdapter adapter, View view) {
                // No null check is needed because the constructor rejects a null listener and the
                // field is final.
                adapter.getListener().invoke();
            }

            @Override
            public void onClick(View v) {
                onActionClick(SingleActionAdapter.this,v);
            }
        }
    }
}
