package com.melrifen.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrifen.styliticsdata.model.Outfit
import com.melrifen.ui.model.ProductListScreenConfig
import com.melrifen.ui.utils.ExpandedItemStatus
import com.melrifen.ui.utils.ProductListScreenManager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ItemFragmentViewModel : ViewModel() {

    /**
     * No replay, so an outfit emitted before collection starts is not delivered to later
     * collectors.
     */
    private val _outfit = MutableSharedFlow<Outfit>()
    val outfit = _outfit.asSharedFlow()
    var productListScreenConfig: ProductListScreenConfig? = null

    //This request Id is used when clearing the product list screen manager data
    private var requestId = ""

    fun clearProductListScreenInstance() {
        // Uses the request id of the last outfit passed in; empty before any.
        ProductListScreenManager.removeProductListInstance(requestId)
    }

    override fun onCleared() {
        super.onCleared()
        //This is added to clear the expanded item status of the item fragment view model
        ExpandedItemStatus.clearExpandedStatus(requestId)
    }

    fun outfit(outfit: Outfit) {
        viewModelScope.launch {
            // Set before emitting, so the id matches the outfit being delivered.
            requestId = outfit.requestId
            _outfit.emit(outfit)
        }
    }

    fun productListScreenConfig(productListScreenConfig: ProductListScreenConfig) {
        this.productListScreenConfig = productListScreenConfig
    }
}
