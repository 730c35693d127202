/*
 * Contract a generated component implements to inject a SearchFragment.
 */
package app.ui.base;

import com.vallario.app.views.search.SearchFragment;

public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment searchFragment);
}
