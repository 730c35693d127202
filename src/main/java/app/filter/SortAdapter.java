/*
 * Single-choice sort category. It keeps the sort list and the current choice, names options by
 * sort name, and passes picks from the radio holder on to getListener(). setSelectedSort replaces
 * the choice and raises the enabled flag, so the rebinding holder rechecks the matching button.
 */
package app.filter;

import app.databinding.ProductCardBinding2;
import app.filter2.FilterFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallario.coreandroid.models.Sort;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SortAdapter extends RadioFilterAdapter {

    private final List<Sort> sorts;
    private Sort selectedSort;

    public SortAdapter(List<Sort> sorts, Sort selectedSort, FilterFragment.FilterListener filterListener) {
        super(filterListener);
        this.sorts = sorts;
        this.selectedSort = selectedSort;
    }

    @Override
    public void select(int position) {
        // An out-of-range position clears the choice but notifies nothing; a valid position stores
        // the sort and reports it.
        Sort sort = (Sort) CollectionsKt.getOrNull(this.sorts, position);
        this.selectedSort = sort;
        if (sort != null) {
            getListener().onSortSelected(sort);
        }
    }

    @Override
    public List<Integer> getSelectedIndices() {
        int selectedIndex;
        // Sorts match by name, not by identity. The result always has one element: the first
        // matching index, or -1. With no chosen sort, a sort whose name is null would still match.
        Iterator<Sort> it = this.sorts.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                selectedIndex = -1;
                break;
            }
            String name = it.next().getName();
            Sort sort = this.selectedSort;
            if (Intrinsics.areEqual(name, sort != null ? sort.getName() : null)) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        return CollectionsKt.listOf(Integer.valueOf(selectedIndex));
    }

    @Override
    public String getFilterName(int position) {
        String name;
        Sort sort = (Sort) CollectionsKt.getOrNull(this.sorts, position);
        return (sort == null || (name = sort.getName()) == null) ? "" : name;
    }

    /**
     * A radio choice changes only through select, so deselect does nothing.
     */
    @Override
    public void deselect(int position) {
    }

    @Override
    public int getFilterCount() {
        return this.sorts.size();
    }

    @Override
    public String getTitle() {
        return "Sort";
    }

    @Override
    public RadioFilterAdapter.RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductCardBinding2 productCardBindingInflate = ProductCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RadioFilterAdapter.RadioViewHolder(productCardBindingInflate, this);
    }

    /**
     * The flag must be raised before notifyDataSetChanged so that bind restores the new check.
     */
    public final void setSelectedSort(Sort newSelectedSort) {
        this.selectedSort = newSelectedSort;
        setEnabled(true);
        notifyDataSetChanged();
    }
}
