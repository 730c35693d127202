/*
 * Callback for picking either a whole category or one item within a category.
 */
package com.vallario.app.customViews;

import com.vallario.coreandroid.models.Category;
import com.vallario.coreandroid.models.CategoryItem;

public interface CategorySelectionListener {
    void onCategorySelected(Category category);

    void onItemSelected(Category category, CategoryItem item);
}
