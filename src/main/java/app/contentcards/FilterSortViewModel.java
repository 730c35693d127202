/*
 * Holds a working sort and filter selection that the user edits against the filters already
 * applied. The constructor seeds the selected sort from the first sort flagged as default and the
 * selected filters from a copy of the applied list. Later edits change only that working state,
 * while hasChanges compares it with the starting point. Filter groups are looked up by id or name
 * in the fixed list passed in, and getSelectedFilters narrows the selection to one group.
 */
package app.contentcards;

import androidx.lifecycle.ViewModel;

import com.vallario.coreandroid.models.Filter;
import com.vallario.coreandroid.models.Filters;
import com.vallario.coreandroid.models.Sort;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSortViewModel extends ViewModel {
    private final List<Filter> currentlyAppliedFilters;
    private final Sort defaultSort;
    private Set<Filter> selectedFilters;
    private final List<Filters> filters;
    private Sort selectedSort;
    private final List<Sort> sorts;

    public FilterSortViewModel(List<Sort> sorts, List<Filters> filters, List<Filter> currentlyAppliedFilters) {
        Intrinsics.checkNotNullParameter(sorts, "sorts");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(currentlyAppliedFilters, "currentlyAppliedFilters");
        this.sorts = sorts;
        this.filters = filters;
        this.currentlyAppliedFilters = currentlyAppliedFilters;
        // The default sort is the first one flagged as default, if any.
        Sort foundSort = null;
        for (Sort sort : sorts) {
            if (sort.isDefault()) {
                foundSort = sort;
                break;
            }
        }
        this.defaultSort = foundSort;
        // Both fields start at the same sort, or at null when none is flagged, so hasChanges
        // reports no sort change until selectSort is called.
        this.selectedSort = this.defaultSort;
        // The LinkedHashSet copy keeps insertion order and lets edits happen without touching
        // currentlyAppliedFilters; set membership depends on Filter equality.
        this.selectedFilters = new LinkedHashSet(currentlyAppliedFilters);
    }

    /**
     * Two filters count as the same when both their group identifier and their own identifier
     * match; all other fields are ignored.
     */
    private static final boolean isSameFilter(Filter filter, Filter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(filter.getFiltersIdentifier(), it.getFiltersIdentifier()) && Intrinsics.areEqual(filter.getIdentifier(), it.getIdentifier());
    }

    public final void selectSort(Sort sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.selectedSort = sort;
    }

    /**
     * Checks in order whether the sort id differs from the default, whether the set size differs,
     * and whether any selected filter has an identifier that matches no applied filter. For
     * example, applied {A,B} and selected {A,C} pass the size check, but C is unmatched, so the
     * result is true.
     */
    public final boolean hasChanges() {
        Sort sort = this.defaultSort;
        String defaultId = sort != null ? sort.getId() : null;
        Sort sort2 = this.selectedSort;
        if (!Intrinsics.areEqual(defaultId, sort2 != null ? sort2.getId() : null)) {
            return true;
        }
        if (this.selectedFilters.size() != this.currentlyAppliedFilters.size()) {
            return true;
        }
        // Matching here uses only the filter identifier, not the group identifier.
        outer:
        for (Filter selectedFilter : this.selectedFilters) {
            for (Filter appliedFilter : this.currentlyAppliedFilters) {
                if (Intrinsics.areEqual(appliedFilter.getIdentifier(), selectedFilter.getIdentifier())) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean isDefaultSort() {
        Sort firstSort = (Sort) CollectionsKt.getOrNull(this.sorts, 0);
        String firstId = firstSort != null ? firstSort.getId() : null;
        Sort sort = this.selectedSort;
        if (Intrinsics.areEqual(firstId, sort != null ? sort.getId() : null)) {
            Sort sort2 = this.defaultSort;
            if (Intrinsics.areEqual(firstId, sort2 != null ? sort2.getId() : null)) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasActiveFilters() {
        return Math.max(this.currentlyAppliedFilters.size(), this.selectedFilters.size()) > 0 || isDefaultSort();
    }

    public final void addFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // An empty selection skips the duplicate scan and adds a copy of the filter straight away.
        if (this.selectedFilters.isEmpty()) {
            this.selectedFilters.add(filter.copy(filter.getText(), filter.getIdentifier(), filter.getImageUrl(), true, filter.getFiltersIdentifier()));
            return;
        }
        Set<Filter> set = this.selectedFilters;
        for (Filter it : set) {
            if (Intrinsics.areEqual(filter.getIdentifier(), it.getFiltersIdentifier()) && Intrinsics.areEqual(filter.getIdentifier(), it.getIdentifier())) {
                return;
            }
        }
        this.selectedFilters.add(filter.copy(filter.getText(), filter.getIdentifier(), filter.getImageUrl(), true, filter.getFiltersIdentifier()));
    }

    public final boolean removeFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Set<Filter> set = this.selectedFilters;
        // Removes every entry that matches by group and identifier, and returns true if at least
        // one was removed.
        return set.removeIf(it -> isSameFilter(filter, it));
    }

    public final void resetSelection() {
        // Resets to the first sort in the list, which may differ from defaultSort; with no sorts
        // it becomes null.
        this.selectedSort = (Sort) CollectionsKt.getOrNull(this.sorts, 0);
        // A new set replaces the old one, so a set obtained earlier from getSelectedFilterSet
        // keeps its previous contents.
        this.selectedFilters = new LinkedHashSet();
    }

    /**
     * Keeps selected filters whose group id equals this group's identifier and whose identifier
     * appears in the group's getAll list. The inner break adds each selected filter at most once,
     * and results follow selection order.
     */
    public final List<Filter> getSelectedFilters(Filters filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        List<Filter> result = new ArrayList<>();
        for (Filter activeFilter : this.selectedFilters) {
            if (Intrinsics.areEqual(activeFilter.getFiltersIdentifier(), filters.getIdentifier())) {
                for (Filter it : filters.getAll()) {
                    if (Intrinsics.areEqual(it.getIdentifier(), activeFilter.getIdentifier())) {
                        result.add(activeFilter);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Linear search that returns the first group with this identifier, or null when none matches;
     * findFiltersByName works the same way on names.
     */
    public final Filters findFiltersById(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        for (Filters filter : this.filters) {
            if (Intrinsics.areEqual(filter.getIdentifier(), identifier)) {
                return filter;
            }
        }
        return null;
    }

    public final Filters findFiltersByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        for (Filters filter : this.filters) {
            if (Intrinsics.areEqual(filter.getName(), name)) {
                return filter;
            }
        }
        return null;
    }

    public final Sort getDefaultSort() {
        return this.defaultSort;
    }

    public final List<Filters> getFilters() {
        return this.filters;
    }

    public final Set<Filter> getSelectedFilterSet() {
        return this.selectedFilters;
    }

    public final Sort getSelectedSort() {
        return this.selectedSort;
    }

    public final List<Sort> getSorts() {
        return this.sorts;
    }
}
