/*
 * Sends address queries and mutations through the Apollo client and keeps the latest address list
 * in one shared StateFlow. After a successful add, validate, fetch or save, the flow is replaced
 * with the returned list sorted by the comparators. Those comparators put the primary address
 * first, and the stable sort keeps the other ties in server order. Delete returns its result
 * without touching the flow. Observers read the flow through observeAddresses.
 */
package app.account.auth

import account.mapping.AddressMappers.getAddressListMapper
import account.mapping.AddressMappers.getItemListMapper
import account.mapping.AddressMappers.getOrderListMapper
import account.mapping.AddressMappers.getPickupMapper
import account.mapping.AddressMappers.getValidateAddressMapper
import app.graphql.operations.AddCustomerAddressMutation
import app.graphql.operations.CustomerAddressesQuery
import app.graphql.operations.UpdateCustomerAddressesMutation2
import app.graphql.operations.UpdateCustomerAddressesMutation
import app.graphql.operations.ValidateAddCustomerAddressMutation
import app.mapper.toInput
import app.repository.AddressRepository
import app.result.Result as ResourceResult
import com.vallario.core.model.address.ProfileAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.NoWhenBranchMatchedException

class AddressRepositoryImpl(jdApolloClient: JdApolloClient) : AddressRepository {
    private val apolloClient = jdApolloClient
    /**
     * Until the first successful call, observers see a single empty placeholder address rather
     * than an empty list.
     */
    private val addresses = MutableStateFlow(
        listOf(
            ProfileAddress.createEmpty()
        )
    )

    override suspend fun addAddress(address: ProfileAddress): ResourceResult<List<ProfileAddress>> {
        val input = address.toInput()

        val res = apolloClient.fetchOnce(
            AddCustomerAddressMutation(input),
            getAddressListMapper()
        )

        // On failure the flow keeps its previous list, and the caller still gets the failed
        // result.
        if(res is ResourceResult.Success) {
            addresses.value = res.data.sortedWith(AddressSortComparatorOne()).toList()
        }

        return res
    }

    /**
     * The given list is sent as the address input, and the stored flow is left unchanged even on
     * success.
     */
    override suspend fun deleteAddresses(address: List<ProfileAddress>): ResourceResult<List<ProfileAddress>> {
        val input = address.map { it.toInput() }

        return apolloClient.fetchOnce(
            UpdateCustomerAddressesMutation(input),
            getOrderListMapper()
        )
    }

    /**
     * Runs the validate-and-add mutation: the stored list becomes the returned addresses, but the
     * caller receives only the suggested addresses.
     */
    override suspend fun updateAddress(address: ProfileAddress): ResourceResult<List<ProfileAddress>> {
        val input = address.toInput()

        val res = apolloClient.fetchOnce(
            ValidateAddCustomerAddressMutation(input),
            getValidateAddressMapper()
        )

        if(res is ResourceResult.Error) {
            return ResourceResult.Error(res.exception)
        } else if (res is ResourceResult.Success) {
            addresses.value = res.data.addresses.sortedWith(AddressSortComparatorFour()).toList()
            return ResourceResult.Success(res.data.suggestedAddresses)
        }

        // Reached only when the result is neither Error nor Success.
        throw NoWhenBranchMatchedException()
    }

    /**
     * No fetch policy is passed here, so the client's default applies, unlike the paging source's
     * NetworkOnly.
     */
    override suspend fun fetchAddresses(): ResourceResult<List<ProfileAddress>> {
        val res = apolloClient.fetchQuery(
            CustomerAddressesQuery(),
            mapper = getPickupMapper()
        )

        if(res is ResourceResult.Success) {
            addresses.value = res.data.sortedWith(AddressSortComparatorTwo()).toList()
        }

        return res
    }

    override suspend fun saveAddresses(address: List<ProfileAddress>): ResourceResult<List<ProfileAddress>> {
        val input = address.map { it.toInput() }

        val res = apolloClient.fetchOnce(
            UpdateCustomerAddressesMutation2(input),
            getItemListMapper()
        )

        if(res is ResourceResult.Success) {
            addresses.value = res.data.sortedWith(AddressSortComparatorThree()).toList()
        }

        return res
    }

    /**
     * The mutable flow itself is returned, so any holder can also set its value directly.
     */
    override fun observeAddresses(): MutableStateFlow<List<ProfileAddress>> {
        return addresses
    }

}
