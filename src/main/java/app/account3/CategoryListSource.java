/*
 * Supplies product lists for each shopper category, with a static helper that picks the men's,
 * women's, boys' or girls' list for a given CustomerCategory.
 */
package app.account3;

import com.vallario.core.model.CustomerCategory;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public interface CategoryListSource {

    public static abstract class DefaultImpls {
        /**
         * Maps each category to its getter on the given source; for example, GIRL returns
         * getGirlsList(). A null category fails the parameter check before any list is read.
         */
        public static List forCategory(CategoryListSource categoryListSource, CustomerCategory category) {
            Intrinsics.checkNotNullParameter(category, "category");
            switch (category) {
                case MEN:
                    return categoryListSource.getMenList();
                case WOMEN:
                    return categoryListSource.getWomenList();
                case BOY:
                    return categoryListSource.getBoysList();
                case GIRL:
                    return categoryListSource.getGirlsList();
                default:
                    // Reached only by a category outside the four handled here, which raises
                    // NoWhenBranchMatchedException rather than returning null.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    List getBoysList();

    List getGirlsList();

    List getListFor(CustomerCategory customerCategory);

    List getMenList();

    List getWomenList();
}
