/*
 * Adapts the address data source to the account address interface. Each suspend call runs its
 * data-source call inside fromResultBuilder, while the address flow passes through unwrapped.
 */
package app.account3

import app.repository.AddressRepository
import com.vallario.core.model.address.ProfileAddress
import results.fromResultBuilder

class ProfileAddressRepositoryImpl(
    private val dataSource: AddressRepository,
) : app.account3.AddressRepository {
    override suspend fun addAddress(address: ProfileAddress) =
        fromResultBuilder { dataSource.addAddress(address) }

    /**
     * syncAddresses writes the whole list through the data source's saveAddresses.
     */
    override suspend fun syncAddresses(addresses: List<ProfileAddress>) =
        fromResultBuilder { dataSource.saveAddresses(addresses) }

    override suspend fun updateAddress(address: ProfileAddress) =
        fromResultBuilder { dataSource.updateAddress(address) }

    override suspend fun fetchAddresses() =
        fromResultBuilder { dataSource.fetchAddresses() }

    override suspend fun saveAddresses(addresses: List<ProfileAddress>) =
        fromResultBuilder { dataSource.deleteAddresses(addresses) }

    /**
     * Returned as is, so values come straight from the data source without result wrapping.
     */
    override fun getAddressFlow() =
        dataSource.observeAddresses()
}
