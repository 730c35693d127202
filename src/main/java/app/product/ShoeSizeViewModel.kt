/*
 * A view model that keeps a shoe-size selection for one customer category in SavedStateHandle, so
 * it survives process recreation. Each change to the saved list of names rebuilds a list of
 * ServiceSize items, marking which sizes are selected.
 */
package app.product

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.CategoryListSource
import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.account.ServiceSize
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class ShoeSizeViewModel(
    shoeSizeRepository: CategoryListSource,
    private val savedState: SavedStateHandle
) : ViewModel() {

    /**
     * The saved "arg_type" is used as an index into the enum entries, with 0 as the default when
     * absent.
     */
    val customerCategory: CustomerCategory =
        CustomerCategory.entries[savedState.get<Int>("arg_type") ?: 0]

    private val shoeSizes = shoeSizeRepository.getListFor(customerCategory)

    /**
     * With WhileSubscribed the list is only recomputed while something collects it. Until then
     * value stays an empty list, so getSelectedSizeNames returns nothing.
     */
    private val selectedSizes = savedState
        .getStateFlow<List<String>>("arg_selected_sizes", emptyList())
        .transformLatest { selected ->
            emit(shoeSizes.map { ServiceSize(it as String, selected.contains(it)) })
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    fun getSelectedSizesFlow(): StateFlow<List<ServiceSize>> = selectedSizes
    fun getSelectedSizeNames(): List<String> =
        selectedSizes.value.filter { it.isSelected }.map { it.size }

    fun toggleSize(size: String, isSelected: Boolean) {
        val currentSelected = savedState.get<List<String>>("arg_selected_sizes") ?: emptyList()
        // Writing the key makes the state flow above emit again. Removing a size drops only its
        // first occurrence in the list.
        savedState["arg_selected_sizes"] = if (isSelected) {
            currentSelected + size
        } else {
            currentSelected - size
        }.toList()
    }
}
