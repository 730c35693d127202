/*
 * Shows exactly one row holding a single button inflated from the constraint button layout. The
 * click listener given at construction is attached to that button each time the row is bound. No
 * data is involved, so the position and view type are ignored.
 */
package app.adapters2;

import app.databinding.ConstraintButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SingleButtonAdapter extends RecyclerView.Adapter {
    private final View.OnClickListener listener;

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever happens elsewhere.
        return 1;
    }

    public void bindItem(SingleButtonAdapter.SingleButtonViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The same listener instance is attached again on every bind, which is harmless if the row
        // is rebound.
        holder.setListener(listener);
    }

    @Override
    public SingleButtonAdapter.SingleButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each call makes a new inflater from the parent's context.
        ConstraintButtonBinding binding = ConstraintButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SingleButtonAdapter.SingleButtonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((SingleButtonViewHolder) holder, position);
    }

    public SingleButtonAdapter(View.OnClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final class SingleButtonViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintButtonBinding binding;

        public final void setListener(View.OnClickListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // The listener goes on actionButton, not the root view, so only a tap on the button
            // fires it.
            this.binding.actionButton.setOnClickListener(listener);
        }

        public SingleButtonViewHolder(ConstraintButtonBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
