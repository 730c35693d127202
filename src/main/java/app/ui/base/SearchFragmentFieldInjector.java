/*
 * Writes an AnalyticsTracker straight into a SearchFragment's faHelper field.
 */
package app.ui.base;

import analytics.AnalyticsTracker;

import com.vallario.app.views.search.SearchFragment;

public abstract class SearchFragmentFieldInjector {
    public static void injectSearchFragmentField(SearchFragment instance, AnalyticsTracker faHelper) {
        instance.faHelper = faHelper;
    }
}
