/*
 * Wraps the history table in a single outer row. The section adapter always reports one item, and
 * binding it makes the section's title, table, divider and nested RecyclerView visible. The nested
 * RecyclerView is given the HistoryAdapter created in the constructor. Entries passed to setItems
 * go straight to that inner adapter, so the list reaches the screen through the inner differ while
 * the outer row stays fixed.
 */
package app.loyalty.history;

import app.databinding.TableSectionBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.loyalty.History;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HistorySectionAdapter extends RecyclerView.Adapter<HistorySectionAdapter.NestedListViewHolder> {
    private final HistoryAdapter historyAdapter;

    public final class NestedListViewHolder extends RecyclerView.ViewHolder {
        private final TableSectionBinding binding;

        public NestedListViewHolder(TableSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            TableSectionBinding tableSectionBinding = this.binding;
            HistorySectionAdapter historySectionAdapter = HistorySectionAdapter.this;
            // Zero is View.VISIBLE; every part of the section is forced visible on each bind.
            this.itemView.setVisibility(0);
            tableSectionBinding.titleView.setVisibility(0);
            tableSectionBinding.tableLayout.setVisibility(0);
            tableSectionBinding.dividerView.setVisibility(0);
            RecyclerView recyclerView = tableSectionBinding.recyclerView;
            recyclerView.setVisibility(0);
            // A fresh LinearLayoutManager is attached on each bind, while the inner adapter
            // instance is reused, so its list survives rebinds.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(HistorySectionAdapter.getHistoryAdapter(historySectionAdapter));
        }
    }

    public HistorySectionAdapter(Function1 onPurchaseClick) {
        // The click function is passed straight through to the inner adapter that renders the
        // rows.
        this.historyAdapter = new HistoryAdapter(onPurchaseClick);
    }

    public static final HistoryAdapter getHistoryAdapter(HistorySectionAdapter historySectionAdapter) {
        return historySectionAdapter.historyAdapter;
    }

    @Override
    public int getItemCount() {
        // Exactly one row, however many entries there are.
        return 1;
    }

    @Override
    public void onBindViewHolder(NestedListViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public NestedListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TableSectionBinding inflate = TableSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NestedListViewHolder(inflate);
    }

    public final void setItems(List<History> itemList) {
        this.historyAdapter.submitList(itemList);
    }
}
