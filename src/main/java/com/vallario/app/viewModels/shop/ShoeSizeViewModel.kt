/*
 * Builds the shoe size list for a customer category read from saved state, and tracks which sizes
 * are selected. The selected names live in the SavedStateHandle under arg_selected_sizes.
 * toggleSize rewrites that list, the state flow re-maps every size against it, and
 * getSelectedSizeNames reads the flow's current value.
 */
package com.vallario.app.viewModels.shop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.account.ServiceSize

import repository.ShoeSizeRepository

class ShoeSizeViewModel(
    shoeSizeRepository: ShoeSizeRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing arg_type falls back to ordinal 0, and an out-of-range ordinal throws.
     */
    val customerCategory =
        savedStateHandle.get<Int>("arg_type").let { ordinal ->
            CustomerCategory.entries[ordinal ?: 0]
        }
    private val shoeSizes = shoeSizeRepository.getShoeSizes(customerCategory)
    val selectedSizesFlow = savedStateHandle
        .getStateFlow("arg_selected_sizes", listOf<String>())
        .transformLatest { selectedSizes: List<String> ->
            emit(
                value = shoeSizes.map { size: String ->
                    ServiceSize(size, selectedSizes.contains(size))
                }
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = listOf()
        )


    /**
     * Until selectedSizesFlow has been collected, its value is the empty initial list, so this
     * returns an empty list.
     */
    fun getSelectedSizeNames(): List<String> {
        return selectedSizesFlow.value.filter { serviceSize ->
            serviceSize.selected
        }.map { serviceSize ->
            serviceSize.name
        }
    }

    fun toggleSize(size: String, selected: Boolean) {
        val sizesList = savedStateHandle.get<List<String>>("arg_selected_sizes") ?: listOf()

        val newList = if (selected) {
            // Selecting a size already in the list adds it a second time, and deselecting removes
            // only its first occurrence.
            sizesList.plus(size)
        } else sizesList.minus(size)

        savedStateHandle["arg_selected_sizes"] = newList.toList()
    }
}
