package base

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.ReflektionService
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.reflektion.RFKSearchModule
import com.vallario.core.model.temporal.reflektion.RFKSearchType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the search screen: the typed text, whether suggestions are loading, and the Reflektion
 * suggestions (keyphrases, categories, recent searches and products) for the text. A new fetch
 * cancels the one still running, so only the latest text's suggestions are shown.
 */
class SearchViewModel(
    private val reflektionModule: ReflektionService,
    private val faHelper: AnalyticsTracker
) : ViewModel() {

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    private val _searchResults = MutableStateFlow<List<RFKSearchModule>>(emptyList())
    val searchResults: StateFlow<List<RFKSearchModule>> = _searchResults

    private var searchLocation = "unknown"
    private var suggestionsJob: Job? = null

    val currentQuery: String
        get() = _searchText.value

    fun setSearchLocation(location: String) {
        searchLocation = location
        faHelper.trackOpenSearchPreview(location)
    }

    fun setQuery(text: String) {
        _searchText.value = text
    }

    /** Fetches the suggestions for the current text again. */
    fun refresh() {
        fetchSuggestions(currentQuery)
    }

    fun fetchSuggestions(text: String) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch {
            _loadingState.value = true
            // A failed fetch shows no suggestions.
            val results = reflektionModule.fetchSearchSuggestions(text) ?: emptyList()
            _searchResults.value = results
            _loadingState.value = false
            if (text.isNotEmpty()) {
                faHelper.trackSearchPreviewList(text, results.filterIsInstance<ShopListProduct>())
            }
        }
    }

    /** Records a search made by picking a product, under the product's name. */
    fun recordProductView(name: String?) {
        faHelper.trackSearch(name.orEmpty(), true)
    }

    fun saveProductSearch(query: String, product: ShopListProduct) {
        faHelper.trackSearchPreviewSelect(query, product)
    }

    fun recordSearch(text: String?, searchType: RFKSearchType?) {
        faHelper.trackSearch(text.orEmpty(), _searchResults.value.isNotEmpty())
    }

    fun trackSearchType(searchType: RFKSearchType, text: String?) {
        faHelper.trackSelectSearchTerm(searchType, text)
    }

    fun trackSearchResult(
        productIndex: Int,
        text: String?,
        query: String?,
        sku: String?,
        searchType: RFKSearchType?,
        autocomplete: String?
    ) {
        reflektionModule.trackSearchSelected(productIndex, text, query, sku, searchType, autocomplete)
    }
}
