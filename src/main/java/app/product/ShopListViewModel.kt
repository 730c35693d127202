package app.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ApiResult
import app.repository2.ReflektionService
import app.repository2.ShopListRepository
import com.vallario.coreandroid.models.Filter
import com.vallario.coreandroid.models.ShopList
import com.vallario.coreandroid.models.Sort

/**
 * State of a product list page: the sort and the filters applied to the list, the list last shown, and
 * the row of applied filters above the products. It outlives the page's view, so a list left for a
 * product page comes back as it was.
 */
class ShopListViewModel(private val shopModule: ShopListRepository) : ViewModel() {

    /** The sort the list is shown in; relevance until the shopper picks another. */
    var sort: Sort = ReflektionService.getDefaultSort()
        private set

    /** The filters applied to the list. */
    var filters: List<Filter> = emptyList()
        private set

    /** The list last fetched, with its sort options and the filters it can be narrowed by. */
    var shopList: ShopList? = null
        private set

    private val _filterTagState = MutableLiveData(FilterTagState(emptyList()))
    val filterTagState: LiveData<FilterTagState> = _filterTagState

    /** Applies [sort] (null keeps the current one) and [filters]; the caller fetches the list again. */
    fun applyRefinement(sort: Sort?, filters: List<Filter>) {
        if (sort != null) this.sort = sort
        this.filters = filters
        _filterTagState.value = _filterTagState.value!!.copy(filters = filters)
    }

    /** The applied-filter row reports whether its tags overflow the collapsed row, or asks to expand it. */
    fun setFilterRowState(overflowing: Boolean?, expanded: Boolean?) {
        val state = _filterTagState.value!!
        _filterTagState.value = state.copy(
            isOverflowing = overflowing ?: state.isOverflowing,
            isExpanded = expanded ?: state.isExpanded
        )
    }

    /**
     * Fetches the products of [query] (the search text, the category path or the Reflektion category id)
     * from the Reflektion widget [marketingId] (the search results widget when null), in the current sort
     * and narrowed by the current filters.
     */
    suspend fun loadProducts(query: String?, marketingId: String?, searchText: String?): ApiResult<ShopList> {
        val filterNames = filters.mapNotNull { it.identifier }.takeIf { it.isNotEmpty() }
        val result = shopModule.fetchShopList(
            viewModelScope, query, sort, filterNames, null, 0, marketingId, null, searchText
        )
        if (result is ApiResult.Success<ShopList>) shopList = result.data
        return result
    }

    companion object {
        /**
         * The row of applied filters: the filters, whether their tags overflow the collapsed row, and
         * whether the row is expanded.
         */
        data class FilterTagState(
            val filters: List<Filter>,
            val isOverflowing: Boolean = false,
            val isExpanded: Boolean = false
        )
    }
}
