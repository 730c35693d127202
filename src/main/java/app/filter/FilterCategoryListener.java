/*
 * Position-based contract through which view holders read a category's options and report checks.
 */
package app.filter;

import java.util.List;

public interface FilterCategoryListener {

    String getFilterName(int position);

    int getFilterCount();

    List<Integer> getSelectedIndices();

    String getTitle();

    void select(int position);

    void deselect(int position);
}
