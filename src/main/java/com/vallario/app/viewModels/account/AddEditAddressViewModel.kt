package com.vallario.app.viewModels.account

import addressrepository.CustomerAddressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import authevent.AuthEvent
import authmanager.AuthStateManagerService
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.address.ProfileAddress
import hm.q_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import listutils.replaceItem
import listutils.replaceItemAndMapOthers

/**
 * Edit mode when "arg_address" is present in saved state, add mode otherwise. The UI flags come
 * from saved state, and each has a fixed default when its key is missing.
 */
class AddEditAddressViewModel(
    private val customerAddressRepository: CustomerAddressRepository,
    private val authStateManagerService: AuthStateManagerService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set once when the view model is built, from the saved-state argument or an empty address.
     * Later calls to setCurrentAddress change only this field, never the argument.
     */
    private var currentAddress: ProfileAddress =
        (getAddressArgument() ?: ProfileAddress.empty())

    /**
     * Reads saved state on every call. A null result means no address was passed, which is add
     * mode rather than edit mode.
     */
    fun getAddressArgument(): ProfileAddress? {
        return savedStateHandle.get("arg_address")
    }

    /**
     * Updated address list.
     *
     * @param newAddress the new/updated address to replace the existing one
     * @return the updated address list
     */
    private fun updatedAddressList(newAddress: ProfileAddress): List<ProfileAddress> =
        getAddressArgument()?.let { addressToBeEdited ->
            getAddresses().replaceItemAndMapOthers(
                addressToBeEdited,
                newAddress,
                DefaultFlagMapper
            )
        } ?: getAddresses()

    /**
     * Replaced address list.
     *
     * @param newAddress the new/updated address to replace the existing one
     * @return the updated address list
     */
    private fun replacedAddressList(newAddress: ProfileAddress): List<ProfileAddress> =
        getAddressArgument()?.let { addressToBeEdited ->
            getAddresses().replaceItem(
                addressToBeEdited,
                newAddress
            )
        } ?: getAddresses()

    /**
     * Primary address list.
     *
     * @return the stored addresses combined with the address argument, where a billing flag
     * that is false is turned on
     */
    private fun primaryAddressList(): List<ProfileAddress> {
        // The billing flag is forced on only when it is explicitly false. For example, a flag of
        // false becomes true, while null and true are kept as they are.
        return q_2.W(q_2.r0(getAddresses(), getAddressArgument())).map { address: ProfileAddress ->
            if (address.isBillingAddress == false) {
                address.copy(isBillingAddress = true)
            } else {
                address
            }
        }
    }

    /**
     * Reads the repository's value at call time. Each list builder falls back to this list
     * unchanged when there is no address argument, so in that case newAddress is not part of the
     * result.
     */
    private fun getAddresses() =
        customerAddressRepository.profileAddresses.value

    /**
     * Cleared address list.
     *
     * @param newAddress the new/updated address to replace the existing one
     * @return the updated address list, with the other addresses mapped by [ClearFlagsMapper]
     */
    private fun clearedAddressList(newAddress: ProfileAddress): List<ProfileAddress> =
        getAddressArgument()?.let { addressToBeEdited ->
            getAddresses().replaceItemAndMapOthers(
                addressToBeEdited,
                newAddress,
                ClearFlagsMapper
            )
        } ?: getAddresses()

    /**
     * Only isPrimary is reset and every other field is kept. This is the mapper clearedAddressList
     * gives replaceItemAndMapOthers, alongside a new address that updateAddress has already marked
     * primary.
     */
    private object ClearFlagsMapper : (ProfileAddress) -> ProfileAddress {
        override fun invoke(p: ProfileAddress): ProfileAddress {
            return p.copy(
                isPrimary = false
            )
        }
    }

    /**
     * False becomes true, while null and true pass through, the same rule as primaryAddressList
     * and updateDefaultAddress.
     */
    private object DefaultFlagMapper : (ProfileAddress) -> ProfileAddress {
        override fun invoke(p: ProfileAddress): ProfileAddress {
            return if (p.isBillingAddress == false) p.copy(isBillingAddress = true) else p
        }
    }

    /**
     * Get country of the address.
     *
     * @return the country of the address
     */
    fun getCountry(): String =
        currentAddress.country


    /**
     * Get company of the address.
     *
     * @return the company of the address
     */
    fun getCompany(): String =
        currentAddress.company


    /**
     * Get addressLine2 of the address.
     *
     * @return the addressLine2 of the address if available, otherwise an empty string
     */
    fun getAddressLine2(): String =
        currentAddress.addressLine2 ?: ""

    /**
     * Get lastName of the address.
     *
     * @return the lastName of the address
     */
    fun getLastName(): String =
        currentAddress.lastName

    /**
     * Get postalCode of the address.
     *
     * @return the postalCode of the address
     */
    fun getPostalCode(): String =
        currentAddress.postalCode

    /**
     * Get firstName of the address.
     *
     * @return the firstName of the address
     */
    fun getFirstName(): String =
        currentAddress.firstName

    /**
     * Get city of the address.
     *
     * @return the city of the address
     */
    fun getCity(): String =
        currentAddress.city

    /**
     * Get addressLine1 of the address argument.
     *
     * @return the addressLine1 of the address argument if available, otherwise an empty string
     */
    fun getAddressLine1(): String =
        getAddressArgument()?.addressLine1 ?: ""

    /**
     * Get phoneNumber of the address.
     *
     * @return the phoneNumber of the address
     */
    fun getPhoneNumber(): String =
        currentAddress.phoneNumber

    /**
     * Get region of the address.
     *
     * @return the region of the address
     */
    fun getRegion(): String =
        currentAddress.region

    /**
     * Get save button message.
     *
     * @return the save button message
     */
    fun getSaveButtonMessage(): String? =
        savedStateHandle.get<String>("arg_save_button_message")

    /**
     * Is make it primary button visible.
     *
     * @return will return True if the make it primary button visible, will return False otherwise
     */
    fun isMakePrimaryButtonVisible(): Boolean =
        savedStateHandle["arg_show_make_it_primary_button"] ?: true

    /**
     * Is apo-fpo visible or not?.
     *
     * @return true if the apo-fpo visible, false otherwise
     */
    fun isApofpoVisible(): Boolean =
        savedStateHandle["arg_show_apofpo"] ?: true

    /**
     * Is same billing address visible or not?.
     *
     * @return true if the same billing address visible, false otherwise
     */
    fun isSameBillingAddressVisible(): Boolean =
        savedStateHandle["arg_show_is_same_billing_address"] ?: false

    /**
     * Is address validation required?.
     *
     * @return true if the address validation required, false otherwise
     */
    fun isValidationRequired(): Boolean =
        savedStateHandle["arg_validate_address"] ?: true

    /**
     * Is address primary or not?.
     *
     * @return true if the address primary, false otherwise
     */
    fun isAddressPrimary(): Boolean =
        getAddressArgument()?.isPrimary ?: false

    /**
     * Has address argument.
     *
     * @return true if an address argument was passed, false otherwise
     */
    fun hasAddressArgument(): Boolean =
        getAddressArgument() != null

    /**
     * Is address editable or not?.
     *
     * @return true if the address is editable, false otherwise
     */
    fun isAddressEditable(): Boolean =
        !currentAddress.isLocked

    /**
     * Is signed in.
     *
     * @return true if the user signed in, false otherwise
     */
    suspend fun isSignedIn(): Boolean {
        // The cast throws if getAuthorizationState returns anything other than AuthorizationState.
        // Any state that is not signed out counts as signed in.
        return !(authStateManagerService.getAuthorizationState() as AuthorizationState).isSignedOut
    }

    /**
     * Update address.
     *
     * @param newAddress the address to be saved as primary billing address
     */
    suspend fun updateAddress(newAddress: ProfileAddress) =
        customerAddressRepository.updateAddresses(
            clearedAddressList(
                newAddress.copy(
                    isPrimary = true,
                    isBillingAddress = true
                )
            )
        )

    /**
     * Add address.
     *
     * @param newAddress the address to be added
     */
    suspend fun addAddress(newAddress: ProfileAddress) =
        customerAddressRepository.addAddress(newAddress)
    
    /**
     * Save addresses.
     *
     * Stores the [primaryAddressList].
     */
    suspend fun saveAddresses() =
        customerAddressRepository.updateAddresses(primaryAddressList())

    /**
     * Replace the given address.
     *
     * @param newAddress the address that replaces the edited one
     */
    suspend fun replaceAddress(newAddress: ProfileAddress) =
        customerAddressRepository.replaceAddresses(replacedAddressList(newAddress))

    /**
     * Observe a given address.
     *
     * @param newAddress the address to be added
     */
    suspend fun observeAddress(newAddress: ProfileAddress) =
        flow {
            // Each value from createAddress is handed to AddressAuthCollector, which may swap an
            // Unauthorized event for the events of a default-address update.
            customerAddressRepository.createAddress(newAddress).collect(
                AddressAuthCollector(
                    address = newAddress,
                    collector = this,
                    model = this@AddEditAddressViewModel
                )
            )
        }

    private class AddressAuthCollector(
        private val address: ProfileAddress,
        private val collector: FlowCollector<Any?>,
        private val model: AddEditAddressViewModel,
    ) : FlowCollector<Any?> {
        /**
         * A primary address that gets Unauthorized triggers updateDefaultAddress, and all of its
         * values are emitted in place of the event. Any other event is passed on unchanged.
         */
        suspend fun handleAuthorization(auth: AuthEvent) =
            when {
                address.isPrimary && (auth is AuthEvent.Unauthorized) -> {
                    collector.emitAll(model.updateDefaultAddress(address))
                }
                else -> collector.emit(auth)
            }

        /**
         * Every upstream value is cast to AuthEvent, so any other type throws ClassCastException.
         */
        override suspend fun emit(value: Any?) =
            handleAuthorization(value as AuthEvent)
    }

    /**
     * Set current address.
     *
     * @param address the address to be set
     */
    fun setCurrentAddress(address: ProfileAddress) {
        // List building still targets the address from the saved-state argument, not this value,
        // so replacing it here does not change which stored address gets updated.
        this.currentAddress = address
    }

    /**
     * Update default address.
     *
     * @param newAddress the address to be updated
     */
    suspend fun updateDefaultAddress(newAddress: ProfileAddress) =
        customerAddressRepository.updateAddresses(
            updatedAddressList(
                newAddress.let { address ->
                    when {
                        // Same billing rule as DefaultFlagMapper: only an explicit false is turned
                        // on, and a null flag stays null.
                        address.isBillingAddress == false -> address.copy(isBillingAddress = true)
                        else -> address
                    }
                }
            )
        )

    companion object AddEditAddress

}
