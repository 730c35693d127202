/*
 * Exposes the repository's address flow and, once the view model is created, starts an address
 * fetch in viewModelScope.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AddressRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class StoreAddressViewModel (
    private val customerAddressRepository: AddressRepository,
) : ViewModel() {

    val addressState = customerAddressRepository.addressFlow

    init {
        viewModelScope.launch {
            // Collecting the flow returned by fetchAddresses drives the fetch; its values are
            // dropped, because results reach the UI through addressState.
            fetchAddresses().collect()
        }
    }

    suspend fun fetchAddresses() = customerAddressRepository.fetchAddresses()
}
