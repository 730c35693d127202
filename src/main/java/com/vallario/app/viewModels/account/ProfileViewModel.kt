/*
 * Backs a profile screen. It exposes the repository's account and address properties, plus a
 * partner list read once at construction. On creation it loads the profile and then the addresses
 * in one coroutine.
 */
package com.vallario.app.viewModels.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import constants.AppConstant
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import partners.LoyaltyPartnersRepository
import profile.AccountProfileRepository
import profile.CustomerAddressRepository

class ProfileViewModel(
    private val handle: SavedStateHandle,
    private val appConstant: AppConstant,
    private val accountProfileRepository: AccountProfileRepository,
    private val customerAddressRepository: CustomerAddressRepository,
    private val loyaltyPartnersRepository: LoyaltyPartnersRepository,
) : ViewModel() {
    init {
        viewModelScope.launch {
            // The two loads run one after the other, so addresses start loading only once the
            // profile flow completes; a profile flow that never completes would block them.
            observeAccountProfile().collect()
            fetchAddresses().collect()
        }
    }

    val profileFlow = accountProfileRepository.account
    val addressFlow = customerAddressRepository.addresses
    /**
     * A snapshot of partners.value at construction; later updates to the repository's partners are
     * not reflected here.
     */
    val partners = loyaltyPartnersRepository.partners.value

    fun observeAccountProfile() = accountProfileRepository.loadProfile()

    suspend fun fetchAddresses() = customerAddressRepository.loadAddresses()

    fun observePartners() = loyaltyPartnersRepository.loadPartners()

    val appTitle get() = appConstant.appTitle
}
