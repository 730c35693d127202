/*
 * Exposes the repository's addresses for an address screen and starts one address load in
 * viewModelScope as soon as the view model is created.
 */
package com.vallario.app.viewModels.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import profile.CustomerAddressRepository

class ProfileAddressViewModel(
    private val customerAddressRepository: CustomerAddressRepository,
) : ViewModel() {

    val addressFlow = customerAddressRepository.addresses

    init {
        viewModelScope.launch {
            // Values from the load are discarded; only its effects matter.
            fetchAddresses().collect()
        }
    }

    suspend fun fetchAddresses() = customerAddressRepository.loadAddresses()
}
